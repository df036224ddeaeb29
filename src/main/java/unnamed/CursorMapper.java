/*
 * Maps one input to one result through a single Action whose branch is fixed by the kind byte
 * given at construction. Some branches turn SQLDelight cursor rows into entity objects. Others
 * pass a fixed entity-name string to a callback, pull an id or value off an object, read a 0/1
 * column as a Boolean, or add characters and a second fraction to a kotlinx-datetime format
 * builder. Row mappers read columns by position, so their indices must match the column order of
 * the query each is used with.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import android.database.Cursor;
import kotlin.Unit;
import app.cash.sqldelight.db.SqlCursor;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class CursorMapper implements Action {
   /**
    * Selects the branch in invoke. Every value from 0 to 28 has its own case, and any other value
    * reaches the default format-builder branch.
    */
   public final byte kind;

   public CursorMapper(byte kind) { this.kind = kind; }

   @Override
   public final Object invoke(Object param) {
      switch (this.kind) {
         case 0:
            return ObjectUtils.getStringAt((SqlCursor)param, 0);
         case 1: {
            // The callback kinds 1, 2, 4, 9 to 11, 17, 18, 21, 22, 24, 25 and 27 call the given
            // Action with an entity name and return Unit. Kinds 1, 2 and 4 pass LibraryEntity; 9
            // to 11 pass LibraryItemEntity; 17 and 18 pass ListeningStatEntity; the rest pass
            // LocalSessionEntity.
            Action action = (Action)param; action.invoke("LibraryEntity"); return Unit.INSTANCE;
         }
         case 2: {
            Action action = (Action)param; action.invoke("LibraryEntity"); return Unit.INSTANCE;
         }
         case 3: {
            SqlCursor row = (SqlCursor)param;
            String col0 = ObjectUtils.getStringAt(row, 0);
            // col1 is passed on exactly as getString returns it, which is null for an SQL NULL,
            // and it is also handed to requireStringAt together with index 2.
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            Long col3 = row.getLong(3);
            // Calling getClass on a null reference throws NullPointerException, so columns 3, 4
            // and 5 must be non-null. The checked values then go to the factory still boxed.
            col3.getClass();
            Long col4 = row.getLong(4);
            col4.getClass();
            String col5 = row.getString(5);
            col5.getClass();
            return LibraryEntityFactory.factory.create(col0, col1, col2, col3, col4, col5);
         }
         case 4: {
            Action action = (Action)param; action.invoke("LibraryEntity"); return Unit.INSTANCE;
         }
         case 5: {
            SqlCursor row = (SqlCursor)param;
            String col0 = ObjectUtils.getStringAt(row, 0);
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            String col3 = row.getString(3);
            String col4 = ObjectUtils.requireStringAt(col3, row, 4);
            String col5 = row.getString(5);
            String col6 = ObjectUtils.requireStringAt(col5, row, 6);
            // getDouble and getLong return boxed, nullable values. Each one is null-checked here
            // and unboxed with doubleValue or longValue for the SeriesRecord constructor. Column 7
            // is the only floating-point column in this row.
            Number col7 = row.getDouble(7);
            col7.getClass();
            Number col8 = row.getLong(8);
            col8.getClass();
            Long col9 = row.getLong(9);
            col9.getClass();
            Number col10 = row.getLong(10);
            col10.getClass();
            return new SeriesRecord(col0, col1, col2, col3, col4, col5, col6, col7.doubleValue(), col8.longValue(), col9.longValue(), col10.longValue());
         }
         case 6: {
            // Cases 6, 7, 8 and 12 read the same 14 columns in the same way and build a
            // LibraryItemEntity. Any change to the query's column order has to be made in all
            // four.
            SqlCursor row = (SqlCursor)param;
            String col0 = ObjectUtils.getStringAt(row, 0);
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            String col3 = row.getString(3);
            String col4 = ObjectUtils.requireStringAt(col3, row, 4);
            String col5 = row.getString(5);
            String col6 = ObjectUtils.requireStringAt(col5, row, 6);
            String col7 = row.getString(7);
            col7.getClass();
            Number col8 = row.getLong(8);
            col8.getClass();
            // After column 6, column 9 is the only column with no null check, so it may reach
            // LibraryItemEntity as null. Columns 7, 8 and 10 to 13 must be non-null.
            String col9 = row.getString(9);
            Number col10 = row.getLong(10);
            col10.getClass();
            String col11 = row.getString(11);
            col11.getClass();
            Number col12 = row.getDouble(12);
            col12.getClass();
            Number col13 = row.getLong(13);
            col13.getClass();
            return new LibraryItemEntity(col0, col1, col2, col3, col4, col5, col6, col7, col8.longValue(), col9, col10.longValue(), col11, col12.doubleValue(), col13.longValue());
         }
         case 7: {
            SqlCursor row = (SqlCursor)param;
            String col0 = ObjectUtils.getStringAt(row, 0);
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            String col3 = row.getString(3);
            String col4 = ObjectUtils.requireStringAt(col3, row, 4);
            String col5 = row.getString(5);
            String col6 = ObjectUtils.requireStringAt(col5, row, 6);
            String col7 = row.getString(7);
            col7.getClass();
            Number col8 = row.getLong(8);
            col8.getClass();
            String col9 = row.getString(9);
            Number col10 = row.getLong(10);
            col10.getClass();
            String col11 = row.getString(11);
            col11.getClass();
            Number col12 = row.getDouble(12);
            col12.getClass();
            Number col13 = row.getLong(13);
            col13.getClass();
            return new LibraryItemEntity(col0, col1, col2, col3, col4, col5, col6, col7, col8.longValue(), col9, col10.longValue(), col11, col12.doubleValue(), col13.longValue());
         }
         case 8: {
            SqlCursor row = (SqlCursor)param;
            String col0 = ObjectUtils.getStringAt(row, 0);
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            String col3 = row.getString(3);
            String col4 = ObjectUtils.requireStringAt(col3, row, 4);
            String col5 = row.getString(5);
            String col6 = ObjectUtils.requireStringAt(col5, row, 6);
            String col7 = row.getString(7);
            col7.getClass();
            Number col8 = row.getLong(8);
            col8.getClass();
            String col9 = row.getString(9);
            Number col10 = row.getLong(10);
            col10.getClass();
            String col11 = row.getString(11);
            col11.getClass();
            Number col12 = row.getDouble(12);
            col12.getClass();
            Number col13 = row.getLong(13);
            col13.getClass();
            return new LibraryItemEntity(col0, col1, col2, col3, col4, col5, col6, col7, col8.longValue(), col9, col10.longValue(), col11, col12.doubleValue(), col13.longValue());
         }
         case 9: {
            Action action = (Action)param; action.invoke("LibraryItemEntity"); return Unit.INSTANCE;
         }
         case 10: {
            Action action = (Action)param; action.invoke("LibraryItemEntity"); return Unit.INSTANCE;
         }
         case 11: {
            Action action = (Action)param; action.invoke("LibraryItemEntity"); return Unit.INSTANCE;
         }
         case 12: {
            SqlCursor row = (SqlCursor)param;
            String col0 = ObjectUtils.getStringAt(row, 0);
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            String col3 = row.getString(3);
            String col4 = ObjectUtils.requireStringAt(col3, row, 4);
            String col5 = row.getString(5);
            String col6 = ObjectUtils.requireStringAt(col5, row, 6);
            String col7 = row.getString(7);
            col7.getClass();
            Number col8 = row.getLong(8);
            col8.getClass();
            String col9 = row.getString(9);
            Number col10 = row.getLong(10);
            col10.getClass();
            String col11 = row.getString(11);
            col11.getClass();
            Number col12 = row.getDouble(12);
            col12.getClass();
            Number col13 = row.getLong(13);
            col13.getClass();
            return new LibraryItemEntity(col0, col1, col2, col3, col4, col5, col6, col7, col8.longValue(), col9, col10.longValue(), col11, col12.doubleValue(), col13.longValue());
         }
         case 13: {
            ItemRecord record = (ItemRecord)param; return record.getId();
         }
         case 14: {
            ValueHolder holder = (ValueHolder)param; return holder.value;
         }
         case 15: {
            // Returns Unit without touching the receiver, so no semantics property is set.
            SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver)param; return Unit.INSTANCE;
         }
         case 16: {
            MediaItem item = (MediaItem)param; return item.id;
         }
         case 17: {
            Action action = (Action)param; action.invoke("ListeningStatEntity"); return Unit.INSTANCE;
         }
         case 18: {
            Action action = (Action)param; action.invoke("ListeningStatEntity"); return Unit.INSTANCE;
         }
         case 19: {
            // Hands the builder and the character 't' to sendChar; case 20 differs only in passing
            // 'T'.
            DateTimeFormatBuilder channel = (DateTimeFormatBuilder)param; MiscKt.sendChar(channel, 't'); return Unit.INSTANCE;
         }
         case 20: {
            DateTimeFormatBuilder channel = (DateTimeFormatBuilder)param; MiscKt.sendChar(channel, 'T'); return Unit.INSTANCE;
         }
         case 21: {
            Action action = (Action)param; action.invoke("LocalSessionEntity"); return Unit.INSTANCE;
         }
         case 22: {
            Action action = (Action)param; action.invoke("LocalSessionEntity"); return Unit.INSTANCE;
         }
         case 23: {
            // Fills a 24-slot array with columns 0 to 23 in order, then reads each slot back with
            // the cast its column needs. Slot i always holds column i, so the array indices and
            // the column indices must stay in step.
            Object[] cols = new Object[24];
            SqlCursor row = (SqlCursor)param;
            cols[0] = ObjectUtils.getStringAt(row, 0);
            String col1 = row.getString(1);
            String col2 = ObjectUtils.requireStringAt(col1, row, 2);
            String col3 = row.getString(3);
            // Columns 3, 10, 11, 12, 13 and 18 to 23 are null-checked as they are read. Columns 4
            // and 7 are passed to no check in this branch and may be null.
            col3.getClass();
            String col4 = row.getString(4);
            String col5 = row.getString(5);
            String col6 = ObjectUtils.requireStringAt(col5, row, 6);
            String col7 = row.getString(7);
            String col8 = row.getString(8);
            String col9 = ObjectUtils.requireStringAt(col8, row, 9);
            String col10 = row.getString(10);
            col10.getClass();
            Double col11 = row.getDouble(11);
            col11.getClass();
            Long col12 = row.getLong(12);
            col12.getClass();
            String col13 = row.getString(13);
            col13.getClass();
            String col14 = row.getString(14);
            String col15 = ObjectUtils.requireStringAt(col14, row, 15);
            String col16 = row.getString(16);
            String col17 = ObjectUtils.requireStringAt(col16, row, 17);
            Long col18 = row.getLong(18);
            col18.getClass();
            Double col19 = row.getDouble(19);
            col19.getClass();
            Double col20 = row.getDouble(20);
            col20.getClass();
            Long col21 = row.getLong(21);
            col21.getClass();
            Long col22 = row.getLong(22);
            col22.getClass();
            Long col23 = row.getLong(23);
            col23.getClass();
            cols[1] = col1;
            cols[2] = col2;
            cols[3] = col3;
            cols[4] = col4;
            cols[5] = col5;
            cols[6] = col6;
            cols[7] = col7;
            cols[8] = col8;
            cols[9] = col9;
            cols[10] = col10;
            cols[11] = col11;
            cols[12] = col12;
            cols[13] = col13;
            cols[14] = col14;
            cols[15] = col15;
            cols[16] = col16;
            cols[17] = col17;
            cols[18] = col18;
            cols[19] = col19;
            cols[20] = col20;
            cols[21] = col21;
            cols[22] = col22;
            cols[23] = col23;
            String value0 = (String)cols[0];
            String value1 = (String)cols[1];
            String value2 = (String)cols[2];
            String value3 = (String)cols[3];
            String value4 = (String)cols[4];
            String value5 = (String)cols[5];
            String value6 = (String)cols[6];
            String value7 = (String)cols[7];
            String value8 = (String)cols[8];
            String value9 = (String)cols[9];
            String value10 = (String)cols[10];
            // Numeric slots are cast to Number and unboxed. These slots were all null-checked when
            // read, so unboxing here cannot meet a null.
            double value11 = ((Number)cols[11]).doubleValue();
            long value12 = ((Number)cols[12]).longValue();
            String value13 = (String)cols[13];
            String value14 = (String)cols[14];
            String value15 = (String)cols[15];
            String value16 = (String)cols[16];
            String value17 = (String)cols[17];
            long value18 = ((Number)cols[18]).longValue();
            double value19 = ((Number)cols[19]).doubleValue();
            double value20 = ((Number)cols[20]).doubleValue();
            long value21 = ((Number)cols[21]).longValue();
            long value22 = ((Number)cols[22]).longValue();
            long value23 = ((Number)cols[23]).longValue();
            // These getClass calls are null checks on String slots 0 to 3 and 13 to 17. Slots 5,
            // 6, 8, 9 and 10 go through requireNonNulls5 instead.
            value0.getClass();
            value1.getClass();
            value2.getClass();
            value3.getClass();
            ObjectUtils.requireNonNulls5(value5, value6, value8, value9, value10);
            value13.getClass();
            value14.getClass();
            value15.getClass();
            value16.getClass();
            value17.getClass();
            // The 24 values reach LocalSessionEntity in column order, with columns 11, 19 and 20
            // as doubles and 12, 18 and 21 to 23 as longs.
            return new LocalSessionEntity(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23);
         }
         case 24: {
            Action action = (Action)param; action.invoke("LocalSessionEntity"); return Unit.INSTANCE;
         }
         case 25: {
            Action action = (Action)param; action.invoke("LocalSessionEntity"); return Unit.INSTANCE;
         }
         case 26: {
            SqlCursor row = (SqlCursor)param;
            row.getClass();
            Boolean result;
            // Column 0 is read as a 0/1 integer: exactly 1 gives true and any other non-null value
            // gives false. Example: 1 gives true, while 0 and 2 give false. An SQL NULL leaves
            // result null, and the getClass check below then throws NullPointerException, so the
            // query must return a value.
            if (row.getLong(0) == null) {
               result = null;
            } else {
               result = row.getLong(0) == 1L;
            }

            result.getClass();
            return result;
         }
         case 27: {
            Action action = (Action)param; action.invoke("LocalSessionEntity"); return Unit.INSTANCE;
         }
         case 28: {
            SqlCursor row = (SqlCursor)param;
            // Same 0/1-to-Boolean conversion as case 26, with the same requirement that column 0
            // is not NULL.
            row.getClass();
            Boolean result;
            if (row.getLong(0) == null) {
               result = null;
            } else {
               result = row.getLong(0) == 1L;
            }

            result.getClass();
            return result;
         }
         default: {
            // Reached for any kind above 28 or below 0. It adds '.' through sendChar, then a
            // second fraction written with at least 1 and at most 9 digits.
            DateTimeFormatBuilder.WithTime writer = (DateTimeFormatBuilder.WithTime)param;
            writer.getClass();
            MiscKt.sendChar(writer, '.');
            writer.secondFraction(1, 9);
            return Unit.INSTANCE;
         }
      }
   }
}
