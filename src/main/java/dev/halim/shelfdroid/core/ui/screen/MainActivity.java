package dev.halim.shelfdroid.core.ui.screen;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import unnamed.AppCore;
import unnamed.DispatchLambda;
import unnamed.ModuleRegistry;
import unnamed.ShelfComposeView;

// The app's activity: hosts the root screen in a ShelfComposeView.
public class MainActivity extends ComponentActivity {
    public static final int ROOT_INDEX = 0;
    public ModuleRegistry settingsRepository;
    public AppCore authStateRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShelfComposeView view = new ShelfComposeView(this);
        DispatchLambda root = new DispatchLambda(this, (byte) 0);
        view.setContent((composer, changed) -> root.invoke(composer, changed));
        setContentView(view);
    }
}
