/*
 * Builds an object on request, picked by the type byte: list serializers, offset and year-month
 * formats, ISO formatters, or a disk cache sized from free storage. Type values without their own
 * case reach the default branch.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Unit;
import okio.FileSystem;

/**
 * The type byte picks which object create() builds. Every call returns a new instance, except case
 * 14.
 * Case 6 (the UsersSettings navigation key's serializer) is moved out into UsersKeySerializer.
 */
public final class ProviderFactory implements ComposerRef {
  /**
   * Fixed at construction, so a given instance always builds the same kind of object.
   */
  public final byte type;

  public ProviderFactory(byte type) {
    this.type = type;
  }

  @Override
  public final Object invoke() {
    switch (this.type) {
      case 0:
        return new ArrayListSerializer(EntrySerializer.INSTANCE);
      case 1:
        return new ArrayListSerializer(TextSerializer.INSTANCE);
      case 2:
        return new ArrayListSerializer(ReferenceSerializer.INSTANCE);
      case 3:
        // Cases 1, 3 and 4 build identical text list serializers.
        return new ArrayListSerializer(TextSerializer.INSTANCE);
      case 4:
        return new ArrayListSerializer(TextSerializer.INSTANCE);
      case 5:
        return new ArrayListSerializer(RecordSerializer.INSTANCE);
      case 7: {
        FormatBuilder builder = new OffsetFormatBuilder(new MediaSessionHelper((byte) 5));
        // Adds two alternatives for parsing an offset; step 9 comes first and step 10 second, and
        // case 8 does the same with steps 11 and 12.
        TreeWriters.appendAlternatives(builder, new Action[]{new OffsetFormatStep((byte) 9)}, new OffsetFormatStep((byte) 10));
        return new OffsetFormat(builder.build());
      }
      case 8: {
        FormatBuilder builder = new OffsetFormatBuilder(new MediaSessionHelper((byte) 5));
        TreeWriters.appendAlternatives(builder, new Action[]{new OffsetFormatStep((byte) 11)}, new OffsetFormatStep((byte) 12));
        return new OffsetFormat(builder.build());
      }
      case 9: {
        MediaSessionHelper mediaSessionHelper = new MediaSessionHelper((byte) 5);
        Padding padding = Padding.ZERO;
        // Signed zero-padded hours followed by zero-padded minutes.
        mediaSessionHelper.add(new SignedFormat(new FieldFormat(new OffsetHoursField(padding))));
        mediaSessionHelper.add(new FieldFormat(new OffsetMinutesField(padding)));
        return new OffsetFormat(new FormatList((ArrayList) mediaSessionHelper.items));
      }
      case 10:
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
      case 11:
        // Zero offset is written as "Z"; case 12 writes it as "+0000" instead.
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
      case 12:
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
      case 13: {
        FileSystem fileSystem = CacheLocations.fileSystem;
        StoragePath directory = CacheLocations.cacheDir.resolve("coil3_disk_cache");
        // 10 MB in bytes, kept whenever statistics for the volume cannot be read.
        long maxSize = 10485760L;
        try {
          File file = directory.toFile();
          // Creates the directory so that StatFs has an existing path to inspect; the result is
          // not checked.
          file.mkdir();
          String absolutePath = file.getAbsolutePath();
          StatFs statFs = new StatFs(absolutePath);
          long blockCountLong = statFs.getBlockCountLong();
          // 2% of the volume, kept between 10 MB and 250 MB
          maxSize = RangesKt.coerceIn((long) (0.02 * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
        } catch (Exception e) {
          // keep the default size
        }
        return new DiskCache(maxSize, fileSystem, directory);
      }
      case 14:
        return Unit.INSTANCE;
      case 15: {
        YearMonthFormatBuilder builder = new YearMonthFormatBuilder(new MediaSessionHelper((byte) 5));
        // Year, a dash, then month, giving the form year-month.
        DateFormatSteps.appendYear(builder);
        TreeWriters.appendChar(builder, '-');
        DateFormatSteps.appendMonth(builder);
        return new YearMonthAdapter(builder.build());
      }
      default:
        // Year with at least 4 and at most 10 digits, signed only beyond the padding, then a dash
        // and a two-digit month.
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
    }
  }
}
