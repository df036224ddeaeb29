/*
 * Contract for building a Model from a class key, an owner and extras.
 */
package unnamed;

public interface ModelFactory {
    Model create(Object modelClass, ModelOwner owner, ModelExtras extras);
}
