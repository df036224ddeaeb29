package unnamed;

/** Gives the app's server calls one home: the ServerApi the component built. */
public final class ServerGateway {
    public final ServerApi api;

    public ServerGateway(ServerApi api) {
        this.api = api;
    }
}
