/*
 * Bundles twelve Slot objects that the constructor creates fresh, so each bundle owns its own set
 * and shares no slot with another bundle. The fields are final, so a bundle's slots cannot be
 * swapped after construction, and callers reach them directly by field.
 */
package unnamed;

public final class FlowBundle {
    public final Slot slotA;
    public final Slot slotB;
    public final Slot slotC;
    public final Slot slotD;
    public final Slot slotE;
    public final Slot slotF;
    public final Slot slotG;
    public final Slot slotH;
    public final Slot slotI;
    public final Slot slotJ;
    public final Slot slotK;
    public final Slot slotL;

    public FlowBundle() {
        Slot slotA = new Slot();
        Slot slotB = new Slot();
        Slot slotC = new Slot();
        Slot slotD = new Slot();
        Slot slotE = new Slot();
        Slot slotF = new Slot();
        Slot slotG = new Slot();
        Slot slotH = new Slot();
        Slot slotI = new Slot();
        Slot slotJ = new Slot();
        Slot slotK = new Slot();
        Slot slotL = new Slot();
        // Every slot exists before any field is assigned, and since Slot takes no arguments, the
        // assignment order carries no meaning.
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.slotL = slotL;
    }
}
