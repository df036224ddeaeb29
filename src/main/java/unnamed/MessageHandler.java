package unnamed;

// A view model that takes incoming messages.
public interface MessageHandler {
    void deliver(MessageEnvelope message);
}
