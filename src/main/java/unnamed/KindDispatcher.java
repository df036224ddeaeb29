/*
 * A single class that serves several unrelated callback interfaces, with the byte tag choosing the
 * behaviour in accept, createExtractors and parse. map and onEvent ignore the tag: map returns its
 * input and onEvent matches fixed ID3 frame ids. A set of static helpers build a message and
 * always throw. Callers such as the bookmark serializer call them where no valid path remains, so
 * code after each call is never reached.
 */
package unnamed;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.Extractor;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.UnknownFieldException;

public final class KindDispatcher implements DoubleMapper, PlayerCommand, IntCallback, ExtractorsFactory, Parser {
    /**
     * Chooses the branch in accept, createExtractors and parse; the constructors fix it at 12, 4
     * or the given value.
     */
    public final byte kind;

    /**
     * The config is not read; only the tag 12 is kept, which makes parse take its failure branch.
     */
    public KindDispatcher(ExtractorConfig config) {
        this.kind = 12;
    }

    public KindDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * The name and context are not read; tag 4 makes parse read from its input.
     */
    public KindDispatcher(String name, ParseContext context) {
        this.kind = 4;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwUnsupportedOperation() {
        // Always throws Kotlin's NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    public static void throwUnknownField(int index) {
        // Builds the message with StringFormat.formatIndex and throws kotlinx.serialization's
        // UnknownFieldException.
        throw new UnknownFieldException(StringFormat.formatIndex("An unknown field for index ", index));
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder message) {
        // Appends to the builder the caller passed, so that builder is changed before the throw.
        message.append(index);
        String text = message.toString();
        throw new IndexOutOfBoundsException(text);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        // The value goes after the message, so ("x", "bad: ") gives "bad: x". Note that these
        // helpers differ in whether the message or the value comes first in the parameter list.
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalStateWithNumber(String message, int number) {
        throw new IllegalStateException(new StringBuilder(message).append(number).toString());
    }

    public static void throwIllegalArgumentWithPair(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithTriple(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwAbort() {
        throw new AbortException();
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateWithCount(String message, int count) {
        String text = new StringBuilder(message).append(count).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgumentFor(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalStateFor(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public double map(double x) {
        // Identity mapping: every input comes back unchanged.
        return x;
    }

    @Override
    public void accept(Object target) {
        Player player = (Player) target;
        // Tags 0 to 3 and 5 to 9 map to one player call each; 4, 10 and anything higher, such as
        // 12, stop the player.
        switch (this.kind) {
            case 0:
                player.reset();
                break;
            case 1:
                player.play();
                break;
            case 2:
                player.pause();
                break;
            case 3:
                player.resume();
                break;
            case 5:
                player.next();
                break;
            case 6:
                player.previous();
                break;
            case 7:
                player.seekForward();
                break;
            case 8:
                player.seekBackward();
                break;
            case 9:
                player.mute();
                break;
            default:
                player.stop();
                break;
        }
    }

    // Matches the ID3 frames "COMM" and "MLLT" (or "COM"/"MLL" for ID3 version 2).
    @Override
    public boolean onEvent(int majorVersion, int id0, int id1, int id2, int id3) {
        // When majorVersion is 2 the fourth id is ignored, so only three characters have to match.
        // The result does not depend on kind.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns a new single-element array on every call: 14 gives a FragmentExtractor, 17 an
        // Mp3Extractor, and any other tag an Ac3Extractor.
        switch (this.kind) {
            case 14:
                return new Extractor[]{new FragmentExtractor(ParserFactories.DEFAULT, 16)};
            case 17:
                return new Extractor[]{new androidx.media3.extractor.mp3.Mp3Extractor()};
            default:
                return new Extractor[]{new Ac3Extractor()};
        }
    }

    @Override
    public Object parse(Input input, Position position, int flags) {
        switch (this.kind) {
            case 4:
                // Tag 4 reads at the given position; flags is not used in either branch.
                return input.read(position);
            default:
                // The buffer is read before skip moves the input, and requireNonNull throws a
                // NullPointerException if it was null. Otherwise the call returns a failure
                // carrying ParseError(-6).
                InputBuffer buffer = input.buffer;
                input.skip(position);
                Objects.requireNonNull(buffer);
                return Io.failure(new ParseError(-6));
        }
    }
}
