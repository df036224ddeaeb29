package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** androidx.lifecycle.ViewModelProvider.Factory. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
