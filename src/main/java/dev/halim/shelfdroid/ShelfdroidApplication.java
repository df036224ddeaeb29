package dev.halim.shelfdroid;

import android.app.Application;
import unnamed.AppComponent;

/** The application: builds the singleton component that activities and services are injected from. */
public class ShelfdroidApplication extends Application {
    public AppComponent component;

    @Override
    public void onCreate() {
        component = new AppComponent(this);
        super.onCreate();
    }
}
