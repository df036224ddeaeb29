/*
 * Serializable page of listening sessions: four counters describe the paging and sessions holds
 * the entries. Equality and hashing cover all five fields. Only the sessions list is given its own
 * serializer.
 */
package unnamed;

import kotlin.Lazy;
import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class SessionsResponse {
    public static final SessionsResponseCompanion Companion = new SessionsResponseCompanion();
    /**
     * One slot per field, in declaration order; only the fifth, sessions, has a serializer. It is
     * built lazily in PUBLICATION mode, where several threads may each build one but a single
     * value is kept.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, new ShapeBuilder((byte) 2))};
    public final int total;
    public final int numPages;
    public final int page;
    public final int itemsPerPage;
    public final List sessions;

    public SessionsResponse(int seen1, int total, int numPages, int page, int itemsPerPage, List sessions) {
        // 31 is binary 11111, one bit per field, so every field must have been present. If page
        // was missing, bit 2 is clear and the missing-field error is thrown.
        if (31 != (seen1 & 31)) {
            Plugins.throwMissingFieldException(seen1, 31, SessionsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.total = total;
        this.numPages = numPages;
        this.page = page;
        this.itemsPerPage = itemsPerPage;
        this.sessions = sessions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionsResponse)) return false;
        SessionsResponse sessionsResponse = (SessionsResponse) other;
        if (this.total != sessionsResponse.total) return false;
        if (this.numPages != sessionsResponse.numPages) return false;
        if (this.page != sessionsResponse.page) return false;
        if (this.itemsPerPage != sessionsResponse.itemsPerPage) return false;
        return PrefKeys.areEqual(this.sessions, sessionsResponse.sessions);
    }

    @Override
    public final int hashCode() {
        // Folds total, numPages, page and itemsPerPage in that order through hashStep with 31,
        // then adds the sessions hash; a null sessions list throws NullPointerException.
        return this.sessions.hashCode() + StringFormat.hashStep(this.itemsPerPage, StringFormat.hashStep(this.page, StringFormat.hashStep(this.numPages, Integer.hashCode(this.total) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "SessionsResponse(total=" + this.total + ", numPages=" + this.numPages + ", page=" + this.page + ", itemsPerPage=" + this.itemsPerPage + ", sessions=" + this.sessions + ")";
    }
}
