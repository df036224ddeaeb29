/*
 * Names four synchronization states: not yet started, in progress, succeeded and failed.
 */
package unnamed;

public enum SyncState {

    NOT_STARTED,
    SYNCHRONIZING,
    SUCCEEDED,
    FAILED
}
