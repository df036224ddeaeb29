/*
 * Keeps one backing object in state whose type is fixed by the kind byte, and offers many
 * unrelated operations that each cast state to the type they need, so a method only works on an
 * instance built for the matching kind. The byte constructor sets state for kinds 4, 15 and 22 and
 * otherwise builds a composite protobuf message-info factory; the other constructors set kind 8
 * with a timed cache, kind 26 with a payload and kind 7 with a coded output stream. The operations
 * cover reading ID3 tags from an extractor input, parsing caption-service descriptors, mapping
 * indices around two insertions, writing to a Parcel, running a float animation, sending on a
 * socket, collecting flows, delegating to a session and writing protobuf groups.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Format;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;

import java.io.EOFException;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.emoji2.text.EmojiCompat;

/** The kinds of MultiTypeHolder whose names are still missing, moved out unchanged (mapIndex, readId3Metadata, collect, writeGroup ...). */
public final class MultiKindHolder implements Flow, IndexMapping, FloatAnimation, SessionHandle, BinaryFunction {
  /**
   * Fallback message-info factory, used when the reflective lookup in the byte constructor fails.
   */
  public static final hh2 ONE = new hh2((byte) 1);
  /**
   * Set once by each constructor; collect reads it to choose which adapter wraps the collector.
   */
  public final byte kind;

  /** Backing object; its type depends on {@code kind}. */
  public Object state;


  /**
   * Kind 4 gets an empty atomic reference, 15 a concurrent map, 22 a 10-byte buffer for
   * readId3Metadata, and every other byte gets the composite factory.
   */
  public MultiKindHolder(byte kind) {
    this.kind = kind;
    switch (kind) {
      case 4:
        state = new AtomicReference<>(null);
        return;
      case 15:
        state = new ConcurrentHashMap<>(16);
        return;
      case 22:
        state = new ParsableByteArray(10);
        return;
      default:
        {
          td5 runtime = td5.c;
          MessageInfoFactory descriptorFactory;
          try {
            // getInstance is static, so it is invoked with a null receiver; any exception from the
            // lookup or the call, such as the class not being present, leaves ONE in its place, so
            // construction does not fail here.
            descriptorFactory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
          } catch (Exception e) {
            descriptorFactory = ONE;
          }
          // The composite receives hh2.b first and the descriptor (or fallback) factory second, in
          // that order.
          MessageInfoFactory[] factories = {hh2.b, descriptorFactory};
          CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
          composite.factories = factories;
          Charset charset = java.nio.charset.StandardCharsets.UTF_8;
          state = composite;
          return;
        }
    }
  }

  /**
   * Returns without deleting for ":memory:" in any letter case, and for names that are empty after
   * trimming.
   */
  public static void deleteDatabaseFile(String fileName) {
    if (fileName.equalsIgnoreCase(":memory:")) {
      return;
    }
    // Trim whitespace and control characters from both ends before checking for an empty name.
    int length = fileName.length() - 1;
    int start = 0;
    boolean startFound = false;
    while (start <= length) {
      // Example: for "  a.db " start moves to 2 at the 'a', then the end check drops the trailing
      // space, so length becomes 5 and the trimmed text is "a.db"; the trimmed text is only used
      // for the emptiness test, while the log and the deletion use fileName as given.
      boolean match = Objects2.compare(fileName.charAt(startFound ? length : start), 32) <= 0;
      if (!startFound) {
        if (!match) {
          startFound = true;
        } else {
          start++;
        }
      } else {
        if (!match) {
          break;
        }
        length--;
      }
    }
    if (fileName.subSequence(start, length + 1).toString().length() == 0) return;
    Log.w("SupportSQLite", "deleting the database file: ".concat(fileName));
    try {
      // A failed deletion is only logged; no exception leaves this method.
      SQLiteDatabase.deleteDatabase(new File(fileName));
    } catch (Exception e) {
      Log.w("SupportSQLite", "delete failed: ", e);
    }
  }


