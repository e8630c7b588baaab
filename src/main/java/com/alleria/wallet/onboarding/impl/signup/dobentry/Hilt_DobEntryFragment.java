/*
 * Base for the date-of-birth entry screen that links DobEntryFragment to its component and wraps
 * its context. On attach a FragmentContextWrapper is built from the host context, then inject runs
 * once. It resolves the component through a lazily built FragmentComponentManager, viewed as
 * MiscMarker and then FeatureComponent. From there it copies appConfiguration and eventTracker
 * from the shared WalletWidgetComponent. Callers of getContext and inflated views receive the
 * wrapper, not the raw host context.
 */
package com.alleria.wallet.onboarding.impl.signup.dobentry;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import misc.MiscMarker;

import ui.Preconditions;

public abstract class Hilt_DobEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile for the double-checked creation below; the lock object serializes only the first
     * creation.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Makes injection idempotent across the two onAttach entry points.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Lazy, one-time creation: after the first call every caller takes the unlocked path; the
     * recheck under the lock keeps two racing first callers from creating two managers.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager != null) {
            return componentManager;
        }
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set first, so a second attach skips the lookups and keeps the fields already
            // assigned.
            injected = true;
            MiscMarker component = (MiscMarker) generatedComponent();
            BaseFragment fragment = (DobEntryFragment) this;
            // The component is cast in turn to MiscMarker and FeatureComponent; either cast throws
            // ClassCastException if the manager returns another type.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    public Hilt_DobEntryFragment(String layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The null check keeps the first wrapper, and the disable flag is computed from the
            // same first host context.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached fragments report no context unless the disable flag is set; then the wrapper
        // from the first attach is returned instead.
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

    @Override
    public void onAttach(Activity activity) {
        boolean b = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Compares the activity behind the existing wrapper with the one now attaching; only a
        // mismatch makes b false, so a fresh fragment always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a FragmentContextWrapper, so views see this fragment's
        // wrapped context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
