/*
 * A library action naming the EditTab to show; two requests are equal when their tabs are equal,
 * or when both are null.
 */
package unnamed;

import java.util.Objects;

/** Library edit action: show another tab. */
public final class SetEditOptionRequest implements LibraryAction {
    public final EditTab tab;

    public SetEditOptionRequest(EditTab tab) {
        this.tab = tab;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SetEditOptionRequest && Objects.equals(tab, ((SetEditOptionRequest) other).tab);
    }

    @Override
    public int hashCode() {
        // A null tab hashes to 0, which keeps this in line with equals.
        return Objects.hashCode(tab);
    }
}
