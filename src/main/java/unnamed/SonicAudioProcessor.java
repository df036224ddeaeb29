/*
 * Changes the playback speed, pitch and sample rate of PCM audio within Media3's AudioProcessor
 * lifecycle by feeding bytes into a SonicEngine and draining its output frames. configure checks
 * the format, and flush makes the configured formats active and builds or clears the engine. After
 * that, queueInput and getOutput alternate, and queueEndOfStream followed by getOutput calls until
 * isEnded drains the tail. queueInput needs the engine that flush creates. Input and output byte
 * counts feed the duration estimate, and reset returns every field to its starting value.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An {@link AudioStage} that uses Sonic to change the speed and pitch of audio.
 */
public final class SonicAudioProcessor implements AudioProcessor {
    /**
     * Minimum number of output bytes before the output rate is used to estimate durations.
     */
    private static final long MIN_OUTPUT_DURATION_MS_FOR_SPEED = 1024;
    /**
     * The threshold within which options are considered equal.
     */
    private static final float FLOAT_OPTIONS_EQUALITY_THRESHOLD = 1E-4f;
    /**
     * Playback multipliers; values within 1e-4 of 1 count as unchanged in isActive.
     */
    public float speed = 1f;
    public float pitch = 1f;
    public AudioFormat inputFormat = AudioFormat.NOT_SET;
    public AudioFormat outputFormat = AudioFormat.NOT_SET;
    // Formats applied at the last flush.
    public AudioFormat activeInputFormat = AudioFormat.NOT_SET;
    public AudioFormat activeOutputFormat = AudioFormat.NOT_SET;
    /**
     * Set by configure. While it is set, each active flush builds a new engine instead of clearing
     * the old one.
     */
    public boolean configured;
    public SonicEngine sonic;
    // Reusable buffer that processed output is written into.
    public ByteBuffer inputBuffer = AudioProcessor.EMPTY_BUFFER;
    // Output waiting to be returned by getOutput().
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    /**
     * Totals since the last flush, used by getDurationAfterProcessorApplied.
     */
    public long inputBytes;
    public long outputBytes;
    /**
     * Set by queueEndOfStream and cleared by flush and reset.
     */
    public boolean ended;

