/*
 * Wires dependency injection into a BaseFragment subclass. Both onAttach overloads create a
 * FragmentContextWrapper over the host context if none exists and then run inject. inject pulls
 * the generated component from a FragmentComponentManager made on first use and assigns
 * appConfiguration and eventTracker from its singleton component to the BaseFragment fields. The
 * wrapper is cached for the life of the instance and is what getContext returns.
 */
package com.alleria.wallet.savings.impl.edit;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import config.AppConfiguration;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

public abstract class Hilt_SavingsEditFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true after the first inject, so repeated attaches do not inject again.
     */
    private boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            // Requires a component that also implements FeatureComponent and an object that is a
            // SavingsEditFragment; otherwise a ClassCastException escapes with injected already
            // set.
            SavingsEditComponent component = (SavingsEditComponent) generatedComponent();
            BaseFragment fragment = (SavingsEditFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    @Override
    public Context getContext() {
        // Returns null for a detached fragment unless FragmentGetContextFix reported the fix as
        // disabled when the wrapper was built; in that case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to an activity other than the one the cached wrapper resolves to; when
        // no wrapper exists yet, any activity is accepted.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        ui.Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], valid);
        initializeComponentContext();
        inject();
    }

    /**
     * Unlike the Activity overload, this path makes no activity check before building the wrapper
     * and injecting.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called only from componentManager, at most once per instance; it is public and not final, so
     * a subclass can override it to supply a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public Hilt_SavingsEditFragment(String screenName) {
        super(screenName);
    }
}
