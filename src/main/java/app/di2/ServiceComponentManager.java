/*
 * Lazily builds a ModuleComponent for one Service from the application-level
 * WalletWidgetComponent, which it gets from the service's Application. The Application must
 * implement GeneratedComponentManager, or checkState rejects it with the class name in the
 * message.
 */
package app.di2;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ModuleComponent;
import app.di.WalletWidgetComponent;
import android.app.Service;
import ui.Preconditions;

public final class ServiceComponentManager implements GeneratedComponentManager {
    public ModuleComponent component;
    public final Service service;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        // No lock guards this check. The component is created on the first call and reused on
        // every call after it.
        if (this.component == null) {
            Application application = this.service.getApplication();
            Preconditions.checkState("Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", new Object[]{application.getClass()}, application instanceof GeneratedComponentManager);
            this.component = new ModuleComponent(((WalletWidgetComponent) ((GeneratedComponentManager) application).generatedComponent()).self);
        }
        return this.component;
    }
}
