package unnamed;

import kotlin.Unit;

/**
 * DispatchTask case 25, moved out of that R8-merged class (left out): a custom metadata provider's delete button
 * (first: the screen's intent handler, second: the provider) asks to confirm its delete. The tree's line names the
 * intent MetadataRequest; the view model's name for it, RequestProviderDelete, stands in it.
 */
public final class ProviderDeleteClick implements ComposerRef {
    public final byte opcode;
    public final Object first;
    public final Object second;

    public ProviderDeleteClick(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                ((Action) first).invoke(new RequestProviderDelete((CustomMetadataProviderDto) second));
                return unit;
    }
}
