package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

// An ID3 frame (media3's Id3Frame); label is its frame id.
public abstract class LabeledValue extends Id3Frame {
    public final String label;

    public LabeledValue(String label) {
        super(label);
        this.label = label;
    }
}
