/*
 * Scene that shows one NavEntry. It keeps the scene key, that entry, the entries before it, and
 * the entries that SceneUtils.entriesOf derives from the entry. The composable content is built
 * once in the constructor around this scene. Equality, hashing and toString use the four data
 * fields but not content.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation3.runtime.NavEntry;

public final class SinglePaneScene {
    public final ComposableLambda content;
    public final NavEntry entry;
    public final List entries;
    public final Object key;
    public final List previousEntries;

    public SinglePaneScene(Object obj, NavEntry sceneEntry, List list) {
        this.key = obj;
        this.entry = sceneEntry;
        this.previousEntries = list;
        this.entries = SceneUtils.entriesOf(sceneEntry);
        this.content = new ComposableLambdaImpl(-322904035, true, new SceneContent(this, (byte) 1));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SinglePaneScene.class != obj.getClass()) {
            return false;
        }
        SinglePaneScene singlePaneScene = (SinglePaneScene) obj;
        return Objects2.areEqual(this.key, singlePaneScene.key) && Objects2.areEqual(this.entry, singlePaneScene.entry) && this.previousEntries.equals(singlePaneScene.previousEntries) && Objects2.areEqual(this.entries, singlePaneScene.entries);
    }

    public final int hashCode() {
        // Folds key, entry, previousEntries and entries with multiplier 31, so scenes that are
        // equal under equals hash alike.
        int i = this.key.hashCode() * 31;
        int i1 = this.entry.hashCode() * 31 + i;
        int i2 = this.previousEntries.hashCode() * 31 + i1;
        return this.entries.hashCode() * 31 + i2;
    }

    public final String toString() {
        return "SinglePaneScene(key=" + this.key + ", entry=" + this.entry + ", previousEntries=" + this.previousEntries + ", entries=" + this.entries + ")";
    }
}
