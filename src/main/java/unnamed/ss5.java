package unnamed;

// Build-A name of the scope that ValueProducer.produceValue receives.
public interface ss5 {
}
