/*
 * Animation driver whose stage byte decides what drive does. Stage 1 resets the host directly.
 * Every other stage runs a host animation with a fixed token and a KindDispatcher of a matching
 * kind. Stages outside 0 to 5 act like the default, with token 7 and kind 7.
 */
package unnamed;

public final class PlacementAnimator implements AnimationDriver {
    public final byte stage;
    public final AnimationHost host;

    public PlacementAnimator(AnimationHost host, byte stage) {
        this.stage = stage;
        this.host = host;
    }

    @Override
    public void drive(RenderPass pass, int frameCount) {
        int token;
        KindDispatcher dispatcher;
        switch (stage) {
            case 0:
                token = 11;
                dispatcher = new KindDispatcher((byte) 6);
                break;
            case 1:
                // Returns early, so stage 1 never reaches runAnimation.
                host.reset(pass, frameCount);
                return;
            case 2:
                token = 3;
                dispatcher = new KindDispatcher((byte) 10);
                break;
            case 3:
                token = 12;
                dispatcher = new KindDispatcher((byte) 8);
                break;
            case 4:
                token = 1;
                dispatcher = new KindDispatcher((byte) 5);
                break;
            case 5:
                token = 9;
                dispatcher = new KindDispatcher((byte) 9);
                break;
            default:
                token = 7;
                dispatcher = new KindDispatcher((byte) 7);
                break;
        }
        // Every stage except 1 ends here with the token and dispatcher picked by the switch.
        host.runAnimation(pass, frameCount, token,
                AnimationHost.wrap(dispatcher));
    }
}
