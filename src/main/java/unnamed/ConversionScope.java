package unnamed;

// The scope that StateConverter.invokeWith converts in.
public interface ConversionScope {
}
