/*
 * Callback interface that receives a single r34 result through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(r34 result);
}
