package unnamed;

public final class SessionSerializerHolder {

    public final TypeSerializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
