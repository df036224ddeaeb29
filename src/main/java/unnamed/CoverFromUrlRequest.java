/*
 * Serializable request carrying a single url; equality, hash and string form depend on that url
 * alone.
 */
package unnamed;

@SerialModel
public final class CoverFromUrlRequest {
   public final String url;
 
    public CoverFromUrlRequest(String url, int markers) {
        // Bit 0 of markers records that url was present. If it is clear, the field is reported
        // missing through Plugins.throwMissingFieldException with the serial descriptor, and the
        // constructor does not complete.
        if (1 != (markers&1)) {
            Plugins.throwMissingFieldException(markers, 1, Serializers.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = url;
    }

   
    public CoverFromUrlRequest(String url) { 
        this.url = url;
    }

    public static final CoverFromUrlRequestCompanion Companion = new CoverFromUrlRequestCompanion();

   
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoverFromUrlRequest)) return false; CoverFromUrlRequest that = (CoverFromUrlRequest) other;
        
        if (!Objects2.areEqual(url, that.url)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return url.hashCode();
    } 
  
    @Override
    public final String toString() {
        return "CoverFromUrlRequest(url=" + url + ")";
    }
}
