package com.ralsavia.paperlitsp;

import android.app.Application;

import app.di.DaggerAppComponent2;
import app.support.AppInjector;
import storage.IssueStore;

/**
 * The application: creates the injection component before any screen, command or presenter asks for it,
 * injects itself, then has the remote configuration checked in the background; the stored issues are listed.
 */
public class SPApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is published through AppInjector before injecting this application, so
        // anything that reaches AppInjector while injecting or starting up already finds it.
        DaggerAppComponent2 component = new DaggerAppComponent2(this);
        AppInjector.setInjectionComponent(component);
        component.injectSPApplication(this);
        // This runs after injection, so the configuration manager is the component's own instance.
        component.getConfigurationManager().checkForConfigurationUpdates(this, false);
        new IssueStore().load(this);
    }
}
