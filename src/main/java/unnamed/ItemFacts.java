package unnamed;

import androidx.compose.foundation.text.HandleState;

/** What is known about the entry a view shows: the entry itself (may be null) and its kind. */
public interface ItemFacts {
    Item getInfo();

    HandleState getKind();
}
