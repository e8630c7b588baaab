/*
 * Base fragment that supplies a dependency component and field injection for WalletMainFragment. A
 * lazily built FragmentComponentManager owns the component, and each onAttach wraps the host
 * context in a FragmentContextWrapper before running inject. Inject copies appConfiguration and
 * eventTracker from the component into the fragment. getContext and onGetLayoutInflater hand out
 * wrapped contexts instead of the raw host one, and the cast in inject requires this to be a
 * WalletMainFragment.
 */
package com.alleria.wallet.core.impl.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di2.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FeatureComponent;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.theme.ThemeMarker;

public abstract class Hilt_WalletMainFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseFragment<I, O> implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Marked volatile so that a thread seeing a non-null manager outside the lock also sees it
     * fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WalletMainFragment(String name) {
        super(name);
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager fragmentComponentManager() {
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
     * Overridable factory hook; fragmentComponentManager calls it at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();

            componentContext = new app.di2.FragmentContextWrapper(baseContext, this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The check passes on a first attach, when no wrapper exists yet, or when the wrapper
        // resolves to the same activity. Otherwise it reports a reattach with a different Context.
        ui.Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While unattached, the base context is null and the flag still holds its default false,
        // so null comes back rather than a wrapper built around a null context.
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

    public void inject() {
        // The flag makes injection one-shot, so repeated calls from either onAttach variant leave
        // the fields untouched.
        if (!injected) {
            injected = true;
            // The same component object is cast to both WalletMainComponent and FeatureComponent,
            // so it must implement both or a ClassCastException follows.
            WalletMainComponent component = (WalletMainComponent) generatedComponent();
            WalletMainFragment fragment = (WalletMainFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) component;
            ThemeMarker themeMarker = 
                    (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            fragment.appConfiguration = themeMarker;
            fragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings, but inflated views get the new wrapper as
        // their context; a fresh wrapper is built on each call.
        return baseLayoutInflater.cloneInContext(
                new app.di2.FragmentContextWrapper(baseLayoutInflater, this));
    }
}
