/*
 * Reads length bytes at offset from a DataSource, with an Allocator, returning an int.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Allocator;

import androidx.media3.datasource.DataSource;
public interface RangeReader {
    int read(DataSource source, long offset, int length, Allocator allocator);
}
