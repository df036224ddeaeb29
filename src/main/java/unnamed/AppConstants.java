/*
 * Exposes a singleton instance and a static alias for DefaultSpec.DEFAULT.
 */
package unnamed;

public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    public static final DefaultSpec defaultSpec = DefaultSpec.DEFAULT;
}