    @Override
    public boolean isActive() {
        // Active only when an output format is set and either speed or pitch is off 1 or the two
        // rates differ. Speed 1.00005 differs by 5e-5, which is below the threshold, so it does
        // not activate the processor on its own.
        return outputFormat.sampleRate != -1
                && (!(Math.abs(speed - 1f) < FLOAT_OPTIONS_EQUALITY_THRESHOLD)
                || !(Math.abs(pitch - 1f) < FLOAT_OPTIONS_EQUALITY_THRESHOLD)
                || outputFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public ByteBuffer getOutput() {
        if (sonic != null) {
            SonicEngine sonic = this.sonic;
            SampleBuffer baseStream = sonic.samples;
            int channelCount = sonic.channelCount;
            Checks.checkState(sonic.outputFrameCount >= 0);
            // Pending output bytes are frames times channels times bytesPerSample; 100 frames, 2
            // channels and 2 bytes give 400.
            int outputSamples = sonic.outputFrameCount * channelCount;
            int targetOutputSize = baseStream.bytesPerSample() * outputSamples;
            if (targetOutputSize > 0) {
                // The buffer is replaced only when too small, by a direct buffer in native byte
                // order; otherwise clear resets it for reuse.
                if (inputBuffer.capacity() < targetOutputSize) {
                    inputBuffer = ByteBuffer.allocateDirect(targetOutputSize).order(ByteOrder.nativeOrder());
                } else {
                    ((Buffer) inputBuffer).clear();
                }
                ByteBuffer target = inputBuffer;
                Checks.checkState(sonic.outputFrameCount >= 0);
                // The buffer holds at least targetOutputSize bytes, so every pending frame fits:
                // min(400 / 4, 100) = 100.
                int framesToWrite = Math.min(target.remaining() / (baseStream.bytesPerSample() * channelCount),
                        sonic.outputFrameCount);
                baseStream.writeFrames(framesToWrite, target);
                sonic.outputFrameCount -= framesToWrite;
                // Shifts any frames left in the engine's sample array down to index 0, so the next
                // write starts at the front.
                System.arraycopy(
                        baseStream.backingArray(),
                        framesToWrite * channelCount,
                        baseStream.backingArray(),
                        0,
                        sonic.outputFrameCount * channelCount);
                ((Buffer) inputBuffer).flip();
                // outputBytes grows by the full target size, which
                // getDurationAfterProcessorApplied compares with the consumed input bytes.
                outputBytes += (long) targetOutputSize;
                outputBuffer = inputBuffer;
            }
        }
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each chunk is handed out once; the next call returns EMPTY_BUFFER unless more output was
        // drained.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public AudioFormat configure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        int encoding = inputFormat.encoding;
        // Only encodings 2 and 4 are accepted; any other encoding throws
        // UnhandledAudioFormatException.
        if (encoding != 2 && encoding != 4) {
            throw new UnhandledAudioFormatException(inputFormat);
        }
        // The output keeps the input rate, channel count and encoding. The new formats take effect
        // only at the next flush.
        int outputSampleRateHz = inputFormat.sampleRate;
        this.inputFormat = inputFormat;
        outputFormat = new AudioFormat(outputSampleRateHz, inputFormat.channelCount, encoding);
        configured = true;
        return outputFormat;
    }

    @Override
    public void queueEndOfStream() {
        if (sonic != null) {
            SonicEngine sonic = this.sonic;
            int inputFrameCount = sonic.inputFrameCount;
            float speed = sonic.speed;
            float pitch = sonic.pitch;
            double rate = sonic.rate * pitch;
            int remainingInputToCopyFrameCount = sonic.remainingInputToCopyFrameCount;
            // Predicts how many frames the remaining input should yield. Unprocessed input is
            // divided by speed/pitch, the copy remainder, accumulated error and pitch frames are
            // added, the total is divided by rate times pitch and rounded by adding 0.5, and
            // pending output is added. With 0 pending output, 1000 input frames, speed 2, pitch 1,
            // rate 1 and zero extras, this gives 500.
            int framesToOutput = sonic.outputFrameCount + (int)
                    (((double) (inputFrameCount - remainingInputToCopyFrameCount) / (speed / pitch)
                            + remainingInputToCopyFrameCount
                            + sonic.accumulatedSpeedAdjustmentError
                            + sonic.pitchFrameCount)
                            / rate
                            + 0.5);
            sonic.accumulatedSpeedAdjustmentError = 0.0;
            SampleBuffer baseStream = sonic.samples;
            // Pad the remaining input with silence so that it can be fully processed.
            int paddingFrames = sonic.silencePadFrames * 2;
            baseStream.ensureCapacity(paddingFrames + inputFrameCount);
            baseStream.fillSilence(inputFrameCount * sonic.channelCount, paddingFrames);
            sonic.inputFrameCount = paddingFrames + sonic.inputFrameCount;
            sonic.processStreamInput();
            // Output produced from the padding is cut back to the predicted count and is never set
            // below zero.
            if (sonic.outputFrameCount > framesToOutput) {
                sonic.outputFrameCount = Math.max(framesToOutput, 0);
            }
            // The input side is cleared so that no leftover frames are processed again.
            sonic.inputFrameCount = 0;
            sonic.remainingInputToCopyFrameCount = 0;
            sonic.pitchFrameCount = 0;
        }
        ended = true;
    }

    @Override
    public boolean isEnded() {
        if (!ended) {
            return false;
        }
        if (sonic != null) {
            SonicEngine sonic = this.sonic;
            Checks.checkState(sonic.outputFrameCount >= 0);
            int outputSamples = sonic.outputFrameCount * sonic.channelCount;
            // Ended means end of stream was queued and no output frames remain in the engine; with
            // no engine, the flag alone decides.
            return sonic.samples.bytesPerSample() * outputSamples == 0;
        }
        return true;
    }

    @Override
    public void flush(AudioProcessor.StreamMetadata options) {
        // Formats and the engine change only while active. Pending output, the byte counters and
        // the ended flag are cleared on every flush.
        if (isActive()) {
            activeInputFormat = inputFormat;
            activeOutputFormat = outputFormat;
            if (configured) {
                // The last argument tells the engine whether the encoding is 4.
                sonic =
                        new SonicEngine(
                                activeInputFormat.sampleRate,
                                activeInputFormat.channelCount,
                                speed,
                                pitch,
                                activeOutputFormat.sampleRate,
                                activeInputFormat.encoding == 4);
            } else {
                // When configured is not set, an existing engine keeps its settings but loses all
                // buffered samples and position state.
                if (sonic != null) {
                    sonic.inputFrameCount = 0;
                    sonic.outputFrameCount = 0;
                    sonic.pitchFrameCount = 0;
                    sonic.oldRatePosition = 0;
                    sonic.newRatePosition = 0;
                    sonic.remainingInputToCopyFrameCount = 0;
                    sonic.prevPeriod = 0;
                    sonic.accumulatedSpeedAdjustmentError = 0.0;
                    sonic.samples.flush();
                }
            }
        }
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        ended = false;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Empty buffers are ignored without touching the counters.
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        SonicEngine sonic = this.sonic;
        // Throws NullPointerException when sonic is null, since queueInput has no engine to feed.
        sonic.getClass();
        inputBytes += (long) inputBuffer.remaining();
        int inLength = inputBuffer.remaining();
        int channelCount = sonic.channelCount;
        SampleBuffer baseStream = sonic.samples;
        // Whole frames are counted from the byte length; 4096 bytes with 2 bytes per sample and 2
        // channels give 1024 frames.
        int frames = inLength / (baseStream.bytesPerSample() * channelCount);
        baseStream.ensureCapacity(frames);
        baseStream.readFrom(inLength, inputBuffer);
        sonic.inputFrameCount += frames;
        sonic.processStreamInput();
    }

    @Override
    public long getDurationAfterProcessorApplied(long inputDurationUs) {
        // Once at least 1024 output bytes exist, the measured ratio of output to consumed input
        // scales the duration. Before that, the duration is inputDurationUs divided by speed.
        if (outputBytes >= MIN_OUTPUT_DURATION_MS_FOR_SPEED) {
            long queuedInputBytes = inputBytes;
            SonicEngine sonic = this.sonic;
            sonic.getClass();
            int pendingInputSamples = sonic.inputFrameCount * sonic.channelCount;
            // Input still waiting in the engine is subtracted, so the ratio uses only consumed
            // bytes.
            long processedInputBytes = queuedInputBytes - sonic.samples.bytesPerSample() * pendingInputSamples;
            int outputSampleRate = activeOutputFormat.sampleRate;
            int inputSampleRate = activeInputFormat.sampleRate;
            long producedOutputBytes = outputBytes;
            // For example, 1,000,000 µs with 2048 output bytes from 4096 processed bytes at equal
            // rates gives 500,000 µs, rounded down. When the rates differ, each side is multiplied
            // by the other side's sample rate.
            return outputSampleRate == inputSampleRate
                    ? AudioTags.scaleLargeValue(inputDurationUs, producedOutputBytes, processedInputBytes, RoundingMode.DOWN)
                    : AudioTags.scaleLargeValue(
                    inputDurationUs,
                    producedOutputBytes * inputSampleRate,
                    processedInputBytes * outputSampleRate,
                    RoundingMode.DOWN);
        } else {
            return (long) ((double) inputDurationUs / (double) speed);
        }
    }

    @Override
    public void reset() {
        // Drops the engine and restores the default speed, pitch and formats, so configure and
        // flush must run again before input can be queued.
        speed = 1f;
        pitch = 1f;
        inputFormat = AudioFormat.NOT_SET;
        outputFormat = AudioFormat.NOT_SET;
        activeInputFormat = AudioFormat.NOT_SET;
        activeOutputFormat = AudioFormat.NOT_SET;
        ByteBuffer emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        inputBuffer = emptyBuffer;
        outputBuffer = emptyBuffer;
        configured = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        ended = false;
    }
}
