/*
 * Lazily builds a per-fragment dependency component for the barcode scanner fragment and injects
 * four fields into it on attach. These are a theme marker, an event tracker and a browser launcher
 * from the app module, and a permission handler from the feature component. Either onAttach
 * overload first wraps the host context once in a FragmentContextWrapper, which getContext and
 * onGetLayoutInflater then return. The manager is built once under a lock, and injection runs at
 * most once per instance. inject casts this to BarcodeScannerFragment, so only that subclass may
 * extend it.
 */
package com.alleria.scanner.impl.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;
import app.browser.launcher.BrowserLauncher;

import app.permissions.PermissionHandler;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.Preconditions;

public abstract class Hilt_BarcodeScannerFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    private final Object componentManagerLock = new Object();

    /**
     * Volatile so that the double-checked lock below publishes a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Never reset after the first inject, so a repeat onAttach leaves the injected fields alone.
     */
    private boolean injected = false;
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Double-checked locking: the outer test avoids the lock after creation, and the inner test
     * stops two racing threads from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Only a prior wrapper that resolves to another activity clears z. That happens when the
        // instance is reattached to a new host, and checkState then receives false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_BarcodeScannerFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls this method and
            // would return the wrapper instead.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, this returns null unless the fix flag read at first attach is set;
        // otherwise it returns the kept wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // First call builds the component manager; the cast fails if the component does not
            // implement BarcodeScannerComponent.
            BarcodeScannerComponent barcodeScannerComponent = (BarcodeScannerComponent) generatedComponent();
            BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) barcodeScannerComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            barcodeScannerFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            barcodeScannerFragment.eventTracker = walletWidgetComponent.eventTracker();
            barcodeScannerFragment.intentLauncher = (BrowserLauncher) walletWidgetComponent.intentLauncherProvider.get();
            // Unlike the other three fields, the permission handler comes from the feature
            // component's own provider, not the app module.
            barcodeScannerFragment.permissionHandler = (PermissionHandler) featureComponent.permissionHandlerProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper around this fragment's inflater rather than the bare
        // activity context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
