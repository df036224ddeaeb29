package unnamed;

// A message delivered to a view model.
public interface MessageEnvelope {
}
