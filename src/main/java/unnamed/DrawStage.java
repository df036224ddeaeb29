/*
 * Applies the draw op from input slot 1 to the brush from slot 0 and passes op and result to the
 * sink. The context, state and track provider are not read.
 */
package unnamed;

public final class DrawStage extends BaseStage {
    public static final DrawStage DEFAULT = new DrawStage(0, 2, 1);

    @Override
    public final void execute(StageInput stageInput, StageContext stageContext, StageSink stageSink, StageState stageState, TrackProvider trackProvider) {
        DrawOp drawOp = (DrawOp) stageInput.get(1);
        Brush brush = (Brush) stageInput.get(0);
        // begin and end bracket the single emit, so the sink gets one op-result pair per call.
        stageSink.begin();
        stageSink.emit(drawOp, drawOp.apply(brush));
        stageSink.end();
    }

    public DrawStage(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
