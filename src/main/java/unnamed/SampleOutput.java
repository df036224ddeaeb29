package unnamed;

public interface SampleOutput {
    void setFormat(MediaFormatHolder format);

    default void sampleMetadataTimeUs(long timeUs) {}

    /**
     * Routes to readStreamInternal, so implementations need only provide that method.
     */
    default int readFromStream(DataReader extractorInput, int readLength, boolean allowEndOfInput) {
        return readStreamInternal(extractorInput, readLength, allowEndOfInput);
    }


    int readStreamInternal(DataReader extractorInput, int readLength, boolean allowEndOfInput);

    default void sendSampleData(int bytes_count, ByteSource parsableByteArray) {
        // The argument order differs: the source comes first here, then the count, with 0 as the
        // last argument.
        appendSampleData(parsableByteArray, bytes_count, 0);
    }

    void appendSampleData(ByteSource parsableByteArray, int length, int allowEndOfInput);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
