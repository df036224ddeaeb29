/*
 * Value holder for a scene layout: entries, overlay scenes, the current scene and previous scenes,
 * with field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class SceneState {
   public final SinglePaneScene currentScene;
   public final ArrayList entries;
   public final ArrayList overlayScenes;
   public final ArrayList previousScenes;

   public SceneState(ArrayList arrayList, ArrayList arrayList2, SinglePaneScene singlePaneScene, ArrayList arrayList3) {
      this.entries = arrayList;
      this.overlayScenes = arrayList2;
      this.currentScene = singlePaneScene;
      this.previousScenes = arrayList3;
   }

   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj != null && SceneState.class == obj.getClass()) {
            SceneState sceneState = (SceneState) obj;
            // Lists compare element by element in order; the current scene goes through
            // PrefKeys.areEqual.
            if (this.entries.equals(sceneState.entries) && this.overlayScenes.equals(sceneState.overlayScenes) && PrefKeys.areEqual(this.currentScene, sceneState.currentScene) && this.previousScenes.equals(sceneState.previousScenes)) {
               return true;
            }
            return false;
         }
         return false;
      }
      return true;
   }

   public final int hashCode() {
      // Each of the four hashes is multiplied by 31 exactly once and the products are summed;
      // example: with every hash equal to 1 the result is 124. currentScene must be non-null here
      // because its hashCode is called directly.
      return this.previousScenes.hashCode() * 31 + (this.currentScene.hashCode() * 31 + (this.overlayScenes.hashCode() * 31 + this.entries.hashCode() * 31));
   }

   public final String toString() {
      return "SceneState(entries=" + this.entries + ", overlayScenes=" + this.overlayScenes + ", currentScene=" + this.currentScene + ", previousScenes=" + this.previousScenes + ")";
   }
}
