/*
 * Abstract subclass of ComposeHelpers that declares no members of its own.
 */
package unnamed;

public abstract class AbstractMediaBase extends ComposeHelpers {
}
