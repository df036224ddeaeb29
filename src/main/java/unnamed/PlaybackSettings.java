/*
 * Holds a title, an index starting at -1, and the delegates behind two properties, enabled and
 * length. Both delegates receive this instance. The static delegates array holds property
 * references in the order enabled then length, each naming its getter's JVM signature.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class PlaybackSettings {
    public static final KProperty[] delegates;
    public final EnabledDelegate enabledDelegate;
    public final LengthDelegate lengthDelegate;
    public String title;
    public int index;

    public PlaybackSettings() {
        super();
        index = -1;
        enabledDelegate = new EnabledDelegate(this);
        lengthDelegate = new LengthDelegate(this, (byte) 2);
    }

    static {
        // Order matters: slot 0 is enabled (Boolean) and slot 1 is length (Integer), matching the
        // two delegate fields.
        KProperty[] arrayOfPropertyRef = new KProperty[2];
        KProperty propertyRef = new PropertyRefImpl(PlaybackSettings.class, "enabled", "getEnabled()Ljava/lang/Boolean;", 0);
        ReflectionSupport.INSTANCE.getClass();
        arrayOfPropertyRef[0] = propertyRef;
        arrayOfPropertyRef[1] = new PropertyRefImpl(PlaybackSettings.class, "length", "getLength()Ljava/lang/Integer;", 0);
        delegates = arrayOfPropertyRef;
    }
}
