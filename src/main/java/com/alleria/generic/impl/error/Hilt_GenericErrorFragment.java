/*
 * Gives a BaseFragment subclass its dependency injection and context handling. Attaching builds a
 * FragmentContextWrapper around the host and injects the concrete GenericErrorFragment with a
 * theme configuration and an analytics tracker taken from the component. The component comes from
 * a FragmentComponentManager that fragmentComponentManager creates once under a lock and caches in
 * a volatile field. getContext and the layout inflater hand out the same wrapper, and the injected
 * flag keeps the fields from being set twice.
 */
package com.alleria.generic.impl.error;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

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

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GenericErrorFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;

    /**
     * The constructor leaves the wrapper and the manager null; they are filled lazily on attach or
     * on first call.
     */
    public Hilt_GenericErrorFragment(String stateTimeoutTag) {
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
            return null;
        }
        this.initializeComponentContext();
        // Returns the one wrapper built on first initialization, not a fresh one per call, so
        // callers share the same context object.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // BaseFragment's factory (app.di.ViewModelFactory) builds the view models with the app's component;
        // Hilt's fragment factory needs an entry point the fragment component does not have.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Passing null for componentContext means no attach has run yet; otherwise findActivity on
        // the stored wrapper must equal the new activity, or an IllegalStateException carrying
        // this message is thrown.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle onGetLayoutInflater) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(onGetLayoutInflater);
        // Cloning keeps the parent inflater's settings while replacing its context with a wrapper
        // bound to this fragment.
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Without the inner re-check under the lock, two threads reaching here together could each
        // create a manager and hand out different components.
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

    /**
     * Overriding this changes which manager backs generatedComponent; fragmentComponentManager
     * calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    public void inject() {
        // injected is set before any component lookup, so a second call returns at once even if
        // the first threw part way through.
        if (!(this.injected)) {
            this.injected = true;
            Object androidComponent = this.generatedComponent();
            // Works only when the runtime class is GenericErrorFragment; otherwise the cast throws
            // ClassCastException.
            GenericErrorFragment fragment = (GenericErrorFragment)this;
            FeatureComponent featureComponent = (FeatureComponent)androidComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // widgetPreferences is read through get(), then cast to ThemeMarker.
            fragment.appConfiguration = (ThemeMarker)walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }

    private void initializeComponentContext() {
        // The fix flag is read once here from the current host context and is not re-read on later
        // attaches.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
