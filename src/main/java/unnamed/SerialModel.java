package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a model class that has a kotlinx serializer of its own (the Kotlin @Serializable).
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SerialModel {
}
/** Marks a class whose serializer is written beside it (kotlinx.serialization's @Serializable). */
