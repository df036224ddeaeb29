/*
 * Declares four named outcome constants, without fields or methods.
 */
package unnamed;

public enum SelectionOutcome {
  SUCCESSFUL,

  REREGISTER,

  CANCELLED,

  ALREADY_SELECTED
}
