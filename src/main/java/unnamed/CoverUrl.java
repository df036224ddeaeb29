/*
 * Immutable EditAction carrying one url string; equality compares url values through
 * Equality.areEqual, while hashCode calls url.hashCode directly, so hashing requires a non-null
 * url.
 */
package unnamed;

public final class CoverUrl implements EditAction
{
    public final String url;
    
    public CoverUrl ( final String url ) {
        this.url = url;
    }
    
    @Override
    public boolean equals ( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof CoverUrl ) ) {
            return false;
        }
        return Equality.areEqual ( url , ((CoverUrl)o).url );
    }
    
    @Override
    public int hashCode ()
    {
        return url.hashCode();
    }
    
    @Override
    public String toString ()
    {
        return pa5.m ( "SetCoverUrl(url=" , url , ")" );
    }
}
