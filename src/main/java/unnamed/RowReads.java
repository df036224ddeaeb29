package unnamed;

import app.cash.sqldelight.db.SqlCursor;

// The generated row mappers' non-null column reads (the same outlines as in ObjectUtils, which waits for the app's component).
public final class RowReads {
    public static String getStringAt(SqlCursor rowReader, int i) {
        rowReader.getClass();
        String string = rowReader.getString(i);
        string.getClass();
        return string;
    }

    public static String requireStringAt(String str, SqlCursor rowReader, int i) {
        str.getClass();
        String string = rowReader.getString(i);
        string.getClass();
        return string;
    }

    public static void requireNonNulls5(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }

    public static void requireNonNulls3(String str, String str2, String str3) {
        str.getClass();
        str2.getClass();
        str3.getClass();
    }
}
