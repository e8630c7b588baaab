/*
 * Provides Hilt wiring for a BaseFragment subclass that must, at runtime, be a
 * SecurityCheckFragment. On attach, it builds one context wrapper tied to this fragment. It then
 * fills three fields from the feature component, which it gets from a FragmentComponentManager
 * that is created lazily. getContext and onGetLayoutInflater both hand out contexts that wrap this
 * fragment. initializeComponentContext and inject are each guarded by a flag or null check, so the
 * work runs only once even though both onAttach overloads call them.
 */
package com.alleria.securitycheck.impl;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import app.securitycheck.ui.SecurityCheckMarker;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

import app.browser.launcher.BrowserLauncher;

public abstract class Hilt_SecurityCheckFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created once, on the first attach or getContext call, and reused afterwards;
     * onAttach(Activity) compares its activity with the one being attached.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile together with the lock below gives double-checked lazy creation, so concurrent
     * callers all see the same fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the host context at the same moment componentContext is built; when true,
     * getContext returns the wrapper even while the fragment has no host context.
     */
    private boolean disableGetContextFix;
    /**
     * Needed because onAttach(Context) and onAttach(Activity) both call inject.
     */
    private boolean injected = false;

    public Hilt_SecurityCheckFragment(final String screenName) {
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
                // Second check under the lock stops two threads that both passed the first check
                // from each creating a manager.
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
        // Only a repeat attach is checked, when a wrapper already exists; its activity must be the
        // same instance as the one now passed. A first attach always passes.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            b = false;
        }
        // The check receives false only when the existing wrapper belongs to a different activity.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext because this class's getContext calls back into this method
            // and would recurse while componentContext is still null.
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
        // With no host context and the flag off, null is returned, as a plain fragment would,
        // instead of the wrapper.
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
            // Set before any field is assigned, so the later of the two onAttach calls skips this
            // block.
            this.injected = true;
            // The component is cast to SecurityCheckMarker and then to FeatureComponent to read
            // appModule; a component of another type throws ClassCastException.
            final SecurityCheckMarker securityCheckMarker = (SecurityCheckMarker)this.generatedComponent();
            // Throws ClassCastException unless the concrete instance is a SecurityCheckFragment,
            // whose fields receive the values below.
            final SecurityCheckFragment securityCheckFragment = (SecurityCheckFragment)this;
            final WalletWidgetComponent appModule = ((FeatureComponent)securityCheckMarker).appModule;
            securityCheckFragment.appConfiguration = (ThemeMarker)appModule.widgetPreferences.get();
            // The tracker comes from a factory method called during injection, while the other two
            // values come from providers through get().
            securityCheckFragment.eventTracker = appModule.createUserAnalyticsTracker();
            securityCheckFragment.intentLauncher = (BrowserLauncher)appModule.browserLauncherProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context wrapping this fragment rather
        // than the inflater's original context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
