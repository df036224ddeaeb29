/*
 * UiAction wrapping one transform function; equality and hash both delegate to transform, which
 * therefore must be non-null, and toString labels it UpdateUiState.
 */
package unnamed;

public final class UiStateUpdate implements UiAction
{
    public final pf2 transform;
    
    public UiStateUpdate ( final pf2 transform ) {
        this.transform = transform;
    }
    
    @Override
    public boolean equals ( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof UiStateUpdate ) ) {
            return false;
        }
        // Unlike NodeElement2, equality here uses transform.equals rather than reference identity.
        return transform.equals ( ((UiStateUpdate)o).transform );
    }
    
    @Override
    public int hashCode ()
    {
        return transform.hashCode();
    }
    
    @Override
    public String toString ()
    {
        return "UpdateUiState(transform=" + transform + ')';
    }
}
