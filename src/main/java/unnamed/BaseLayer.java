/*
 * An abstract subclass of ComposeHelpers that adds no members.
 */
package unnamed;

public abstract class BaseLayer extends ComposeHelpers {
}
