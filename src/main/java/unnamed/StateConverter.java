package unnamed;

// A two-way converter that FunctionAdapter implements: apply maps a value, invokeWith converts it in a scope.
public interface StateConverter {
    Object apply(Object value);

    Object invokeWith(ConversionScope scope, Object value);
}
