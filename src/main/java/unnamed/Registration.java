package unnamed;

// A registration made by a screen: held by its owner until disposed, chained to the next one made with it.
public final class Registration {
    public final RegistryState owner;
    public boolean disposed;
    public int count;
    public Registration next;

    public Registration(RegistryState owner) {
        this.owner = owner;
    }

    // Marks it disposed and drops it from its owner, then disposes the chained one.
    public void dispose() {
        disposed = true;
        count = 0;
        owner.registrations.remove(this);
        Registration chained = next;
        if (chained != null) {
            chained.dispose();
        }
        next = null;
    }
}
