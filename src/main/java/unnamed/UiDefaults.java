package unnamed;

public abstract class UiDefaults
{
    public static final kotlin.jvm.functions.Function2 SET_MEASURE_POLICY = UiConstants.SET_MEASURE_POLICY;
    public static final kotlin.jvm.functions.Function2 SET_HASH = UiConstants.SET_COMPOSITE_KEY_HASH;
    public static final kotlin.jvm.functions.Function2 SET_LOCALS = UiConstants.SET_LOCALS;
    public static final VerticalBias DEFAULT_ANIMATION = Biases.defaultBias;
    public static final byte         DEFAULT_FLAG      = 5;
    public static final float        DEFAULT_TEXT_SIZE = 12.0f;
    public static final float DEFAULT_PADDING  = 8.0f;
    public static final float DEFAULT_ICON_SIZE  = 24.0f;
    public static final float        DEFAULT_MIN_WIDTH = 1.0f;
    public static final float        DEFAULT_SPACING   = 8.0f;
    /**
     * DEFAULT_DURATION and DEFAULT_DELAY are TextUnits values packed from 14 and 20, not plain
     * counts.
     */
    public static final long         DEFAULT_DURATION  = TextUnits.fromInt ( 14 );
    public static final WeightStyle  DEFAULT_OFFSET    = WeightStyle.standard;
    public static final long DEFAULT_DELAY       = TextUnits.fromInt ( 20 );
    /**
     * Packed by TextUnits.pack from 0.1f, with the second argument passed as is.
     */
    public static final long         DEFAULT_SCALE     = TextUnits.pack ( 0.1f , 4294967296L );
}
