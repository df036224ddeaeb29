/*
 * Fixed-size list of primitive longs backed by an array whose first size slots are the elements;
 * get, equals, hashCode and toString read only that prefix, so the array may be longer than size.
 */
package unnamed;

import java.io.Serializable;

public final class LongList implements Serializable
{
    public static final LongList EMPTY;
    public final int size;
    public final long[] values;
    
    /**
     * Keeps the given array reference without copying, so later writes to that array change this
     * list.
     */
    public LongList ( final long[] values , final int size ) {
        this.values = values;
        this.size = size;
    }
    
    public final long get ( final int index ) {
        // The bounds check uses size, not values.length, so slots past size stay out of reach.
        IndexChecks.checkElementIndex ( index , this.size );
        return this.values[ index ];
    }
    
    @Override
    public boolean equals ( final Object o ) {
        if ( o == this ) {
            return true;
        }
        if ( !(o instanceof LongList) ) {
            return false;
        }
        final LongList longList = (LongList)o;
        if ( longList.size != this.size ) {
            return false;
        }
        for ( int i = 0 ; i < this.size ; ++i ) {
            if ( this.get ( i ) != longList.get ( i ) ) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode ()
    {
        int result;
        // Starts at 1 and folds each element as hash * 31 + hashLong(element); the loop update
        // copies hash into result, so an empty list hashes to 1.
        int hash = result = 1;
        for ( int i = 0 ; i < this.size ; ++i , result = hash ) {
            hash = hash * 31 + CallEngine.hashLong ( this.values[ i ] );
        }
        return result;
    }
    
    @Override
    public String toString () {
        final int size = this.size;
        String s;
        if ( size == 0 ) {
            s = "[]";
        }
        else {
            // Five chars per element is only a starting capacity; the builder grows as needed, and
            // [3, 7] prints as "[3, 7]".
            final StringBuilder stringBuilder = new StringBuilder ( size * 5 );
            stringBuilder.append ( '[' );
            final long[] values = this.values;
            stringBuilder.append ( values[ 0 ] );
            for ( int i = 1 ; i < this.size ; ++i ) {
                stringBuilder.append ( ", " );
                stringBuilder.append ( values[ i ] );
            }
            stringBuilder.append ( ']' );
            s = stringBuilder.toString();
        }
        return s;
    }
    
    static {
        EMPTY = new LongList ( new long[0] , 0 );
    }
}
