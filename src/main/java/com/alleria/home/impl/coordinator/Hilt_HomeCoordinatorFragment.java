/*
 * Adds dependency injection and a fragment-bound context to a CoordinatorFragment whose type
 * parameters carry the state, event, dialog, view-state, effect and view-model types. Attaching
 * builds a FragmentContextWrapper and then injects the concrete HomeCoordinatorFragment with a
 * theme configuration and an OnboardingLocationsNavigator read from the component. A lazily
 * created FragmentComponentManager, cached under a lock, supplies that component. The view model,
 * effect handling and rendering stay abstract here, so every concrete subclass must supply them.
 */
package com.alleria.home.impl.coordinator;

import app.theme.ThemeMarker;

import app.home.coordinator.WorkplaceMarker;

import app.dialog.state.ViewStateMarker;
import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.DialogType;
import app.dialog.state.ViewState;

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

import com.alleria.navigation.api.base.CoordinatorFragment;

import app.mvi.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import onboarding.OnboardingLocationsNavigator;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeCoordinatorFragment<I extends ParcelableState, O extends ParcelableEvent, SH extends DialogType, VS extends ViewState, A extends Object, E extends ViewStateMarker, VM extends BaseViewModel<SH, VS>> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;

    /**
     * Only the lock and the flag get values; the context wrapper and manager are created later on
     * demand.
     */
    public Hilt_HomeCoordinatorFragment(String stateTimeoutTag) {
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
            // Before any attach both the host context and the fix flag are missing, so this
            // returns null rather than building a wrapper around a null base.
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands back the superclass factory unchanged, so view models come from
        // CoordinatorFragment's factory.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A first attach passes because no wrapper exists yet; a repeat attach must resolve to the
        // same activity or checkState throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Wrapper setup precedes inject, so the component is read only after the fragment-bound
        // context exists.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle onGetLayoutInflater) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(onGetLayoutInflater);
        // Views inflated with the returned clone get a FragmentContextWrapper for this fragment as
        // their context.
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The volatile field plus the re-check inside the lock give a single manager per instance
        // even under concurrent first calls.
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

    @Override
    public abstract VM getViewModel();

    @Override
    public abstract void handleEffect(E abstractSimpleViewStateMarker);


    public void inject() {
        // Set first, so repeated attach calls do not fetch the component or overwrite the fields
        // again.
        if (!(this.injected)) {
            this.injected = true;
            // The component must implement both WorkplaceMarker and FeatureComponent; a missing
            // interface makes one of the casts throw ClassCastException.
            WorkplaceMarker androidComponent = ((WorkplaceMarker) this.generatedComponent());
            HomeCoordinatorFragment fragment = (HomeCoordinatorFragment)this;
            FeatureComponent parse = (FeatureComponent)androidComponent;
            // Here the nested component is taken from the appModule field.
            WalletWidgetComponent walletWidgetComponent = parse.appModule;
            fragment.appConfiguration = (ThemeMarker)walletWidgetComponent.widgetPreferences.get();
            // onboardingLocations is read through get() and cast before it is stored on the
            // fragment.
            fragment.onboardingLocationsNavigator = (OnboardingLocationsNavigator)walletWidgetComponent.onboardingLocations.get();
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.fragmentComponentManager();
    }

    private void initializeComponentContext()
    {
        // Later calls return early, so the wrapper and the fix flag reflect only the first host
        // context seen.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public abstract void renderViewState(VS abstractSimpleViewState);
}