    /**
     * Walks a sequence of descriptors, each a tag byte, a length byte and a body; if no descriptor
     * has tag 134 the list already held in state is returned.
     */
    public List<Format> parseCaptionServices(DrmOwner drmOwner) {
        List<Format> list = (List) this.state;
        ParsableByteArray parsableBitArray = new ParsableByteArray((byte[]) drmOwner.payload);
        while (parsableBitArray.bytesLeft() > 0) {
            int descriptorTag = parsableBitArray.readUnsignedByte();
            int descriptorLength = parsableBitArray.readUnsignedByte();
            // Jumping to this position after each descriptor skips unread or unknown bodies
            // whatever was consumed inside them.
            int nextDescriptorPosition = parsableBitArray.getPosition() + descriptorLength;
            if (descriptorTag == 134) {
                list = new ArrayList<>();
                // The low five bits give the service count; each service then takes six bytes: a
                // three-byte language, a type byte, a flags byte and one skipped byte.
                int numberOfServices = parsableBitArray.readUnsignedByte() & 31;
                for (int i = 0; i < numberOfServices; i++) {
                    String language = parsableBitArray.readString(3, StandardCharsets.UTF_8);
                    int captionTypeByte = parsableBitArray.readUnsignedByte();
                    // Example: a type byte of 133 has the top bit set, so the service is CEA-708
                    // with channel 133 & 63 = 5; without the top bit it is CEA-608 on channel 1.
                    boolean isDigital = (captionTypeByte & 128) != 0;
                    int accessibilityChannel = 1;
                    String mimeType = "application/cea-608";
                    if (isDigital) {
                        accessibilityChannel = captionTypeByte & 63;
                        mimeType = "application/cea-708";
                    }
                    byte flags = (byte) parsableBitArray.readUnsignedByte();
                    parsableBitArray.skipBytes(1);
                    List initData = null;
                    if (isDigital) {
                        // Only 708 services get initialization data, a single byte of 1 when flag
                        // bit 64 is set and 0 otherwise; 608 entries keep null.
                        boolean isWideAspectRatio = (flags & 64) != 0;
                        byte[] bytes = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
                        initData = Collections.singletonList(isWideAspectRatio ? new byte[]{1} : new byte[]{0});
                    }
                    Format.Builder formatBuilder = new Format.Builder();
                    formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
                    formatBuilder.setLanguage(language);
                    formatBuilder.setAccessibilityChannel(accessibilityChannel);
                    formatBuilder.setInitializationData(initData);
                    list.add(formatBuilder.build());
                }
            }
            parsableBitArray.setPosition(nextDescriptorPosition);
        }
        return list;
    }
    @Override
    public int unmapIndex(int i) {
        InsertionOffsets offsets = (InsertionOffsets) this.state;
        if (i <= offsets.firstInsert - 1) {
            return i;
        }
        if (i <= offsets.secondInsert) {
            return i - 1;
        }
        int length = offsets.originalLength;
        if (i <= length + 1) {
            return i - 2;
        }
        return length;
    }
    /**
     * Example with firstInsert 2, secondInsert 5 and originalLength 8: mapIndex gives 1 to 1, 3 to
     * 4, 6 to 8 and 9 to 10, and unmapIndex turns 4 back into 3 and 8 back into 6.
     */
    @Override
    public int mapIndex(int i) {
        InsertionOffsets offsets = (InsertionOffsets) this.state;
        if (i < offsets.firstInsert) {
            return i;
        }
        if (i < offsets.secondInsert) {
            return i + 1;
        }
        int length = offsets.originalLength;
        if (i <= length) {
            return i + 2;
        }
        return length + 2;
    }



  /**
   * EmojiCompat.LOAD_STATE_SUCCEEDED gives a fixed true at once; otherwise the returned false
   * state is the same object handed to LoadStateCallback, so callers see whatever that callback
   * writes to it.
   */
  public State runOnMainLooper() {
    EmojiCompat emojiCompat = EmojiCompat.get();
    if (emojiCompat.getLoadState() == 1) {
      return new ImmutableBool(true);
    }
    MutableState deferredCompat = nj1.B(false);
    LoadStateCallback listener = new LoadStateCallback(deferredCompat, this);
    // Once loading has ended (success or failure) the listener is posted to the main handler.
    emojiCompat.registerInitCallback(listener);
    return deferredCompat;
  }

