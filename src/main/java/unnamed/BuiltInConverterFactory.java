package unnamed;

import retrofit2.Converter;

/** Stands for Retrofit's built-in converters, which the real Retrofit adds itself; it converts nothing. */
public final class BuiltInConverterFactory extends Converter.Factory {
    public final byte kind;

    public BuiltInConverterFactory(byte kind) {
        this.kind = kind;
    }
}
