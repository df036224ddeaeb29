package unnamed;

import androidx.lifecycle.ViewModel;

/** androidx.lifecycle.ViewModel, the base of the app's view models. */
public abstract class BaseViewModel extends ViewModel {
}
