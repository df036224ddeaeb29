package unnamed;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

/** Kotlin's AbstractPlatformRandom: a Random that hands on to the java.util.Random from getRandom. */
public abstract class SourceBase extends AbstractPlatformRandom {
    public SourceBase(int unused) {
    }

    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
