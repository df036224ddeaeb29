package unnamed;

import androidx.compose.runtime.State;

// A read-only value holder: compose's State.
public interface ValueSource extends State<Object> {
}
