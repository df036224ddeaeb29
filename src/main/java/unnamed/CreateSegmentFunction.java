/*
 * Exposes BufferedChannels.createSegment as a two-argument callback. Called with a numeric id and
 * the previous ChannelSegment, it returns a new segment with that id, linked to the previous one
 * and sharing its channel.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Callback2 {
  /**
   * Single shared instance describing a two-argument reference to createSegment.
   */
  public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, BufferedChannels.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

  public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    long id = ((Number) obj).longValue();
    ChannelSegment previous = (ChannelSegment) obj2;
    ChannelSegment nullSegment = BufferedChannels.NULL_SEGMENT;
    // Fails with NullPointerException if the previous segment carries no channel.
    return new ChannelSegment(id, previous, Objects.requireNonNull(previous.channel), 0);
  }
}
