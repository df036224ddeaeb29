package unnamed;

// Makes the server requests over the ServerApi; kind 0 is the one the socket event handler gets.
public final class ApiRequestFactory {
    public final ServerApi api;
    public final byte kind;

    public ApiRequestFactory(ServerApi api, byte kind) {
        this.api = api;
        this.kind = kind;
    }
}
