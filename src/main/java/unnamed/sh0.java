/*
 * Base type with a per-character test b, a factory a that picks a subclass by string length, and a
 * helper d that escapes a char.
 */
package unnamed;

public abstract class sh0 implements x95 {
    public static sh0 a(String chars) {
        // Empty gives the shared mh0.p, one char ph0, two chars qh0, and longer strings nh0;
        // placing default before case 2 doesn't change this.
        switch (chars.length()) {
            case 0:
                return mh0.p;
            case 1:
                char only = chars.charAt(0);
                return new ph0(only, (byte) 0);
            default:
                return new nh0(chars);
            case 2:
                char first = chars.charAt(0);
                char second = chars.charAt(1);
                return new qh0(first, second);
        }
    }

    // Formats the character as a \\uXXXX escape.
    public static String d(char c) {
        char[] chars = {'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(c & 0xf);
            c >>= 4;
        }
        return String.copyValueOf(chars);
    }

    public sh0 c() {
        return new nh0(this);
    }

    public abstract boolean b(char c);
}
