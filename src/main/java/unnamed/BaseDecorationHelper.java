/*
 * Decoration helper that refreshes the target's owner right after construction, has an empty
 * onInit and leaves binding to DecorationSupport.
 */
package unnamed;

public class BaseDecorationHelper extends DecorationSupport {
    public BaseDecorationHelper(DecorationTarget target) {
        super(target);
        target.owner.refresh();
    }

    @Override
    public void onInit(DecorationTarget target) {
    }

    @Override
    public void onBind(int position, ItemHolder holder) {
        super.onBind(position, holder);
    }

    public BaseDecorationHelper() {
    }
}
