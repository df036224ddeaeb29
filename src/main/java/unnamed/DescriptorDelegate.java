/*
 * Builds a kotlinx.serialization ArrayListClassDesc around a given element descriptor and answers
 * element index, annotation, descriptor and optional queries by forwarding each one unchanged to
 * it, so it reports whatever the standard list descriptor reports.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;

// The list descriptor that JsonArrayDescriptor hands its element queries on to (kind 1:
// kotlinx.serialization's ArrayListClassDesc over the element descriptor).
public final class DescriptorDelegate {
    public final ArrayListClassDesc list;
    public final byte kind;

    public DescriptorDelegate(SerialDescriptor elementDescriptor, byte kind) {
        // A fresh list descriptor is made per delegate, so each one reflects only the element
        // descriptor it was built with.
        this.list = new ArrayListClassDesc(elementDescriptor);
        this.kind = kind;
    }

    public int getElementIndex(String name) {
        return list.getElementIndex(name);
    }

    public List getElementAnnotations(int index) {
        return list.getElementAnnotations(index);
    }

    public SerialDescriptor getElementDescriptor(int index) {
        return list.getElementDescriptor(index);
    }

    public boolean isElementOptional(int index) {
        return list.isElementOptional(index);
    }
}
