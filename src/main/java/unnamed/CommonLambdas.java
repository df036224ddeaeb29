package unnamed;

/** Kotlin's error(message): throws IllegalStateException; kind 5 instances: spacedBy's start alignment (offset 0). */
public final class CommonLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;

    public CommonLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
