package unnamed;

/** The platform's default callback executor and factories. */
public final class PlatformDefaults {
    public static final CallbackExecutor CALLBACK_EXECUTOR = new CallbackExecutor();
    public static final PlatformSupport PLATFORM = new PlatformSupport();
}
