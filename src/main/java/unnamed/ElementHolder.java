/*
 * Wraps one SwitchingProvider, set once at construction and never changed.
 */
package unnamed;

public final class ElementHolder {
   public final SwitchingProvider payload;

   public ElementHolder(SwitchingProvider provider) {
	  super();
	  this.payload = provider;
   }
}
