/*
 * Holds one string and, in b, writes it into its argument at the place the kind selects: a
 * PageOptions slot of a copied PageState, a property of an ny5 through ky5 or ny5.a, or a pf
 * callback.
 */
package unnamed;

import kotlin.Unit;

/**
 * The kind picks the behaviour. Kinds 0 and 1 return a changed PageState copy. All other kinds
 * apply str to their argument and return Unit.INSTANCE.
 */
public final class TagEditFunction implements pf2 {
    public final byte kind;
    public final String value;

    public TagEditFunction(String value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.value;
        switch (b) {
            case 0: {
                PageState mi = (PageState) obj;
                mi.getClass();
                // The string goes in the thirteenth PageOptions.copy argument here and in the
                // sixth in case 1, each paired with its own mask value. The PageState copy uses 23
                // in both cases.
                return PageState.copy(mi, null, PageOptions.copy(mi.options, false, false, false, false, false, null, false, false, false, false, false, false, str, null, null, 28671), 23);
            }
            case 1: {
                PageState as = (PageState) obj;
                as.getClass();
                return PageState.copy(as, null, PageOptions.copy(as.options, false, false, false, false, false, str, false, false, false, false, false, false, null, null, null, 32735), 23);
            }
            case 2: {
                ny5 bookTag = (ny5) obj;
                bookTag.getClass();
                ky5.e(bookTag, str);
                return unit;
            }
            case 3: {
                ny5 tagFromScalar = (ny5) obj;
                o13[] properties = ky5.a;
                // Writes the raw string under jy5.O through the tag's own a, with no ky5.e call
                // and no null check.
                tagFromScalar.a(jy5.O, str);
                return unit;
            }
            case 4: {
                ny5 scalar = (ny5) obj;
                scalar.getClass();
                // Two separate ui objects, each holding the same string, are written first under
                // jy5.G and then under jy5.F.
                ui scalarTag = new ui(str);
                my5 titleFromScalar = jy5.G;
                o13[] scalarTags = ky5.a;
                o13 titleProperty = scalarTags[19];
                titleFromScalar.getClass();
                scalar.a(titleFromScalar, scalarTag);
                ui seriesTag = new ui(str);
                o13 seriesProperty = scalarTags[18];
                jy5.F.getClass();
                scalar.a(jy5.F, seriesTag);
                return unit;
            }
            case 5: {
                ny5 stringTag = (ny5) obj;
                // Cases 5 and 6 each call another ky5 helper on the tag before ky5.e writes the
                // string, while cases 2, 7 and 8 only write it.
                ky5.l(stringTag, 3);
                ky5.e(stringTag, str);
                return unit;
            }
            case 6: {
                ny5 divided = (ny5) obj;
                ky5.p(divided);
                ky5.e(divided, str);
                return unit;
            }
            case 7: {
                ny5 tagWithScalar = (ny5) obj;
                ky5.e(tagWithScalar, str);
                return unit;
            }
            case 8: {
                ny5 scaled = (ny5) obj;
                ky5.e(scaled, str);
                return unit;
            }
            default: {
                pf callback = (pf) obj;
                callback.getClass();
                // The default treats the argument as a pf and passes it the string with 0.
                callback.e(str, 0);
                return unit;
            }
        }
    }
}
