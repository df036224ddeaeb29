/*
 * Decodes the elements of an oz2's list k one index at a time, using each index's decimal string
 * as the element key that F parses back.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class a13 extends u0 {
    public final oz2 f;
    public final int g;
    public int h;

    public a13(mz2 json, oz2 value) {
        super(json, null);
        this.f = value;
        this.g = value.k.size();
        this.h = -1;
    }

    @Override
    public final zz2 F(String key) {
        key.getClass();
        int idx = Integer.parseInt(key);
        return (zz2) this.f.k.get(idx);
    }

    @Override
    public final String R(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return String.valueOf(index);
    }

    @Override
    public final zz2 T() {
        return this.f;
    }

    @Override
    public final int m(SerialDescriptor descriptor) {
        descriptor.getClass();
        int i = this.h;
        // h starts at -1 and advances by one per call, so a two-element list yields 0, then 1,
        // then -1 on every later call.
        if (i >= this.g - 1) {
            return -1;
        }
        int next = i + 1;
        this.h = next;
        return next;
    }
}
