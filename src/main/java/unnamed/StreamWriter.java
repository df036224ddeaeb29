package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a file's content into a stream that SharedStorageWriter opened. */
public interface StreamWriter {
    void write(OutputStream output) throws IOException;
}
