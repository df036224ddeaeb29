package unnamed;

// The policy that Options carries.
public interface OptionPolicy {
}
