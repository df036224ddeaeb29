/*
 * produceValue takes a Continuation, so Kotlin implementations can suspend and return through it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProducer {

  Object produceValue(ss5 scope, float alpha, Continuation completion);
}
