/*
 * Holds Settings and a Provider and builds a fixed FlagSet. buildFlags sizes a DrmOwner builder
 * for 38 entries and puts 38 distinct string keys, each mapped to Boolean.TRUE. It then builds the
 * data with build(true) and wraps it in a new FlagSet, so each call returns a fresh FlagSet with
 * the same contents.
 */
package unnamed;

public final class FeatureFlags implements FlagsSource, FlagsReader, FlagsWriter, FlagsChecker, FlagsHolder {
    public final Settings settings;
    public final Provider provider;

    public FeatureFlags(final Settings settings, final Provider provider) {
        super();
        this.settings = settings;
        this.provider = provider;
    }

    public final FlagSet buildFlags() {
        final DrmOwner builder;
        final FlagData data;
        // Checks that the expected size 38 is non-negative before it is used as the builder's
        // capacity.
        Checks.checkNonNegative("expectedSize", 38);
        builder = new DrmOwner(38);
        final int checksMarker = Checks.marker;
        // Exactly 38 keys follow, the same number passed as expectedSize, so keep the two in step
        // when adding or removing keys. No key repeats, so no put overwrites an earlier one.
        builder.put("s6", Boolean.TRUE);
        final int extensionsMarker = SerializerExtensions.marker;
        builder.put("t7", Boolean.TRUE);
        final int uiMarker = UiHelpers.marker;
        builder.put("qk", Boolean.TRUE);
        final int defaultsMarker = FlagDefaults.marker;
        builder.put("qn", Boolean.TRUE);
        final int constantsMarker = FlagConstants.marker;
        builder.put("sv", Boolean.TRUE);
        final int valuesMarker = FlagValues.marker;
        builder.put("pz", Boolean.TRUE);
        final int uiMarkerAgain = UiHelpers.marker;
        builder.put("f70", Boolean.TRUE);
        final int objectsMarker = Objects2.marker;
        builder.put("ag0", Boolean.TRUE);
        final int screenMarker = ScreenComposablesKt.marker;
        builder.put("n11", Boolean.TRUE);
        builder.put("dq1", Boolean.TRUE);
        builder.put("tr1", Boolean.TRUE);
        builder.put("bv1", Boolean.TRUE);
        builder.put("jw1", Boolean.TRUE);
        builder.put("ay1", Boolean.TRUE);
        builder.put("y12", Boolean.TRUE);
        builder.put("ij2", Boolean.TRUE);
        builder.put("un2", Boolean.TRUE);
        builder.put("sb3", Boolean.TRUE);
        builder.put("fg3", Boolean.TRUE);
        builder.put("wm3", Boolean.TRUE);
        builder.put("js3", Boolean.TRUE);
        builder.put("pt3", Boolean.TRUE);
        builder.put("xk4", Boolean.TRUE);
        builder.put("hp4", Boolean.TRUE);
        builder.put("o85", Boolean.TRUE);
        builder.put("xo5", Boolean.TRUE);
        builder.put("cu5", Boolean.TRUE);
        builder.put("g16", Boolean.TRUE);
        builder.put("x36", Boolean.TRUE);
        builder.put("f46", Boolean.TRUE);
        builder.put("l46", Boolean.TRUE);
        builder.put("d56", Boolean.TRUE);
        builder.put("n56", Boolean.TRUE);
        builder.put("v56", Boolean.TRUE);
        builder.put("l66", Boolean.TRUE);
        builder.put("po6", Boolean.TRUE);
        builder.put("l87", Boolean.TRUE);
        builder.put("n97", Boolean.TRUE);
        // The data is built only after the last put, so every key above is included.
        data = builder.build(true);
        return new FlagSet(data);
    }
}
