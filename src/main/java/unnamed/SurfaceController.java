/*
 * Holds a surface's source, auto-close flag, threshold and policy. Update and refresh both
 * dispatch the same Task, with code 0, through Dispatcher.
 */
package unnamed;

public final class SurfaceController extends SurfaceBase implements Lifecycle, Observer
{
    public final boolean autoClose;
    public final float threshold;
    public final Policy policy;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Listener listener;
    public final SourceConfig source;

    public SurfaceController(SourceConfig source, boolean autoClose, float threshold, Policy policy)
    {
        this.source = source;
        this.autoClose = autoClose;
        this.threshold = threshold;
        this.policy = policy;
    }

    @Override
    public final void postUpdate()
    {
        Dispatcher.dispatch(this, new Task(this, (byte) 0));
    }

    @Override
    public final void postRefresh()
    {
        Dispatcher.dispatch(this, new Task(this, (byte) 0));
    }
}
