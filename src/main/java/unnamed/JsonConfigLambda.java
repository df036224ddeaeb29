package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** The app's Json settings (kind 29): the server's answers carry more keys than the models read. */
public final class JsonConfigLambda implements Function1<Object, Object> {
    public final byte kind;

    public JsonConfigLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        JsonBuilder json = (JsonBuilder) builder;
        json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
