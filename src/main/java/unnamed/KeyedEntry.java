/*
 * Holds a key function and a ContentFunction value, exposing the key through Keyed; equality stays
 * identity-based.
 */
package unnamed;

public final class KeyedEntry implements Keyed
{
    public final ContentFunction value;
    public final pf2 key;
    
    public KeyedEntry ( final pf2 key , final ContentFunction value ) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public pf2 getKey()
    {
        return key;
    }
}
