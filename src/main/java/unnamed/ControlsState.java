package unnamed;

// ControlsState: UI state/event holding its fields (equal by value).
public final class ControlsState {
    public final boolean isPlaying;
    public final boolean isAudio;
    public final boolean hasVideo;
    public final boolean buffering;

    public ControlsState(boolean isPlaying, boolean isAudio, boolean hasVideo, boolean buffering) {
        this.isPlaying = isPlaying;
        this.isAudio = isAudio;
        this.hasVideo = hasVideo;
        this.buffering = buffering;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlsState)) {
            return false;
        }
        ControlsState o = (ControlsState) other;
        return java.util.Objects.equals(isPlaying, o.isPlaying) && java.util.Objects.equals(isAudio, o.isAudio) && java.util.Objects.equals(hasVideo, o.hasVideo) && java.util.Objects.equals(buffering, o.buffering);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(isPlaying, isAudio, hasVideo, buffering);
    }

    @Override
    public String toString() {
        return "ControlsState(isPlaying=" + isPlaying + ", isAudio=" + isAudio + ", hasVideo=" + hasVideo + ", buffering=" + buffering + ")";
    }
}
