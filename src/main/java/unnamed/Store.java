/*
 * Store adds no members of its own to StoreBase.
 */
package unnamed;

public interface Store extends StoreBase {}
