/*
 * A shared singleton stage, built with 0, 1 and 1, that passes whatever ctx.get(0) returns to
 * sink.accept and ignores its other arguments.
 */
package unnamed;

public final class FirstInputCopy extends BaseStage {

    public static final FirstInputCopy INSTANCE = new FirstInputCopy(0, 1, 1);

    @Override
    public final void copyFirstInput(StageContext ctx, StageInput input, StageSink sink, StageState state, TrackProvider provider) {
        sink.accept(ctx.get(0));

    }

    public FirstInputCopy(int first, int second, int third) {
        super(first, second, third);
    }
}
