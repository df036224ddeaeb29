package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

// Serializer of LoginStatusResponse (the server status before sign-in): six optional elements.
public final class LoginStatusResponseSerializer implements GeneratedSerializer {
    public static final LoginStatusResponseSerializer INSTANCE = new LoginStatusResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.LoginStatusResponse", INSTANCE, 6);
        generatedDescriptor.addElement("app", true);
        generatedDescriptor.addElement("serverVersion", true);
        generatedDescriptor.addElement("isInit", true);
        generatedDescriptor.addElement("language", true);
        generatedDescriptor.addElement("authMethods", true);
        generatedDescriptor.addElement("authFormData", true);
        descriptor = generatedDescriptor;
    }

    private static KSerializer formDataSerializer() {
        return BuiltinSerializersKt.getNullable(AuthFormData.Companion.serializer());
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE,
                (KSerializer) LoginStatusResponse.$childSerializers[4].getValue(), formDataSerializer()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int seen = 0;
        String app = null;
        String serverVersion = null;
        boolean isInit = false;
        String language = null;
        List authMethods = null;
        AuthFormData authFormData = null;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    composite.endStructure(desc);
                    return new LoginStatusResponse(seen, app, serverVersion, isInit, language, authMethods, authFormData);
                case 0:
                    app = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    serverVersion = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    isInit = composite.decodeBooleanElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    language = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    authMethods = (List) composite.decodeSerializableElement(desc, 4, (KSerializer) LoginStatusResponse.$childSerializers[4].getValue(), authMethods);
                    seen |= 16;
                    break;
                case 5:
                    authFormData = (AuthFormData) composite.decodeNullableSerializableElement(desc, 5, formDataSerializer(), authFormData);
                    seen |= 32;
                    break;
                default:
                    KindDispatcher.throwUnknownField(index);
                    return null;
            }
        }
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LoginStatusResponse response = (LoginStatusResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Elements still at their defaults are skipped unless the encoder asks for them.
        if (composite.shouldEncodeElementDefault(desc, 0) || !response.app.equals("")) {
            composite.encodeStringElement(desc, 0, response.app);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || !response.serverVersion.equals("")) {
            composite.encodeStringElement(desc, 1, response.serverVersion);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || response.isInit) {
            composite.encodeBooleanElement(desc, 2, response.isInit);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || !response.language.equals("")) {
            composite.encodeStringElement(desc, 3, response.language);
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(response.authMethods, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(desc, 4, (KSerializer) LoginStatusResponse.$childSerializers[4].getValue(), response.authMethods);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || response.authFormData != null) {
            composite.encodeNullableSerializableElement(desc, 5, formDataSerializer(), response.authFormData);
        }
        composite.endStructure(desc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
