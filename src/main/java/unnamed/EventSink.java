/*
 * Turns each accept(int, int) call into an emitted EventPayload wrapping an EventPair.
 */
package unnamed;

public interface EventSink extends IntListener {
    void emit(Event event);

    @Override
    default void accept(int i, int i2) {
        emit(new EventPayload(new EventPair(i, i2)));
    }

}
