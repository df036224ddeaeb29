/*
 * Carries one float and pushes it into the object it is given. accept sets a playback settings
 * model's speed when kind is 3 and its level otherwise. apply sets a progress state's progress.
 */
package unnamed;

public final class FloatSetter implements Consumer, Action2 {
    public final byte kind;
    public final float value;

    public FloatSetter(float value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object o) {
        byte kind = this.kind;
        float value = this.value;
        PlaybackSettingsModel viewModel = (PlaybackSettingsModel) o;
        // Only kind 3 selects setSpeed; every other kind value, including ones never listed, goes
        // to setLevel.
        switch (kind) {
            case 3:
                    viewModel.setSpeed(value);
                    break;
            default:
                    viewModel.setLevel(value);
                    break;
        }
    }

    @Override
    public void apply(Object o) {
        byte kind = this.kind;
        float value = this.value;
        // The argument is cast without a check, so apply accepts only a ProgressState and accept
        // only a PlaybackSettingsModel.
        ProgressState progress = (ProgressState) o;
        switch (kind) {
            case 0:
                progress.setProgress(value);
                break;
            case 1:
                progress.setProgress(value);
                break;
            default:
                progress.setProgress(value);
        }
    }
}
