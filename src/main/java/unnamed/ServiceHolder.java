/*
 * Builds its three provider fields at construction. Each is a SwitchingProvider over the component
 * and this holder, with a binding id and group 0.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Activity-retained bindings (SwitchingProvider group 0): the media controller and its session. */
public class ServiceHolder extends ComponentHolder {
    public final Provider token;
    public final Provider connectorProvider;
    public final Provider sessionProvider;

    public ServiceHolder(AppComponent component) {
        // DoubleCheck memoizes, so token and sessionProvider each give one instance per holder,
        // while connectorProvider is unwrapped and resolves anew on each get.
        this.token = DoubleCheck.provider(new SwitchingProvider(component, this, 2, (byte) 0));
        this.connectorProvider = new SwitchingProvider(component, this, 3, (byte) 0);
        this.sessionProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 4, (byte) 0));
    }
}
