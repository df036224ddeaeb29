/*
 * Immutable value with a fixed "----" label passed to LabeledValue, plus domain, description and
 * tag strings. Equality needs the exact same class and equal fields, the hash folds all three
 * fields, and toString prints the label with domain and description only. All three strings must
 * be non-null, since equals and hashCode call methods on them.
 */
package unnamed;

public final class DomainDescriptor extends LabeledValue {
	public final String domain;
	public final String description;
	public final String tag;

	public DomainDescriptor(String domain, String description, String tag) {
		super("----");
		this.domain = domain;
		this.description = description;
		this.tag = tag;
	}

	@Override
	public final boolean equals(Object other) {
		if(this != other) {
			if(other != null) {
				Class otherClass = other.getClass();
				if(DomainDescriptor.class == otherClass) {
					DomainDescriptor descriptor = (DomainDescriptor)other;
					// Description is compared first; any null field here throws
					// NullPointerException instead of returning false.
					if(this.description.equals(descriptor.description) && this.domain.equals(descriptor.domain) && this.tag.equals(descriptor.tag)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds domain then description through HashUtil.combine starting from 0x20F with 0x1F,
		// then adds the tag's hash, so objects equal under equals share a hash.
		return this.tag.hashCode() + HashUtil.combine(HashUtil.combine(0x20F, 0x1F, this.domain), 0x1F, this.description);
	}

	@Override
	public final String toString() {
		// The tag is left out of the text, so two descriptors differing only by tag print the
		// same.
		StringBuilder stringBuilder0 = new StringBuilder(this.label);
		stringBuilder0.append(": domain=");
		stringBuilder0.append(this.domain);
		stringBuilder0.append(", description=");
		stringBuilder0.append(this.description);
		return stringBuilder0.toString();
	}
}
