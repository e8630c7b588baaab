/*
 * Wires dependencies into the fragment subclass when it attaches. On attach it wraps the host
 * context in a FragmentContextWrapper and builds a FragmentComponentManager on first use. It then
 * copies the app configuration and an analytics tracker from the component into the subclass's
 * fields. getContext and onGetLayoutInflater hand out wrapped contexts, so code using the
 * fragment's context sees the component-aware wrapper. The wrapper, the manager and the injected
 * flag are per-instance state shared by these methods, and each is set at most once.
 */
package com.alleria.rewards.impl.galrivia;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import galrivia.GalriViaComponent;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_GalriViaFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_GalriViaFragment(String str) {
        super(str);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built only on the first call, from whatever context the superclass holds
     * then. Later calls keep that first wrapper, so it stays bound to the first host. The
     * get-context flag is read from that same context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public Context getContext() {
        // Without a host the superclass context is null, and null is returned unless the flag read
        // at initialization disables this check. With the flag set, the cached wrapper is returned
        // even with no host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the volatile field lets the common path skip the lock. The
        // second null test inside the lock means two racing threads still end up sharing one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must resolve to this same activity. For example,
        // attaching to activity A and later to activity B makes the condition false and fails the
        // check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper per call gives inflated views the fragment-aware context. cloneInContext
        // keeps the parent inflater's settings.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        // The flag makes injection one-shot, so both onAttach overloads can call this even if one
        // leads to the other.
        if (!this.injected) {
            this.injected = true;
            GalriViaComponent galriViaComponent = (GalriViaComponent) generatedComponent();
            // This cast ties the base to GalriViaFragment; any other subclass gets a
            // ClassCastException here.
            GalriViaFragment galriViaFragment = (GalriViaFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) galriViaComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            galriViaFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            galriViaFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is set up before injecting, because inject reaches the component through the
        // fragment's component manager.
        initializeComponentContext();
        inject();
    }
}
