/*
 * Adapts a media3 DataSource to the InputStream API: the first read opens the source with the
 * stored DataSpec, later reads go straight to it, and close closes it at most once.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that reads from a {@link DataSource}.
 *
 * <p>The {@link DataSource} is automatically opened when the first attempt to read from the stream
 * is made.
 */
public final class DataSourceInputStream extends InputStream {

  public final DataSpec dataSpec;
  public final DataSource dataSource;
  public final byte[] singleByteArray;

  /**
   * opened and closed are never reset, so the source is opened at most once and the stream cannot
   * be reused after close.
   */
  public boolean opened;
  public boolean closed;

  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    singleByteArray = new byte[1];
    opened = false;
    closed = false;
  }

  @Override
  public void close() throws IOException {
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  @Override
  public int read() throws IOException {
    // Masking with 0xFF maps the signed byte to 0..255, so a stored -1 comes back as 255 and
    // cannot be mistaken for end of stream.
    return read(singleByteArray, 0, singleByteArray.length) == -1
        ? -1
        : singleByteArray[0] & 0xFF;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    Assertions.checkState(!closed);
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }

    int bytesRead = dataSource.read(buffer, offset, length);
    return bytesRead == -1 ? -1 : bytesRead;
  }
}
