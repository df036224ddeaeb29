/*
 * TagBase subclass that carries one text string and passes the tag byte 6 to its base.
 */
package unnamed;

public final class TextTag extends TagBase {
    public final String text;

    public TextTag(String text2) {
        super((byte) 6);
        this.text = text2;
    }
}
