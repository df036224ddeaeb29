/*
 * Exposes one shared DefaultConfig, created when the class first loads.
 */
package unnamed;

public abstract class Defaults {
	public static final DefaultConfig instance = new DefaultConfig();
}
