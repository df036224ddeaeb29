package unnamed;

// A source that loads its content in a coroutine.
public interface LoadableSource {
    Object load(kotlin.coroutines.Continuation continuation);
}
