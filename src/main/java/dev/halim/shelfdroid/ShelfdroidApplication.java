package dev.halim.shelfdroid;

import android.app.Application;
import unnamed.AppComponent;
import unnamed.ComponentManager;

/** The application: builds the singleton component that activities and services are injected from. */
public class ShelfdroidApplication extends Application implements ComponentManager {
    public AppComponent component;

    @Override
    public void onCreate() {
        component = new AppComponent(this);
        super.onCreate();
    }

    @Override
    public Object generatedComponent() {
        return component;
    }
}
