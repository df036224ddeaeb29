/*
 * Gathers static helpers and instance behaviours chosen by a kind byte. The static methods build
 * byte-array request bodies from a string or from bytes, open a MediaCodec inside a trace section,
 * and map TLS version and protocol names to okhttp enums. An instance acts as a
 * CreationExtras-style key or SharingStarted in toString and commandsFor, as a subtitle factory
 * that accepts no format, as a stream that cannot seek, and as a profile-install logger. The
 * constructor fixes kind to 28, so the kind switches fall to their default branches for instances
 * it builds.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.StateFlow;
import androidx.media3.common.Format;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.List;
import java.util.ListIterator;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;

// The R8-merged behaviours moved out of FormatHelpers unchanged (no kind the tree builds uses them).
public class FormatHelperKinds implements InstallDiagnostics, StartPolicy, StreamSeeker, CueParserFactory {
    // Selects which of the merged behaviours this instance provides.
    public final byte kind;

    /**
     * The marker is not read. Kind 28 matches none of the explicit cases, so every switch below
     * takes its default branch.
     */
    public FormatHelperKinds(InitMarker marker) {
        kind = 28;
    }

    /**
     * Encodes as UTF-8 unless the media type names a charset, in which case that charset is used.
     * A type without a charset is reparsed with "; charset=utf-8" added, so "text/plain" becomes
     * "text/plain; charset=utf-8". If that reparse throws, the body gets no type at all.
     */
    public static ByteArrayBody createFromString(String content, MediaType mimeType) {
        Charset charset = TextCharsets.UTF_8;
        if (mimeType != null) {
            Charset charset2 = mimeType.charset(null);
            if (charset2 == null) {
                // No charset given: append utf-8, or drop the type if it cannot be parsed.
                try {
                    mimeType = MediaTypeParser.parse(mimeType + "; charset=utf-8");
                } catch (IllegalArgumentException e) {
                    mimeType = null;
                }
            } else {
                charset = charset2;
            }
        }
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        // Offset 0 and a count equal to the array length cover the whole array.
        BoundsCheck.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteArrayBody(length, mimeType, bytes);
    }

    public static ByteArrayBody createFromBytes(int i, MediaType mimeType, byte[] content) {
        // Bit 0 of i is a default mask. When it is set, the given type is ignored and the body has
        // no media type.
        MediaType mediaType = (i & 1) != 0 ? null : mimeType;
        int length = content.length;
        BoundsCheck.checkOffsetAndCount(content.length, 0L, length);
        return new ByteArrayBody(length, mediaType, content);
    }

    public static MediaCodec createCodec(ModuleRegistry codecInfo) throws IOException {
        // The codec name comes from the registry entry's source, which must be a CodecInfo. The
        // same name labels the trace section.
        String name = ((CodecInfo) codecInfo.source).name;
        String s = "createCodec:" + name;
        Trace.beginSection(s);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return mediaCodec;
    }

    public static TlsVersion parseTlsVersion(String str) {
        // Only the five exact Java protocol names match. Any other string goes to
        // ArgumentChecks.fail, and null is returned only if that call returns.
        TlsVersion version = switch (str) {
            case "SSLv3" -> TlsVersion.SSL_3_0;
            case "TLSv1" -> TlsVersion.TLS_1_0;
            case "TLSv1.1" -> TlsVersion.TLS_1_1;
            case "TLSv1.2" -> TlsVersion.TLS_1_2;
            case "TLSv1.3" -> TlsVersion.TLS_1_3;
            default -> {
                ArgumentChecks.fail("Unexpected TLS version: " + str);
                yield null;
            }
        };
        return version;
    }

    public static Protocol parseProtocol(String str) {
        Protocol version;
        // Exact names are tested first. After them, any string starting with "h3", such as
        // "h3-29", maps to HTTP_3. Anything else goes to IoChecks.fail.
        if (str.equals("http/1.0")) {
            version = Protocol.HTTP_1_0;
        } else if (str.equals("http/1.1")) {
            version = Protocol.HTTP_1_1;
        } else if (str.equals("h2_prior_knowledge")) {
            version = Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (str.equals("h2")) {
            version = Protocol.HTTP_2;
        } else if (str.equals("spdy/3.1")) {
            version = Protocol.SPDY_3;
        } else if (str.equals("quic")) {
            version = Protocol.QUIC;
        } else if (StringsKt.startsWith(str, "h3", false)) {
            version = Protocol.HTTP_3;
        } else {
            IoChecks.fail("Unexpected protocol: ".concat(str));
            version = null;
        }
        return version;
    }

    @Override
    public String toString() {
        String string;
        switch (kind) {
            case 13:
                // Kinds 13 to 15 print as a key with the hash in hex and the key's class name. A
                // hash of 255 gives "CreationExtras.Key@ff<" followed by the name and ">".
                string = "CreationExtras.Key@" + Integer.toString(hashCode(), 16) + "<" + Reflection.getOrCreateKotlinClass(StateRegistryOwner.class).getQualifiedName() + ">";
                break;
            case 14:
                string = "CreationExtras.Key@" + Integer.toString(hashCode(), 16) + "<" + Reflection.getOrCreateKotlinClass(ModelStoreOwner.class).getQualifiedName() + ">";
                break;
            case 15:
                string = "CreationExtras.Key@" + Integer.toString(hashCode(), 16) + "<" + Reflection.getOrCreateKotlinClass(Bundle.class).getQualifiedName() + ">";
                break;
            case 17:
                string = "SharingStarted.Eagerly";
                break;
            case 18:
                string = "SharingStarted.Lazily";
                break;
            case 21:
                string = "ReusedSlotId";
                break;
            default:
                string = super.toString();
                break;
        }
        return string;
    }

    @Override
    public Flow commandsFor(StateFlow state) {
        Flow sharingStarted;
        // Kind 17 returns a FixedFlow of kind 22. Every other kind wraps the given state in a
        // StateFlowAdapter of kind 17.
        switch (kind) {
            case 17:
                sharingStarted = new FixedFlow((byte) 22);
                break;
            default:
                sharingStarted = new StateFlowAdapter(state, (byte) 17);
                break;
        }
        return sharingStarted;
    }

    @Override
    public boolean supportsFormat(Format format) {
        // This subtitle factory supports no format, and createParser always throws.
        return false;
    }

    @Override
    public int replacementBehavior(Format format) {
        return 1;
    }

    @Override
    public CueParser createParser(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public SeekMapping seekMapping() {
        // The stream reports an unseekable mapping. read returns -1 at once and startSeek ignores
        // its position.
        return new UnseekableMapping(-9223372036854775807L);
    }

    @Override
    public long read(Input input) {
        return -1L;
    }

    @Override
    public void startSeek(long paramLong) {

    }

    @Override
    public void onDiagnostic() {
        // Kind 5 drops diagnostics; every other kind logs the compressed-profile diagnostic.
        switch (kind) {
            case 5:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    // Logs a profile install result; failures are logged as errors with the given throwable.
    @Override
    public void onResult(int code, Object data) {
        String tag;
        String message;
        switch (kind) {
            case 5:
                break;
            default:
                tag = "ProfileInstaller";

                // Code 9 and any code not listed map to an empty message.
                message = switch (code) {
                    case 1 -> "RESULT_INSTALL_SUCCESS";
                    case 2 -> "RESULT_ALREADY_INSTALLED";
                    case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
                    case 4 -> "RESULT_NOT_WRITABLE";
                    case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                    case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    case 7 -> "RESULT_IO_EXCEPTION";
                    case 8 -> "RESULT_PARSE_EXCEPTION";
                    case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                    case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
                    default -> "";
                };

                // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must
                // be a Throwable or null for them. All other codes are logged at debug level.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d(tag, message);
                    break;
                }

                Log.e(tag, message, (Throwable) data);
                break;
        }
    }
}
