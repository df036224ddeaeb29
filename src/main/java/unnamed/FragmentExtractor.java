/*
 * Hands the subtitle parser factory and the flag bits unchanged to media3's FragmentedMp4Extractor
 * constructor.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

/** media3's fragmented MP4 extractor. */
public final class FragmentExtractor extends FragmentedMp4Extractor {
    public FragmentExtractor(SubtitleParser.Factory factory, int flags) {
        super(factory, flags);
    }
}
