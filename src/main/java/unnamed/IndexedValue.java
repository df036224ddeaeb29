/*
 * Immutable pair of an int position and any value, with equality on both fields and a hash built
 * from both.
 */
package unnamed;

public final class IndexedValue
{
    public final int    index;
    public final Object value;
    
    public IndexedValue ( final int index , final Object value ) {
        this.index = index;
        this.value = value;
    }
    
    @Override
    public boolean equals ( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof IndexedValue ) ) {
            return false;
        }
        final IndexedValue indexedValue = (IndexedValue)o;
        return this.index == indexedValue.index && Equality.areEqual ( this.value , indexedValue.value );
    }
    
    @Override
    public int hashCode () {
        // Integer.hashCode returns the int itself, so the index enters the hash unchanged before
        // the multiply by 31.
        final int hash = Integer.hashCode ( this.index );
        final Object value = this.value;
        int hashCode;
        // A null value hashes as 0, so index 2 with a null value gives 2 * 31 + 0 = 62.
        if ( value == null ) {
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        return hash * 31 + hashCode;
    }
    
    @Override
    public String toString () {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
