/*
 * Adapts an items source to a Compose list-item provider. The item count comes from the content,
 * and keys come from the items provider, falling back to the content's own key. Each item renders
 * through Actions.render inside a restartable group. Equality and hashing use only the content
 * field.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableListItemProvider implements ListItemProvider {
   public final ItemsOwner owner;
   public final ItemsContent provider;
   public final ItemsProvider itemsProvider;

   public ComposableListItemProvider(ItemsOwner owner, ItemsSource provider, ItemsProvider itemsProvider) {
      this.owner = owner;
      this.provider = provider;
      this.itemsProvider = itemsProvider;
   }

   @Override
   public final int size() {
      return this.provider.content().size;
   }

   @Override
   public final Object get(int index) {
      // The items provider's key wins; a null key for that index falls back to the content's key,
      // so the returned key is null only when both give null.
      Object key = this.itemsProvider.getKey(index);
      if (key == null) {
         return this.provider.getKey(index);
      }

      return key;
   }

   @Override
   public final void renderItem(int index, Object key, Composer composer, int changed) {
      composer = composer.startRestartGroup(-1201380429);
      // Packs change state per parameter: index uses bit 4 or 2, key 32 or 16, this 256 or 128
      // (changed or unchanged), OR-ed with the caller's flags.
      int dirty = (composer.changed(index) ? 4 : 2) | changed | (composer.changed(key) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
      // The body is skipped only when bits 2, 16 and 128 are all set and bit 1 is clear (masked
      // value 146), meaning index, key and this are all reported unchanged.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         Actions.render(key, index, this.owner.renderState, Lambdas.composable(1142237095, new ItemRenderer(this, index, (byte)5), composer), composer, dirty >> 3 & 14 | 3072 | dirty << 3 & 112);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // On recomposition the scope reruns renderItem with the same index, key and caller flags.
         scope.block = new RecomposeAction((byte)20, index, changed, this, key);
      }
   }

   @Override
   public final int indexOf(Object key) {
      return this.itemsProvider.getIndex(key);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ComposableListItemProvider)) {
         return false;
      } else {
         // Owner and key provider are ignored, so two providers wrapping equal content are equal;
         // hashCode uses the same field to stay consistent.
         ItemsContent other = ((ComposableListItemProvider)o).provider;
         return PrefKeys.equal(this.provider, other);
      }
   }

   @Override
   public final int hashCode() {
      return this.provider.hashCode();
   }
}
