/*
 * Stage that only completes the sink when stopped. A shared instance is built with the arguments
 * 0, 0 and 3.
 */
package unnamed;

public final class IdleStage extends BaseStage {
    public static final IdleStage INSTANCE = new IdleStage(0, 0, 3);

    public IdleStage(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void stop(StageContext context, StageInput stageInput, StageSink sink, StageState state, TrackSource trackSource) {
        sink.complete();
    }
}
