/*
 * Builds one SwitchingProvider per field, 50 in all: 35 view-model providers and 15
 * assisted-factory providers. Each is given the inherited component, this component, an index and
 * kind byte 1. The indices are not contiguous: view models use 0 to 22 and a scattered set from 39
 * to 68, while assisted factories take 23 to 37. The constructor itself only passes the
 * singleton's component up and stores the retained component.
 */
package unnamed;

import javax.inject.Provider;

/** The view model component: a provider per view model and per assisted factory (SwitchingProvider indices 0..38). */
public final class ViewModelComponentImpl extends ModuleHolder implements ViewModelMapsEntryPoint {
    /**
     * Assigned only after every provider initialiser below has run, so it is still null while they
     * are built; the providers are handed this, not retained.
     */
    public final RetainedComponent retained;
    /**
     * Index 0 is the first view-model slot; up to viewModelProvider23, index 22, each field name's
     * number is the index plus one.
     */
    public final Provider viewModelProvider1 = new SwitchingProvider(component, this, 0, (byte) 1);
    public final Provider viewModelProvider2 = new SwitchingProvider(component, this, 1, (byte) 1);
    public final Provider viewModelProvider3 = new SwitchingProvider(component, this, 2, (byte) 1);
    public final Provider viewModelProvider4 = new SwitchingProvider(component, this, 3, (byte) 1);
    public final Provider viewModelProvider5 = new SwitchingProvider(component, this, 4, (byte) 1);
    public final Provider viewModelProvider6 = new SwitchingProvider(component, this, 5, (byte) 1);
    public final Provider viewModelProvider7 = new SwitchingProvider(component, this, 6, (byte) 1);
    public final Provider viewModelProvider8 = new SwitchingProvider(component, this, 7, (byte) 1);
    public final Provider viewModelProvider9 = new SwitchingProvider(component, this, 8, (byte) 1);
    public final Provider viewModelProvider10 = new SwitchingProvider(component, this, 9, (byte) 1);
    public final Provider viewModelProvider11 = new SwitchingProvider(component, this, 10, (byte) 1);
    public final Provider viewModelProvider12 = new SwitchingProvider(component, this, 11, (byte) 1);
    public final Provider viewModelProvider13 = new SwitchingProvider(component, this, 12, (byte) 1);
    public final Provider viewModelProvider14 = new SwitchingProvider(component, this, 13, (byte) 1);
    public final Provider viewModelProvider15 = new SwitchingProvider(component, this, 14, (byte) 1);
    public final Provider viewModelProvider16 = new SwitchingProvider(component, this, 15, (byte) 1);
    public final Provider viewModelProvider17 = new SwitchingProvider(component, this, 16, (byte) 1);
    public final Provider viewModelProvider18 = new SwitchingProvider(component, this, 17, (byte) 1);
    public final Provider viewModelProvider19 = new SwitchingProvider(component, this, 18, (byte) 1);
    public final Provider viewModelProvider20 = new SwitchingProvider(component, this, 19, (byte) 1);
    public final Provider viewModelProvider21 = new SwitchingProvider(component, this, 20, (byte) 1);
    public final Provider viewModelProvider22 = new SwitchingProvider(component, this, 21, (byte) 1);
    public final Provider viewModelProvider23 = new SwitchingProvider(component, this, 22, (byte) 1);
    /**
     * From here each field name's number is 14 below its index: viewModelProvider53 gets 67 and
     * viewModelProvider25 gets 39; declaration order follows neither.
     */
    public final Provider viewModelProvider53 = new SwitchingProvider(component, this, 67, (byte) 1);
    public final Provider viewModelProvider54 = new SwitchingProvider(component, this, 68, (byte) 1);
    public final Provider viewModelProvider44 = new SwitchingProvider(component, this, 58, (byte) 1);
    // Playback: the player's view model.
    public final Provider viewModelProvider33 = new SwitchingProvider(component, this, 47, (byte) 1);
    // account admin
    public final Provider viewModelProvider48 = new SwitchingProvider(component, this, 62, (byte) 1);
    public final Provider viewModelProvider49 = new SwitchingProvider(component, this, 63, (byte) 1);
    public final Provider viewModelProvider50 = new SwitchingProvider(component, this, 64, (byte) 1);
    public final Provider viewModelProvider51 = new SwitchingProvider(component, this, 65, (byte) 1);
    public final Provider viewModelProvider29 = new SwitchingProvider(component, this, 43, (byte) 1);
    public final Provider viewModelProvider30 = new SwitchingProvider(component, this, 44, (byte) 1);
    public final Provider viewModelProvider37 = new SwitchingProvider(component, this, 51, (byte) 1);
    public final Provider viewModelProvider25 = new SwitchingProvider(component, this, 39, (byte) 1);
    /**
     * Assisted factories fill indices 23 to 37, between the first view-model run and the later
     * ones; each name's number is the index minus 22, so assistedFactoryProvider1 gets 23.
     */
    public final Provider assistedFactoryProvider1 = new SwitchingProvider(component, this, 23, (byte) 1);
    public final Provider assistedFactoryProvider2 = new SwitchingProvider(component, this, 24, (byte) 1);
    public final Provider assistedFactoryProvider3 = new SwitchingProvider(component, this, 25, (byte) 1);
    public final Provider assistedFactoryProvider4 = new SwitchingProvider(component, this, 26, (byte) 1);
    public final Provider assistedFactoryProvider5 = new SwitchingProvider(component, this, 27, (byte) 1);
    public final Provider assistedFactoryProvider6 = new SwitchingProvider(component, this, 28, (byte) 1);
    public final Provider assistedFactoryProvider7 = new SwitchingProvider(component, this, 29, (byte) 1);
    public final Provider assistedFactoryProvider8 = new SwitchingProvider(component, this, 30, (byte) 1);
    public final Provider assistedFactoryProvider9 = new SwitchingProvider(component, this, 31, (byte) 1);
    public final Provider assistedFactoryProvider10 = new SwitchingProvider(component, this, 32, (byte) 1);
    public final Provider assistedFactoryProvider11 = new SwitchingProvider(component, this, 33, (byte) 1);
    public final Provider assistedFactoryProvider12 = new SwitchingProvider(component, this, 34, (byte) 1);
    public final Provider assistedFactoryProvider13 = new SwitchingProvider(component, this, 35, (byte) 1);
    public final Provider assistedFactoryProvider14 = new SwitchingProvider(component, this, 36, (byte) 1);
    public final Provider assistedFactoryProvider15 = new SwitchingProvider(component, this, 37, (byte) 1);

    public ViewModelComponentImpl(SingletonComponent singleton, RetainedComponent retained) {
        // Java runs this super call before the field initialisers above, so the component they
        // pass is whatever the ModuleHolder constructor left from singleton.singletonComponent.
        super(singleton.singletonComponent);
        this.retained = retained;
    }
}
