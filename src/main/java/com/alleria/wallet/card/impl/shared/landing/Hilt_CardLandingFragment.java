/*
 * Injects a card landing screen's dependencies and gives it a context tied to its own dependency
 * component. Either onAttach overload builds the context wrapper first and then injects, and a
 * flag keeps injection to one run. The component manager is created lazily under a lock, and
 * inject and generatedComponent both read from it. getContext and onGetLayoutInflater hand out
 * wrappers that bind the host context to this fragment.
 */
package com.alleria.wallet.card.impl.shared.landing;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_CardLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Written once under componentManagerLock and read without it; volatile lets the
     * double-checked read in getComponentManager see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Nothing here resets it, so the fields set by inject keep their first values for the life of
     * this instance.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two managers.
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock; a subclass override decides which
     * manager backs the component.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Runs only when the wrapper is first made, so later calls change neither field.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false and this returns null; the flag can only
        // turn true after the wrapper exists, so the other path returns the cached wrapper even
        // once the base context is gone.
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

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceSavedInstance) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceSavedInstance);
        // Views inflated through the clone see this fragment's wrapper rather than the bare host
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null wrapper means a first attach; otherwise the activity found from the stored
        // wrapper must be this same instance, so reattaching to a new activity fails the check.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                valid
        );
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_CardLandingFragment(final String logScreenName) {
        super(logScreenName);
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag turns any later call into a no-op.
        if (this.injected) {
            return;
        }
        this.injected = true;
        final FeatureComponent component = (FeatureComponent) this.generatedComponent();
        BaseFragment cardLandingFragment = (CardLandingFragment) this;
        final WalletWidgetComponent feature = ((FeatureComponent) component).appModule;
        // Preferences come from a provider on the module, while the tracker comes from a create
        // method on it.
        cardLandingFragment.appConfiguration = (ThemeMarker) feature.widgetPreferences.get();
        cardLandingFragment.eventTracker = feature.createUserAnalyticsTracker();
    }
}
