/*
 * A ModifierElement that also supplies a SourceConfig2 through getMetadata.
 */
package unnamed;

public interface TimelineProvider extends ModifierElement {
    SourceConfig2 getMetadata();
}
