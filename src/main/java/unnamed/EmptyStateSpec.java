/*
 * RandomSourceBase subclass that declares no fields, overrides or behaviour of its own.
 */
package unnamed;

public final class EmptyStateSpec extends RandomSourceBase {

    public EmptyStateSpec() {
    }
}
