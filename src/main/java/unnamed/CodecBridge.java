/*
 * Declares operations on Placeable items and sizes along main and cross axes, with results written
 * to a Sink. Implementations hold any state.
 */
package unnamed;

public interface CodecBridge {
    long elapsedTime(int minSize, int maxSize, int crossSize, boolean exact);

    FinishResult finishBuffer(Placeable[] placeables, Sink sink, int start, int[] mainSizes, int mainSize, int crossSize, int[] crossSizes, int from, int to, int count);

    int peekSize(Placeable placeable);

    void process(int totalSize, int[] sizes, int[] positions, Sink sink);

    int queueSample(Placeable placeable);
}
