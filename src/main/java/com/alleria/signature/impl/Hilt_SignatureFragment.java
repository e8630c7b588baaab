/*
 * Provides Hilt wiring for a package-private BaseFragment subclass that must, at runtime, be a
 * SignatureFragment. Attaching builds one context wrapper tied to this fragment. It then injects
 * three fields once, reading them from the feature component that a lazily created
 * FragmentComponentManager returns. getContext and onGetLayoutInflater both hand out contexts that
 * wrap this fragment. Guards on componentContext and injected make repeated attach calls harmless.
 */
package com.alleria.signature.impl;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;

import app.browser.launcher.BrowserLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

abstract class Hilt_SignatureFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built once, on the first attach or getContext call; onAttach(Activity) later checks that its
     * activity matches the one being attached.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile plus the lock below give double-checked lazy creation, so every caller sees a
     * single, fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Captured at the same time componentContext is built; when true, getContext returns the
     * wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag keeps the fields from being assigned
     * twice.
     */
    private boolean injected = false;

    public Hilt_SignatureFragment(final String screenName) {
        super(screenName);
    }


    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so two threads racing past the outer check create only
                // one manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // A first attach has no wrapper yet and always passes; a repeat attach passes only if the
        // wrapper's activity is the same instance as the new one.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            b = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext because the overridden getContext re-enters this method and
            // would recurse while the wrapper is null.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host context and the flag off means null is returned, matching an unattached
        // fragment, rather than the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the generated component implements
            // SignatureComponent, and then FeatureComponent for the appModule read.
            final SignatureComponent signatureComponent = (SignatureComponent)this.generatedComponent();
            // The concrete fragment must be a SignatureFragment; its three fields are assigned
            // directly.
            final SignatureFragment signatureFragment = (SignatureFragment)this;
            final WalletWidgetComponent appModule = ((FeatureComponent)signatureComponent).appModule;
            signatureFragment.appConfiguration = (ThemeMarker)appModule.widgetPreferences.get();
            // The tracker is produced by a factory call here, while theme and launcher come from
            // providers.
            signatureFragment.eventTracker = appModule.createUserAnalyticsTracker();
            signatureFragment.intentLauncher = (BrowserLauncher)appModule.browserLauncherProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper means inflated views get this fragment's context
        // instead of the inflater's original one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
