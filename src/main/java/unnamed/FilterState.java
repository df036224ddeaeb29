/*
 * Immutable snapshot of a list screen's filter and user form, with two copy helpers that each
 * replace a subset of fields and carry the rest over from the source state. One copy changes the
 * user fields, items and lock flag and leaves filters and sort as they were. The other changes
 * only filters and sort. equals and hashCode cover all ten fields, so any single changed field
 * makes two states unequal.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

// The filter and user form state of a list screen: the chosen filters, the user fields and the selected items.
public final class FilterState {
    public final Object filters;
    public final String username;
    public final String email;
    public final String password;
    public final Object type;
    public final boolean isActive;
    public final Object permissions;
    public final List items;
    public final boolean isLocked;
    public final int sort;

    public FilterState(Object filters, String username, String email, String password, Object type, boolean isActive, Object permissions, List items, boolean isLocked, int sort) {
        this.filters = filters;
        this.username = username;
        this.email = email;
        this.password = password;
        this.type = type;
        this.isActive = isActive;
        this.permissions = permissions;
        this.items = items;
        this.isLocked = isLocked;
        this.sort = sort;
    }

    // The empty state; mask is the set of defaulted values (all of them).
    public FilterState(int mask, boolean isLocked) {
        // isLocked is the only value the caller sets. Every text field starts as an empty string
        // and items as an empty list, never null. filters, type and permissions start null and
        // sort starts at 0.
        this(null, "", "", "", null, false, null, Collections.emptyList(), isLocked, 0);
    }

    // A set bit i + 1 of mask keeps the state's own value for the i-th argument.
    public static FilterState copy(FilterState s, String username, String email, String password, Object type, boolean isActive, Object permissions, List items, boolean isLocked, int mask) {
        // Bit 0 has no argument here, because filters and sort always come from s. For example,
        // mask 0x1FE (bits 1 to 8) keeps every field of s, while mask 2 keeps only username and
        // takes every other field from the arguments.
        return new FilterState(s.filters,
                (mask & 2) != 0 ? s.username : username,
                (mask & 4) != 0 ? s.email : email,
                (mask & 8) != 0 ? s.password : password,
                (mask & 16) != 0 ? s.type : type,
                (mask & 32) != 0 ? s.isActive : isActive,
                (mask & 64) != 0 ? s.permissions : permissions,
                (mask & 128) != 0 ? s.items : items,
                (mask & 256) != 0 ? s.isLocked : isLocked,
                s.sort);
    }

    // Bit 0 of mask keeps the filters, bit 1 the sort.
    public static FilterState copy(FilterState s, Object filters, int sort, int mask) {
        // Mask 2 takes the new filters and keeps the old sort, mask 0 replaces both, and mask 3
        // returns a copy equal to s.
        return new FilterState((mask & 1) != 0 ? s.filters : filters, s.username, s.email, s.password, s.type,
                s.isActive, s.permissions, s.items, s.isLocked, (mask & 2) != 0 ? s.sort : sort);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterState)) {
            return false;
        }
        FilterState o = (FilterState) obj;
        // Objects.equals treats two null filters, types or permissions as equal. items compares by
        // List equality, element by element and in order.
        return Objects.equals(filters, o.filters) && Objects.equals(username, o.username)
                && Objects.equals(email, o.email) && Objects.equals(password, o.password)
                && Objects.equals(type, o.type) && isActive == o.isActive && Objects.equals(permissions, o.permissions)
                && Objects.equals(items, o.items) && isLocked == o.isLocked && sort == o.sort;
    }

    @Override
    public int hashCode() {
        // Hashing the same ten fields keeps hashCode consistent with equals. The booleans and sort
        // are boxed into the array that Objects.hash builds.
        return Objects.hash(filters, username, email, password, type, isActive, permissions, items, isLocked, sort);
    }
}
