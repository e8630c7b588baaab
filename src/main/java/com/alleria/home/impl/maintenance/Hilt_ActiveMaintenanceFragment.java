/*
 * Supplies dependency injection and a fragment-scoped context to a BaseFragment subclass. On
 * attach it builds a FragmentContextWrapper around the host, then injects the concrete
 * ActiveMaintenanceFragment with a theme configuration and an analytics tracker from the
 * component. The component comes from a FragmentComponentManager created once under a lock and
 * cached in a volatile field. getContext, the layout inflater and inject all use that per-instance
 * state, and the injected flag stops repeat injection.
 */
package com.alleria.home.impl.maintenance;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.maintenance.MaintenanceCallbacks;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ActiveMaintenanceFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;

    /**
     * Nothing context-related is built here; the wrapper needs the host, which is set only on
     * attach.
     */
    public Hilt_ActiveMaintenanceFragment(String stateTimeoutTag) {
        super(stateTimeoutTag);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached the fragment has no context, unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            // The fix flag turns true only after the wrapper was built, so a null host with the
            // flag set still returns the stored wrapper below.
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is returned unchanged, so view-model creation follows
        // BaseFragment's factory.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Catches a fragment re-attached to a different activity: with a stored wrapper,
        // findActivity must return this activity, otherwise checkState throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Wrapper setup precedes inject, so the component is fetched only once the fragment-bound
        // context is in place.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle onGetLayoutInflater) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(onGetLayoutInflater);
        // The clone keeps the parent inflater's configuration but inflates against a wrapper bound
        // to this fragment.
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // First caller creates the manager under the lock; callers arriving after it see a
        // non-null volatile value and skip locking.
        if (this.componentManager == null) {
            Object mutexObj = this.componentManagerLock;
            synchronized (mutexObj) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
                return this.componentManager;
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    public void inject() {
        // injected flips before the lookup, so any later call returns immediately.
        if (!(this.injected)) {
            this.injected = true;
            // The component must implement MaintenanceCallbacks and FeatureComponent, and the
            // instance must be an ActiveMaintenanceFragment, or a cast below throws
            // ClassCastException.
            MaintenanceCallbacks androidComponent = ((MaintenanceCallbacks) this.generatedComponent());
            ActiveMaintenanceFragment fragment = (ActiveMaintenanceFragment)this;
            FeatureComponent featureComponent = (FeatureComponent)androidComponent;
            // The nested component is read from the appModule field.
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            // Provider value from widgetPreferences is cast to ThemeMarker before being stored on
            // the fragment.
            fragment.appConfiguration = (ThemeMarker)walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.fragmentComponentManager();
    }

    private void initializeComponentContext() {
        // Built once from the first non-detached host context; the fix flag is sampled from that
        // same context.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