  /**
   * Scans for consecutive ID3 tags at the peek position, decoding only the first into Metadata and
   * stepping over the later ones, then leaves the peek position just after all tags found;
   * maxSkips bounds how many single-byte slides the scan may make before a tag.
   */
  public Metadata readId3Metadata(ExtractorInput extractorInput, Id3Decoder.FramePredicate framePredicate, int maxSkips) throws IOException {
    ParsableByteArray parsableByteArray = (ParsableByteArray) this.state;
    int totalFramesLength = 0;
    Metadata metadata = null;
    while (true) {
      int skipped = 0;
      while (true) {
        int offset = skipped % 10;
        int end = offset + 10;
        int frameHeaderSize = 10;
        // The peek window wraps around: keep the last nine bytes at the front.
        if (offset == 0 && skipped != 0) {
          byte[] data = parsableByteArray.getData();
          System.arraycopy(data, 10, data, 0, 9);
        }
        boolean unsignedIntFrameSizeHack = true;
        int readLength;
        // Example: the first pass peeks ten bytes into indices 0 to 9; with skipped 3 the window
        // is indices 3 to 12 and only the byte at index 12 is peeked; with skipped 10 the copy
        // moves indices 10 to 18 to the front and the new byte lands at index 9.
        if (skipped == 0) {
          readLength = 10;
        } else {
          readLength = 1;
        }
        try {
          if (false) {
            throw (EOFException) null;
          }
          extractorInput.peekFully(parsableByteArray.getData(), end - readLength, readLength);
        } catch (EOFException unused) {
          extractorInput.resetPeekPosition();
          extractorInput.advancePeekPosition(totalFramesLength);
          return metadata;
        }
        parsableByteArray.setPosition(offset);
        parsableByteArray.setLimit(end);
        if (parsableByteArray.bytesLeft() < 3) {
          ze2.f(parsableByteArray.getPosition(), parsableByteArray.limit());
          return null;
        }
        int id = parsableByteArray.readUnsignedInt24();
        int tagStart = parsableByteArray.getPosition() - 3; parsableByteArray.setPosition(tagStart);
        // 4801587 is the "ID3" tag identifier.
        if (id == 4801587) {
          parsableByteArray.skipBytes(6);
          int tagLength = parsableByteArray.readSynchSafeInt();
          // Total size is the ten-byte header plus the synchsafe body size, and it is what
          // totalFramesLength grows by for each tag.
          int totalLength = tagLength + 10;
          decodeTag: {
            // Only the first tag is decoded; any later tag has its body stepped over with
            // advancePeekPosition.
            if (metadata == null) {
              byte[] tagData = new byte[totalLength];
              // The ten header bytes come from the window, starting at the tag's first byte, and
              // the body is peeked straight after them.
              System.arraycopy(parsableByteArray.getData(), tagStart, tagData, 0, 10);
              extractorInput.peekFully(tagData, 10, tagLength);
              ArrayList frames = new ArrayList<>();
              ParsableByteArray id3Data = new ParsableByteArray(tagData, totalLength);
              Id3Header frameHeader;
              decodeHeader: {
                if (id3Data.bytesLeft() < 10) {
                  ValueFactory2.logWarning("Id3Decoder", "Data too short to be an ID3 tag");
                  frameHeader = null;
                } else {
                  int headerId = id3Data.readUnsignedInt24();
                  if (headerId == 4801587) {
                    int majorVersion = id3Data.readUnsignedByte();
                    id3Data.skipBytes(1);
                    int flags = id3Data.readUnsignedByte();
                    int framesSize = id3Data.readSynchSafeInt();
                    // Flag 0x40 marks compression for version 2, where the tag is dropped, and an
                    // extended header for versions 3 and 4, whose size is removed from framesSize:
                    // a plain int plus its own four bytes in version 3, or a synchsafe size that
                    // already counts itself in version 4.
                    if (majorVersion == 2) {
                      if ((flags & 0x40) != 0) {
                        ValueFactory2.logWarning("Id3Decoder", "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                        frameHeader = null;
                        break decodeHeader;
                      }
                    } else if (majorVersion == 3) {
                      if ((flags & 0x40) != 0) {
                        int extendedHeaderSize = id3Data.readInt();
                        id3Data.skipBytes(extendedHeaderSize);
                        framesSize -= extendedHeaderSize + 4;
                      }
                    } else {
                      if (majorVersion != 4) {
                        WarningLog.warnWithValue("Skipped ID3 tag with unsupported majorVersion=", majorVersion, "Id3Decoder");
                        frameHeader = null;
                        break decodeHeader;
                      }
                      if ((flags & 0x40) != 0) {
                        int extendedHeaderSize = id3Data.readSynchSafeInt();
                        id3Data.skipBytes(extendedHeaderSize - 4);
                        framesSize -= extendedHeaderSize;
                      }
                      // In version 4 flag 0x10 means a ten-byte footer, which does not count
                      // toward the frames.
                      if ((flags & 0x10) != 0) {
                        framesSize -= 10;
                      }
                    }
                    // The unsynchronisation flag is honoured here only below version 4.
                    boolean isUnsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                    frameHeader = new Id3Header(majorVersion, framesSize, isUnsynchronized);
                  } else {
                    ValueFactory2.logWarning("Id3Decoder", "Unexpected first three bytes of ID3 tag header: 0x".concat(String.format("%06X", Integer.valueOf(headerId))));
                    frameHeader = null;
                  }
                }
              }
              if (frameHeader != null) {
                short version = frameHeader.majorVersion;
                int framesStart = id3Data.getPosition();
                // Version 2 frames have six-byte headers instead of ten.
                if (version == 2) {
                  frameHeaderSize = 6;
                }
                int framesLength = frameHeader.framesSize;
                if (frameHeader.isUnsynchronized) {
                  framesLength = ValueFactory2.removeUnsynchronization(framesLength, id3Data);
                }
                id3Data.setLimit(framesStart + framesLength);
                // The first check passes false as its last argument and, if it succeeds, frames
                // are decoded with the hack off; only version 4 retries with true and keeps the
                // hack on; if both checks fail the metadata is null, though the tag's length still
                // counts.
                if (!ValueFactory2.validateFrames(id3Data, version, frameHeaderSize, false)) {
                  if (version != 4 || !ValueFactory2.validateFrames(id3Data, 4, frameHeaderSize, true)) {
                    WarningLog.warnWithValue("Failed to validate ID3 tag with majorVersion=", version, "Id3Decoder");
                    metadata = null;
                    break decodeTag;
                  }
                } else {
                  unsignedIntFrameSizeHack = false;
                }
                // Frames are decoded until fewer bytes than a frame header remain; null frames are
                // dropped.
                while (id3Data.bytesLeft() >= frameHeaderSize) {
                  Id3Frame frame = ValueFactory2.decodeFrame(version, id3Data, unsignedIntFrameSizeHack, frameHeaderSize, framePredicate);
                  if (frame != null) {
                    frames.add(frame);
                  }
                }
                metadata = new Metadata(frames);
              } else {
                metadata = null;
              }
            } else {
              extractorInput.advancePeekPosition(tagLength);
            }
          }
          totalFramesLength += totalLength;
          // Leaving the inner loop starts the outer loop again with skipped at 0, looking for
          // another tag right after this one.
          break;
        }
        // Only a -1 result slides the window by one byte; the first slide grows the buffer to 20
        // bytes so the wrapped window fits, and any other result, or more than maxSkips slides,
        // rewinds the peek position to just past the tags already read.
        if (xk0.J(parsableByteArray.i()) == -1) {
          if (skipped == 0) {
            parsableByteArray.reset(20);
          }
          if (++skipped <= maxSkips) {
            continue;
          }
        }
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(totalFramesLength);
        return metadata;
      }
    }
  }

  /**
   * The code byte always comes first and the float follows only for a non-zero type, so a reader
   * has to read them in the same order.
   */
  public void writeVarLong(long packed) {
    // Type code: 1 and 2 for the two known unit types, 0 otherwise.
    int typeCode = 0;
    long type = xv6.b(packed);
    if (!yv6.a(type, 0)) {
      if (yv6.a(type, 4294967296L)) {
        typeCode = 1;
      } else if (yv6.a(type, 8589934592L)) {
        typeCode = 2;
      }
    }

    writeByte2((byte) typeCode);
    if (!yv6.a(xv6.b(packed), 0)) {
      float value = xv6.c(packed);
      writeFloat2(value);
    }
  }

  /**
   * Both writers need state to be a Parcel.
   */
  public void writeByte2(byte b) {
    ((Parcel) this.state).writeByte(b);
  }
  public void writeFloat2(float f) {
    ((Parcel) this.state).writeFloat(f);
  }


    /**
     * state must be the AnimationConfig; the suspended marker goes back unchanged so the caller's
     * coroutine suspends, and any other result is cast to AnimationOutcome.
     */
    @Override
    public Object computeValue(AnimationHost host, Float f, Float f2, Action action, FrameContinuation continuation) {
        Object animateFloat = GeneralUtils.animateFloat(host, f.floatValue(), Objects2.animationSpec(0.0f, f2.floatValue(),
                28), (AnimationConfig) this.state, action, continuation);
        if (animateFloat == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return animateFloat;
        }
        return (AnimationOutcome) animateFloat;
    }





  /**
   * Kind 8: the cache uses the system clock, minutes as its unit and the default policy, with
   * every argument passed on to its config.
   */
  public MultiKindHolder(int first, int second, int third, int fourth, boolean firstFlag, boolean secondFlag, LoadListener listener) {
    this.kind = 8;
    ClockSource scheduler = ClockSource.SYSTEM;
    CachePolicy policy = CachePolicy.DEFAULT;
    TimeUnit unit = TimeUnit.MINUTES;
    unit.getClass();
    scheduler.getClass();
    this.state = new TimedCache(scheduler, unit, policy, new CacheConfig(scheduler, first, second, third, fourth, firstFlag, secondFlag, listener));
  }



  /**
   * Each String or byte array is sent by a SendTask on the background runner and other values are
   * ignored; afterwards the first pending message, if there is one, is removed from the queue and
   * sent.
   */
  public void appendValues(Object[] objArr) {
    OutboundQueue queue = (OutboundQueue) this.state;
    for (Object obj : objArr) {
      if (obj instanceof String) {
        MessageChannel socket = queue.connection;
        socket.getClass();
        BackgroundRunner.execute(new SendTask(socket, false, (String) obj, (byte) 15));
      } else if (obj instanceof byte[]) {
        MessageChannel socket = queue.connection;
        socket.getClass();
        BackgroundRunner.execute(new SendTask(socket, false, (byte[]) obj, (byte) 16));
      }
    }
    queue.sending = false;
    if (!queue.pending.isEmpty() && !queue.sending) {
      queue.sendNext((QueuedMessage) queue.pending.remove(0));
    }
  }

    /**
     * Kind 9 wraps the collector with adapter mode 1, kind 16 with mode 15 on a vf5, and every
     * other kind with mode 16; the kind 9 and default paths return Unit unless the collection
     * suspended, while kind 16 always returns the suspended marker.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        byte type = this.kind;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (type != 9) {
            if (type != 16) {
                Object result = ((Flow) this.state).collect(new CollectorAdapter(collector, (byte) 16), continuation);
                if (result != coroutineSingletons) {
                    return unit;
                }
                return result;
            }
            ((vf5) this.state).collect(new CollectorAdapter(collector, (byte) 15), continuation);
            return coroutineSingletons;
        }
        Object result = ((kotlinx.coroutines.flow.Flow) this.state).collect(new CollectorAdapter(collector, (byte) 1), continuation);
        if (result != coroutineSingletons) {
            return unit;
        }
        return result;
    }

  /**
   * These session methods all forward to the SessionCore held in state; getClass throws on a null
   * request before it is forwarded.
   */
  @Override
  public boolean accept(SessionRequest request) {
    request.getClass();
    return ((SessionCore) state).accept(request);
  }

  @Override
  public boolean isConnected() {
    return ((SessionCore) state).connection.isOpen();
  }

  @Override
  public io ioChannel() {
    return ((SessionCore) state).ioChannel;
  }

  @Override
  public SessionSnapshot snapshot() {
    return ((SessionCore) state).buildSnapshot();
  }

  @Override
  public boolean release(SessionKey key) {
    return ((SessionCore) state).release(key);
  }

  /**
   * The first argument is ignored; only the second goes to the function.
   */
  @Override
  public Object combine(Object first, Object second) {
    return ((ValueFunction) state).apply(second);
  }

  @Override
  public WorkExecutor executor() {
    return ((SessionCore) state).executor;
  }

  /**
   * Writes a protobuf group: a start-group tag (wire type 3), the message written by the schema
   * through the output's wrapper, then an end-group tag (wire type 4) with the same field number.
   */
  public void writeGroup(int fieldNumber, Object value, Schema schema) {
    CodedOutputStream output = (CodedOutputStream) this.state;
    r1 message = (r1) value;
    output.writeTag(fieldNumber, 3);
    schema.c(output.wrapper, message);
    output.writeTag(fieldNumber, 4);
  }


  /**
   * Kind 26: owner is only null-checked and is not stored; state holds the payload.
   */
  public MultiKindHolder(ScopeOwner owner, Payload payload) {
    this.kind = 26;
    owner.getClass();
    this.state = payload;
  }

  /**
   * Kind 7: setting the output's wrapper to this holder links the two, and writeGroup hands that
   * wrapper to the schema.
   */
  public MultiKindHolder(CodedOutputStream output) {
    this.kind = 7;
    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
    this.state = output;
    output.wrapper = this;
  }

}
