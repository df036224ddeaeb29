package unnamed;

// A parsed local date and time (kotlinx-datetime's LocalDateTime as its java.time value).
public final class LocalTimestamp {
    public final java.time.LocalDateTime value;

    public LocalTimestamp(java.time.LocalDateTime value) {
        this.value = value;
    }
}
