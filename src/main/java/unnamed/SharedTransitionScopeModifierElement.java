/*
 * Modifier element that creates an f86 node holding sharedTransitionScope in y. On update, when
 * Objects2.x(scope, previous) returns false, it calls Dispatcher.N with the node and scope.n
 * before replacing y.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

final class SharedTransitionScopeModifierElement extends ModifierNodeElement<ModifierNode> {
    public final y76 sharedTransitionScope;

    public SharedTransitionScopeModifierElement(y76 sharedTransitionScope) {
        this.sharedTransitionScope = sharedTransitionScope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type is unequal, and same-type instances are equal when Objects2.x accepts
        // their scopes. Compose calls update only for an element that is not equal to the previous
        // one.
        if (!(obj instanceof SharedTransitionScopeModifierElement)) {
            return false;
        }
        SharedTransitionScopeModifierElement sharedTransitionScopeModifierElement = (SharedTransitionScopeModifierElement) obj;
        
        if (!Objects2.x(this.sharedTransitionScope, sharedTransitionScopeModifierElement.sharedTransitionScope)) {
            return false;
        }
        return true;
    }
    @Override
    public final ModifierNode create() {
        f86 node = new f86();
        node.y = this.sharedTransitionScope;
        return node;
    }
    @Override
    public final void update(ModifierNode modifierNode) {
        f86 node = (f86) modifierNode;
        y76 previous = node.y;
        y76 scope = this.sharedTransitionScope;
        if (!Objects2.x(scope, previous)) {
            Dispatcher.N(node, scope.n);
        }
        node.y = scope;
    }
    @Override
    public final int hashCode() {
        // Delegates to the scope, so sharedTransitionScope must be non-null for hashing.
        return this.sharedTransitionScope.hashCode();
    }

    @Override
    public final String toString() {
        return "SharedTransitionScopeRootModifierElement(sharedTransitionScope=" + this.sharedTransitionScope + ")";
    }
}
