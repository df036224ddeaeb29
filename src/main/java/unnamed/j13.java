package unnamed;

/** Kotlin's marker for a mutable list (kotlin.jvm.internal.markers.KMutableList). */
public interface j13 extends kotlin.jvm.internal.markers.KMutableList {
}
