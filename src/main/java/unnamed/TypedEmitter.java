/*
 * Acts as a one-argument Kotlin function that turns each value it receives into a message and
 * passes it to a wrapped sink function. The kind byte, fixed at construction, picks both the
 * expected argument type and the message to build: most kinds wrap a String, Boolean, SeriesEntry,
 * TokenData or List in a message carrying a fixed byte code. The message then goes inside an
 * Envelope or a BookMatchDraftUpdate, and a few kinds send it bare. Each call makes exactly one
 * sink call and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypedEmitter implements Function1 {
    /**
     * Values 0 to 28 have their own case in invoke, and any other byte, negative ones included,
     * takes the default branch.
     */
    public final byte kind;
    /**
     * Called once per invoke; its return value is ignored.
     */
    public final Function1 sink;

    /**
     * The kind comes second in the argument list but is stored first; neither argument is checked
     * here, so a null sink only fails at the first invoke.
     */
    public TypedEmitter(Function1 sink, byte b) {
        this.kind = b;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch assigns Unit.INSTANCE, so the caller gets Unit whenever no exception is
        // thrown; failures come from the cast, the null check or the sink itself.
        Object result;
        byte b = this.kind;
        switch (b) {
            case 0:
                // Kind 0 is the only Boolean kind whose message reaches the sink without an
                // Envelope; unboxing also throws NullPointerException on a null argument.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                result = Unit.INSTANCE;
                this.sink.invoke(new BoolMessage(booleanValue));
                break;
            case 1:
                String str = (String) obj;
                // getClass() is called only for its side effect: a null argument throws
                // NullPointerException here, before any message is built or the sink is called,
                // and the same call guards every later branch.
                str.getClass();
                // Example: kind 1 with "abc" sends Envelope(StringMessage("abc", 27)) to the sink;
                // kinds 2, 3, 6, 8, 9, 10, 16, 18, 19 and 20 differ only in the byte code given to
                // StringMessage.
                this.sink.invoke(new Envelope(new StringMessage(str, (byte) 27)));
                result = Unit.INSTANCE;
                break;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str2, (byte) 29)));
                result = Unit.INSTANCE;
                break;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str3, (byte) 19)));
                result = Unit.INSTANCE;
                break;
            case 4:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                result = Unit.INSTANCE;
                // Kinds 4 and 5 build a BoolFlagMessage with the code first and the Boolean
                // second, the reverse of the StringMessage argument order.
                this.sink.invoke(new Envelope(new BoolFlagMessage((byte) 3, booleanValue2)));
                break;
            case 5:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                result = Unit.INSTANCE;
                this.sink.invoke(new Envelope(new BoolFlagMessage((byte) 2, booleanValue3)));
                break;
            case 6:
                String str4 = (String) obj;
                str4.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str4, (byte) 21)));
                result = Unit.INSTANCE;
                break;
            case 7:
                String str5 = (String) obj;
                str5.getClass();
                // Kinds 7, 15, 17, 14 and 13 wrap the string in a StringQuery inside an Envelope,
                // with codes 0, 1, 2, 3 and 4 respectively.
                this.sink.invoke(new Envelope(new StringQuery(str5, (byte) 0)));
                result = Unit.INSTANCE;
                break;
            case 8:
                String str6 = (String) obj;
                str6.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str6, (byte) 25)));
                result = Unit.INSTANCE;
                break;
            case 9:
                String str7 = (String) obj;
                str7.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str7, (byte) 24)));
                result = Unit.INSTANCE;
                break;
            case 10:
                String str8 = (String) obj;
                str8.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str8, (byte) 20)));
                result = Unit.INSTANCE;
                break;
            case 11:
                unnamed.SeriesEntry seriesEntry = (unnamed.SeriesEntry) obj;
                seriesEntry.getClass();
                // Kinds 11 and 12 take a SeriesEntry rather than a String and differ only in the
                // PathQuery code, 0 or 1.
                this.sink.invoke(new Envelope(new PathQuery(seriesEntry, (byte) 0)));
                result = Unit.INSTANCE;
                break;
            case 12:
                unnamed.SeriesEntry seriesEntry2 = (unnamed.SeriesEntry) obj;
                seriesEntry2.getClass();
                this.sink.invoke(new Envelope(new PathQuery(seriesEntry2, (byte) 1)));
                result = Unit.INSTANCE;
                break;
            case 13:
                String str9 = (String) obj;
                str9.getClass();
                this.sink.invoke(new Envelope(new StringQuery(str9, (byte) 4)));
                result = Unit.INSTANCE;
                break;
            case 14:
                String str10 = (String) obj;
                str10.getClass();
                this.sink.invoke(new Envelope(new StringQuery(str10, (byte) 3)));
                result = Unit.INSTANCE;
                break;
            case 15:
                String str11 = (String) obj;
                str11.getClass();
                this.sink.invoke(new Envelope(new StringQuery(str11, (byte) 1)));
                result = Unit.INSTANCE;
                break;
            case 16:
                String str12 = (String) obj;
                str12.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str12, (byte) 26)));
                result = Unit.INSTANCE;
                break;
            case 17:
                String str13 = (String) obj;
                str13.getClass();
                this.sink.invoke(new Envelope(new StringQuery(str13, (byte) 2)));
                result = Unit.INSTANCE;
                break;
            case 18:
                String str14 = (String) obj;
                str14.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str14, (byte) 22)));
                result = Unit.INSTANCE;
                break;
            case 19:
                String str15 = (String) obj;
                str15.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str15, (byte) 28)));
                result = Unit.INSTANCE;
                break;
            case 20:
                String str16 = (String) obj;
                str16.getClass();
                this.sink.invoke(new Envelope(new StringMessage(str16, (byte) 23)));
                result = Unit.INSTANCE;
                break;
            case 21:
                Boolean flag = (Boolean) obj;
                // Kind 21 forwards the Boolean object itself with no message or Envelope around
                // it; the discarded booleanValue() call only rejects null.
                flag.booleanValue();
                result = Unit.INSTANCE;
                this.sink.invoke(flag);
                break;
            case 22:
                TokenData tokenData = (TokenData) obj;
                tokenData.getClass();
                // Kind 22 wraps the TokenData in a TokenHolder and sends it without an Envelope.
                this.sink.invoke(new TokenHolder(tokenData));
                result = Unit.INSTANCE;
                break;
            case 23:
                String str17 = (String) obj;
                str17.getClass();
                // Kinds 23, 24, 27 and 28 and the default branch put a StringQuery inside a
                // BookMatchDraftUpdate instead of an Envelope, with codes 8, 10, 12, 11 and 7
                // respectively.
                StringQuery stringQuery = new StringQuery(str17, (byte) 8);
                this.sink.invoke(new BookMatchDraftUpdate(stringQuery));
                result = Unit.INSTANCE;
                break;
            case 24:
                String str18 = (String) obj;
                str18.getClass();
                StringQuery stringQuery2 = new StringQuery(str18, (byte) 10);
                this.sink.invoke(new BookMatchDraftUpdate(stringQuery2));
                result = Unit.INSTANCE;
                break;
            case 25:
                List list = (List) obj;
                list.getClass();
                // Kinds 25 and 26 accept a List, wrap it in a ListMapper with code 5 or 2, and
                // also send it inside a BookMatchDraftUpdate.
                ListMapper listMapper = new ListMapper(list, (byte) 5);
                this.sink.invoke(new BookMatchDraftUpdate(listMapper));
                result = Unit.INSTANCE;
                break;
            case 26:
                List list2 = (List) obj;
                list2.getClass();
                ListMapper listMapper2 = new ListMapper(list2, (byte) 2);
                this.sink.invoke(new BookMatchDraftUpdate(listMapper2));
                result = Unit.INSTANCE;
                break;
            case 27:
                String str19 = (String) obj;
                str19.getClass();
                StringQuery stringQuery3 = new StringQuery(str19, (byte) 12);
                this.sink.invoke(new BookMatchDraftUpdate(stringQuery3));
                result = Unit.INSTANCE;
                break;
            case 28:
                String str20 = (String) obj;
                str20.getClass();
                StringQuery stringQuery4 = new StringQuery(str20, (byte) 11);
                this.sink.invoke(new BookMatchDraftUpdate(stringQuery4));
                result = Unit.INSTANCE;
                break;
            default:
                // Any kind outside 0 to 28 lands here, so such an emitter must be given a String
                // or the cast throws ClassCastException.
                String str21 = (String) obj;
                str21.getClass();
                StringQuery stringQuery5 = new StringQuery(str21, (byte) 7);
                this.sink.invoke(new BookMatchDraftUpdate(stringQuery5));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
