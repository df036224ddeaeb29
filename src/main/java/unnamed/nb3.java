package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

// Kind 19: a log line's tag, the first group of the pattern found in its message (null where none).
public final class nb3 implements Function1<Object, Object> {
    private final Regex pattern;

    public nb3(Regex pattern, byte kind) {
        this.pattern = pattern;
    }

    @Override
    public Object invoke(Object line) {
        MatchResult match = pattern.find(((LogLine) line).getMessage(), 0);
        return match == null ? null : match.getGroupValues().get(1);
    }
}
