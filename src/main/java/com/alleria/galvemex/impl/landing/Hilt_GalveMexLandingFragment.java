/*
 * Wires dependencies into the landing fragment during attach. Both onAttach overloads build the
 * context wrapper on first use and then run inject, which sets the theme, analytics tracker and a
 * second tracker field just once. inject gets its component through a component manager created
 * lazily and guarded by a lock. getContext and onGetLayoutInflater expose wrappers tied to this
 * fragment.
 */
package com.alleria.galvemex.impl.landing;

import landing.GalveMexLandingFragment_GeneratedInjector;

import app.braze.BrazeTracker;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.theme.ThemeMarker;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.Preconditions;

/**
 * Base for GalveMexLandingFragment; inject casts this to that type, so no other
 * subclass works.
 */
public abstract class Hilt_GalveMexLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    /**
     * Assigned only inside the lock; volatile makes the fast unlocked read in getComponentManager
     * safe to trust once non-null.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Fixed when the wrapper is first built; it decides whether getContext returns null or the
     * wrapper once the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents the second onAttach overload, or a later attach, from assigning the fields again.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Double-checked creation: the lock is taken only while no manager exists, and the recheck
     * inside it prevents a duplicate.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private ContextWrapper componentContext;

    /**
     * A no-op after the first call, so the wrapper and flag always reflect the first attach.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows the first attach, when there is no wrapper, and reattaching to the same activity;
        // a different activity fails the state check.
        boolean z = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], z);
        initializeComponentContext();
        inject();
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
        // Returning null here when the flag is false keeps a detached fragment from exposing its
        // old wrapper.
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
    public Hilt_GalveMexLandingFragment(String featureTag) {
        super(featureTag);
    }

    /**
     * Sets injected first, so a throw from any lookup below still counts as done and is not
     * retried on the next attach.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The component must implement both GalveMexLandingFragment_GeneratedInjector and
        // FeatureComponent for the two casts to succeed.
        GalveMexLandingFragment_GeneratedInjector injector = (GalveMexLandingFragment_GeneratedInjector) generatedComponent();
        GalveMexLandingFragment fragment = (GalveMexLandingFragment) this;
        WalletWidgetComponent appModule = ((FeatureComponent) injector).appModule;
        fragment.appConfiguration = (ThemeMarker) appModule.widgetPreferences.get();
        fragment.eventTracker = appModule.createUserAnalyticsTracker();
        // Unlike the sibling fragments, this one takes a second tracker from appModule instead of
        // a browser launcher.
        fragment.brazeTracker = (BrazeTracker) appModule.brazeTracker.get();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than modifies the inflater, pairing it with a wrapper built from that
        // inflater and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
