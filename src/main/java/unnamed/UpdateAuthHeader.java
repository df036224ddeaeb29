/*
 * Auth action carrying one header value. Equality and hash both come from that String, so two
 * instances with the same value are equal and hash alike.
 */
package unnamed;

public final class UpdateAuthHeader implements AuthAction {

    public final String value;

    /**
     * True for the same instance or another UpdateAuthHeader with an equal value. Every other
     * case, including a different type, falls through to false.
     */
    @Override
    public final boolean equals(Object other) {
        var propertyValue2 = true;
        if (this != other) {
            if (other instanceof UpdateAuthHeader) {
                final var propertyValue1 = (UpdateAuthHeader) other;
                if (value.equals(propertyValue1.value)) {
                    return propertyValue2;
                }
            }

            propertyValue2 = false;
        }

        return propertyValue2;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("UpdateAuthHeader(value=", value, ")");
    }

    public UpdateAuthHeader(final String value) {
        super();
        this.value = value;
    }
}
