package unnamed;

public interface c52 {

    int d(int index);

    /**
     * j and k default to no-ops, so implementers override them only when needed.
     */
    default void j() {
    }

    default void k() {
    }

    void c();

    void a(boolean enabled);

    ke2 b(int index);

    void e();

    int l(int index);

    int f();

    mz6 g();

    ke2 h();

    void i(float value);

    int length();
}
