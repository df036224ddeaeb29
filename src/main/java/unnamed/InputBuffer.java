package unnamed;

/** The buffer that an Input reads into. */
public class InputBuffer {
}
