/*
 * Carries one SwitchingProvider in a final field that only the constructor sets.
 */
package unnamed;

public final class ResultHolder {
    public final SwitchingProvider result;

    public ResultHolder(SwitchingProvider result) {
        this.result = result;
    }
}
