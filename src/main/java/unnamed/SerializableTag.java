/*
 * Marker interface that adds no members to Serializable, so implementing it only makes a type
 * Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableTag extends Serializable {
}
