/*
 * Describes a serial descriptor of kind hz5.d. A u02 factory builds its element descriptors only
 * on first access through j. Equality and hashing both start from the serial name a.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.Lazy;
import kotlin.LazyKt;
public final class LazyEnumEntries extends PluginGeneratedSerialDescriptor {
    public final hz5 kind;
    public final Lazy lazyEntries;

    public LazyEnumEntries(String str, int i) {
        super(str, null, i);
        this.kind = hz5.d;
        u02 entriesFactory = new u02(i, str, this);
        // The default lazy mode synchronizes, so the factory runs at most once even with
        // concurrent callers.
        this.lazyEntries = LazyKt.lazy(entriesFactory);
    }

    @Override
    public final fl1 c() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        SerialDescriptor descriptor;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SerialDescriptor)) {
            return false;
        }
        descriptor = (SerialDescriptor) obj;
        // Another descriptor matches only if its kind is hz5.d and its b() equals this name. After
        // that, tx2.e0 of both must be equal. The other object's class does not matter.
        if (descriptor.c() != hz5.d || !this.a.equals(descriptor.b())) {
            return false;
        }
        return Intrinsics.areEqual(tx2.e0(this), tx2.e0(descriptor));
    }

    @Override
    public final int hashCode() {
        int namesHash;
        namesHash = 1;
        // The name hash times 31 is added to a running 31-based hash of the strings w0 yields,
        // where a null counts as 0. With no strings, the result is 31 times the name hash plus 1.
        int nameHash = this.a.hashCode() * 31;
        w0 names = new w0(this);
        while (names.hasNext()) {
            String next = (String) names.next();
            namesHash = namesHash * 31 + (next != null ? next.hashCode() : 0);
        }
        return nameHash + namesHash;
    }

    @Override
    public final SerialDescriptor j(int i) {
        // The first call builds the whole array. An index outside it throws
        // ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[]) this.lazyEntries.getValue())[i];
    }

    @Override
    public final String toString() {
        return wk0.C0(new vt2(this, (byte) 2), ", ", this.a.concat("("), ")", null, 56);
    }
}
