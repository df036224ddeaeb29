/*
 * Runtime-visible annotation carrying a string value and an encoded flag that is false by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedName {
    public boolean encoded() default false;

    public String value();
}
