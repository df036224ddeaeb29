/*
 * Two-value choice between exact and inexact matching.
 */
package unnamed;

public enum MatchMode {
  EXACT,
  INEXACT
}
