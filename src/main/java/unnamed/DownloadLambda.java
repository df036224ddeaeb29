package unnamed;

/** The download-state mapper the component hands DownloadRepository (kind 16 of an R8-merged lambda). */
public final class DownloadLambda {
    public final byte kind;

    public DownloadLambda(byte kind) {
        this.kind = kind;
    }
}
