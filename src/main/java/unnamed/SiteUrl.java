/*
 * Parsed site address that keeps its parts and precomputes origin and full url, then resolves
 * relative paths with optional queries against them, either by plain string concatenation or
 * through java.net.URI. A relative path loses its fragment, its own query is merged with an extra
 * query using '&', and its path is joined to the base path by PathOps.joinPath.
 */
package unnamed;

import java.net.URI;

public final class SiteUrl
{
    public final String scheme;
    public final String host;
    public final int    port;
    public final String path;
    public final String url;
    public final String origin;
    
    public SiteUrl ( final int port , final String scheme , final String host , final String path )
    {
         this.scheme = scheme;
         this.host   = host;
         this.port   = port;
         this.path   = path;
         final StringBuilder stringBuilder = new StringBuilder(scheme).append ( "://" ).append ( host );
         if ( port != -1 ) {
             stringBuilder.append ( ":" + port );
         }
         this.origin  = stringBuilder.toString();
         // An empty path makes url identical to origin; otherwise the path is appended unchanged.
         this.url     = this.path.length () == 0 ? this.origin : this.origin.concat ( this.path );
    }
    
    public String buildUrl ( String pathAndOrQuery , final String query ) {
        final String withoutFragment = TextOps.substringBefore ( pathAndOrQuery , "#" );
        String path = TextOps.substringBefore ( withoutFragment , "?" );
        if ( TextOps.isBlank(path) ) {
            path = "/";
        }
        final String query2 = TextOps.substringAfter ( withoutFragment , "?" , "" );
        // With "a?x=1#top" and query "y=2", path is "a" and the joined query is "x=1&y=2"; a blank
        // query in the path is dropped, as is a null extra query.
        String resolvedQuery = IterableOps.joinToString(ListOps.listOfNotNull(new String[]{(TextOps.isBlank(query2) ? null : query2),query}),"&",null,null,null,62);
        String encodedQuery;
        // When no query is left the '?' is omitted entirely.
        if ( !TextOps.isBlank ( resolvedQuery ) ) encodedQuery = resolvedQuery;
        else encodedQuery = null;
        path = PathOps.joinPath ( this.path , path );
        final StringBuilder stringBuilder = new StringBuilder ( this.origin ).append ( path );
        if ( encodedQuery != null ) {
            stringBuilder.append ( '?' );
            stringBuilder.append ( encodedQuery );
        }
        return stringBuilder.toString ();
    }
    
    public String buildUri ( final String relativePath , final String unencodedQuery ) {
        try {
            final String withoutFragment = TextOps.substringBefore ( relativePath , "#" );
            final String unencodedRelativePath = TextOps.substringBefore ( withoutFragment , "?" );
            final String unencodedRelativePath2 = TextOps.isBlank ( unencodedRelativePath ) ? "/" : unencodedRelativePath;
            final String unencodedQuery2 = TextOps.substringAfter ( withoutFragment , "?" , "" );
            final String unencodedQuery3 = IterableOps.joinToString(ListOps.listOfNotNull(new String[]{(TextOps.isBlank(unencodedQuery2) ? null : unencodedQuery2),unencodedQuery}),"&",null,null,null,62);
            String encodedQuery2;
            if ( !TextOps.isBlank ( unencodedQuery3 ) ) encodedQuery2 = unencodedQuery3;
            else encodedQuery2 = null;
            // The multi-argument URI constructor quotes illegal characters and toASCIIString
            // escapes non-ASCII ones, so this result can differ from buildUrl for the same input;
            // port -1 again means no port.
            return new URI ( this.scheme , null , this.host , this.port , PathOps.joinPath ( this.path , unencodedRelativePath2 ), encodedQuery2, null).toASCIIString();
        } catch ( Throwable thrown ) {
            // Any failure, including the checked URISyntaxException, leaves unwrapped; sneakyThrow
            // never returns, and the throw only ends the statement.
            throw sneakyThrow ( thrown );
        }
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow ( final Throwable thrown ) throws T {
        throw (T) thrown;
    }
    
    public static final SiteUrl HOME_URL;
    
    static
    {
        // Built from a fixed address while the class initializes; a null parse result goes to
        // Failures.illegalState before the assignment.
        final SiteUrl parse = AppFunctions.parseSiteUrl ( "https://listen.example/" );
        if ( parse == null ) {
            Failures.illegalState ( "Required value was null." );
        }
        HOME_URL = parse;
    }
}
