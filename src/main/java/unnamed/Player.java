package unnamed;

/** The player that a PlayerCommand acts on. */
public interface Player {
    void reset();

    void play();

    void pause();

    void resume();

    void next();

    void previous();

    void seekForward();

    void seekBackward();

    void mute();

    void stop();
}
