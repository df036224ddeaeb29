/*
 * Command node that resolves keys through its KeyResolver, starting at a stored index, and applies
 * one operation to a CommandTarget chosen by the kind byte. Every resolveKey call receives the
 * context, the target and an index. applyWithItems writes item lists; apply accepts or drops a
 * single key.
 */
package unnamed;

import java.util.List;

public final class OperationNode implements ListCommand, KeyCommand {

    public final KeyResolver operand;
    public final int index;

    public final byte kind;

    public OperationNode(KeyResolver operand, int index, byte kind) {
        this.kind = (byte)kind;
        this.operand = operand;
        this.index = index;
    }

    @Override
    public void applyWithItems(CommandTarget target, ExecutionContext context, List items) {

        // Kind 1 and any unlisted kind both resolve one key and call putItems, so only kind 2
        // differs here.
        switch (this.kind) {
            case 1: {
                String key = this.operand.resolveKey(context, target, this.index);
                target.putItems(key, items);
            } break;
            case 2: {
                // A single item is written alone under one key. Any other count, zero included,
                // resolves keys at index and index + 1 and writes a range; for example, index 3
                // with two items uses the keys for 3 and 4.
                if (items.size() == 1) {
                    String key = this.operand.resolveKey(context, target, this.index);
                    ItemSpec item = (ItemSpec)items.get(0);
                    target.putItem(key, item);
                } else {
                    String key = this.operand.resolveKey(context, target, this.index);
                    String nextKey = this.operand.resolveKey(context, target, this.index + 1);
                    target.putItemRange(key, nextKey, items);
                }
            } break;
            default: {
                String key = this.operand.resolveKey(context, target, this.index);
                target.putItems(key, items);
            }
        }
    }

    @Override
    public void apply(CommandTarget target, ExecutionContext context) {

        String key;
        // Only kind 0 accepts the key; every other kind, 1 and 2 included, drops it.
        switch (this.kind) {
            case 0:
                key = this.operand.resolveKey(context, target, this.index);
                target.acceptKey(key);
                break;
            default:
                key = this.operand.resolveKey(context, target, this.index);
                target.dropKey(key);
        }
    }

}
