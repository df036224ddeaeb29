package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

/** The subtitle parser factory the extractors are built with. */
public final class ParserFactories {
    public static final SubtitleParser.Factory DEFAULT = SubtitleParser.Factory.UNSUPPORTED;
}
