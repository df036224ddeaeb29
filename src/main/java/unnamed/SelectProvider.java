/*
 * Event naming a provider by id, with equality, hash and text based only on that id.
 */
package unnamed;

public final class SelectProvider implements ScreenEvent, LibraryAction {
  public final String providerId;

  public SelectProvider(String providerId) {
    this.providerId = providerId;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SelectProvider)) {
      return false;
    }
    return Objects2.areEqual(this.providerId, ((SelectProvider) obj).providerId);
  }

  public final int hashCode() {
    return this.providerId.hashCode();
  }

  public final String toString() {
    // Prints as SelectProvider(providerId=...).
    return ObjectUtils.concat3("SelectProvider(providerId=", this.providerId, ")");
  }
}
