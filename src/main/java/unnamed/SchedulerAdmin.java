/*
 * Serves as the navigation key for the scheduler overview; it carries no data, so every instance
 * equals every other.
 */
package unnamed;

// Navigation key of the scheduler overview.
public final class SchedulerAdmin implements ShelfNavKey {
    @Override
    public boolean equals(Object other) {
        return other instanceof SchedulerAdmin;
    }

    @Override
    public int hashCode() {
        return "SchedulerAdmin".hashCode();
    }

    @Override
    public String toString() {
        return "SchedulerAdmin";
    }
}
