/*
 * Captures every argument of one ScreenContent.render call so the Compose runtime can replay it
 * later with a new Composer. invoke takes a Composer and a change mask and copies the stored
 * fields into locals. It then passes them on unchanged and in their stored order. Only the
 * Composer comes from the caller, and only the final change bits are computed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScreenContentLambda2 implements Callback2 {
    public final String title;
    public final Details model;
    public final OptionSource options;
    public final boolean enabled;
    public final Shape shape;
    public final ComposerRef header;
    public final Action itemOne;
    public final Action itemTwo;
    public final Action itemThree;
    public final Action itemFour;
    public final Action itemFive;
    public final Action itemSix;
    public final Action itemSeven;
    public final ComposerRef footer;
    /**
     * Change bits of the original call. invoke sets bit 0 on them before passing them through
     * combineBits.
     */
    private final int changed;

    public ScreenContentLambda2(String title, Details model, OptionSource options, boolean enabled, Shape shape, ComposerRef header, Action itemOne, Action itemTwo, Action itemThree, Action itemFour, Action itemFive, Action itemSix, Action itemSeven, ComposerRef footer, int changed) {
        this.title = title;
        this.model = model;
        this.options = options;
        this.enabled = enabled;
        this.shape = shape;
        this.header = header;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composerScope = (Composer) composerArg;
        Unit unit = Unit.INSTANCE;
        String titleText = this.title;
        Details details = this.model;
        OptionSource optionSource = this.options;
        boolean isEnabled = this.enabled;
        Shape shape = this.shape;
        ComposerRef headerRef = this.header;
        Action firstItem = this.itemOne;
        Action secondItem = this.itemTwo;
        Action thirdItem = this.itemThree;
        Action fourthItem = this.itemFour;
        Action fifthItem = this.itemFive;
        Action sixthItem = this.itemSix;
        Action seventhItem = this.itemSeven;
        ComposerRef footerRef = this.footer;
        ((Integer) changedArg).getClass();
        // changedArg only has to be a non-null Integer. The mask sent on is built from the stored
        // changed value with bit 0 set, so a stored 6 becomes 7 before combineBits.
        ScreenContent.render(titleText, details, optionSource, isEnabled, shape, headerRef, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, footerRef, composerScope, Actions.combineBits(this.changed | 1));
        return unit;
    }
}
