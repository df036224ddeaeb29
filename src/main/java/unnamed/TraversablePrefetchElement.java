/*
 * Compose modifier element that carries one LazyLayoutPrefetchState. create builds a
 * TraversablePrefetch node holding it, and update moves the current state onto an existing node.
 * equals and hashCode depend only on that state, and Compose compares elements with them when
 * deciding whether an existing node needs update.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Modifier element that attaches a prefetch state to a TraversablePrefetch node.
 */
final class TraversablePrefetchElement extends ModifierNodeElement<ModifierNode> {
   public final LazyLayoutPrefetchState prefetchState;

   public TraversablePrefetchElement(LazyLayoutPrefetchState prefetchState) {
	  super();
	  this.prefetchState = prefetchState;
   }

   @Override
public final boolean equals(Object other) {
	  if (this == other) {
		 return true;
	  } else if (!(other instanceof TraversablePrefetchElement)) {
		 return false;
	  } else {
		 TraversablePrefetchElement that = (TraversablePrefetchElement)other;
		 // Two elements holding equal prefetch states count as the same element.
		 return Objects2.areEqual(this.prefetchState, that.prefetchState);
	  }
   }

   @Override
   public final ModifierNode create() {
	  TraversablePrefetch node = new TraversablePrefetch();
	  node.prefetchState = this.prefetchState;
	  return node;
   }

   /**
    * Casts the node to TraversablePrefetch, so it must be a node this element's create produced.
    */
   @Override
   public final void update(ModifierNode node) {
	  ((TraversablePrefetch) node).prefetchState = this.prefetchState;
   }

   @Override
public final int hashCode() {
	  // Matches equals, which also uses only prefetchState.
	  return this.prefetchState.hashCode();
   }

   @Override
public final String toString() {
	  return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
   }
}
