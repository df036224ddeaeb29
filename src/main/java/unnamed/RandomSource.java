package unnamed;

import java.security.SecureRandom;

// The shared SecureRandom (OpenID state and verifier values).
public final class RandomSource {
    public static final SecureRandom random = new SecureRandom();

    private RandomSource() {
    }
}
