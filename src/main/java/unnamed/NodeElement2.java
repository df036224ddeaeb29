/*
 * Compose modifier element that builds a TransformNode carrying transform and, when the element is
 * updated, pushes the new transform into the existing node instead of creating another.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

final class NodeElement2 extends ModifierNodeElement<ha4>
{
    public final pf2 transform;
    
    public NodeElement2 ( final pf2 transform ) {
        this.transform = transform;
    }
    
    @Override
    public boolean equals ( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof NodeElement2 ) ) {
            return false;
        }
        // Equality is by reference, the same test update uses; identical references always give
        // equal hashes.
        return ((NodeElement2)o).transform == transform;
    }
    
    @Override
    public ha4 create ()
    {
        final TransformNode node = new TransformNode();
        node.transform = transform;
        return node;
    }
    
    @Override
    public int hashCode ()
    {
        return transform.hashCode();
    }
    
    @Override
    public void update ( final ha4 modifierNode ) {
        // The cast assumes the node came from create; onTransformChanged runs only when the
        // reference actually differs.
        final TransformNode node = (TransformNode)modifierNode;
        final pf2 current = node.transform;
        if ( transform != current ) {
            node.transform = transform;
            node.onTransformChanged();
        }
    }
}
