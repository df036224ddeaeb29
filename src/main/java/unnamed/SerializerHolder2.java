package unnamed;

public final class SerializerHolder2 {
	/**
	 * Every call returns the same ElementSerializer.INSTANCE.
	 */
	public final FieldSerializer serializer() {
		return ElementSerializer.INSTANCE;
	}
}
