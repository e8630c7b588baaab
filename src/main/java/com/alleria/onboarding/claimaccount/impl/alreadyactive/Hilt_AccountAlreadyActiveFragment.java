/*
 * Gives AccountAlreadyActiveFragment its dependencies when it attaches to a host. Both onAttach
 * overloads set up a FragmentContextWrapper around the host context and then call inject().
 * inject() reads the FeatureComponent through a lazily created FragmentComponentManager and
 * assigns appConfiguration and eventTracker on the concrete fragment. getContext and each layout
 * inflater hand out wrapped contexts that point back at this fragment. The per-instance state is
 * the wrapper, the manager and a once-only injection flag, and a second attach to another activity
 * fails a state check.
 */
package com.alleria.onboarding.claimaccount.impl.alreadyactive;

import app.di.WalletWidgetComponent;
import app.theme.ThemeMarker;

import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;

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

import app.dialog.state.ParcelableState;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_AccountAlreadyActiveFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Wrapper created on the first attach and kept from then on; getContext hands back this same
     * object.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper. When true, getContext returns the wrapper even once the
     * framework context is null.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() because both attach overloads call it; only the first call assigns fields.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        // The unlocked check avoids locking after creation. Re-checking under the lock keeps two
        // threads from each building a manager, and the volatile field publishes the reference
        // safely across threads.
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
     * A subclass may override this to supply its own manager; the double-checked getter calls it
     * at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @SuppressWarnings("deprecation") // for super.onAttach(Activity)
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        @SuppressWarnings("deprecation")
        ContextWrapper wrappedContext = componentContext;
        // Holds on a first attach, or when the cached wrapper leads to the same activity; a
        // different activity on a later attach fails the check before inject runs.
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
        initializeComponentContext();
        inject();
    }

    public Hilt_AccountAlreadyActiveFragment(String name) {
        super(name);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() directly, because calling the overridden getContext would
            // loop back into this method while the wrapper is still null.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the framework context is gone and the fix is enabled; only with
        // disableGetContextFix true does the wrapper outlive detach.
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
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }
    /**
     * Returns an inflater whose context is wrapped in a {@link FragmentContextWrapper}.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater itself in a fresh FragmentContextWrapper, separate from
        // componentContext.
        return layoutInflater.cloneInContext(
                new FragmentContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            // Flipped before the lookups, so an exception below leaves injection marked done and a
            // later attach will not retry it.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // The cast only succeeds when this instance is an AccountAlreadyActiveFragment;
            // anything else throws ClassCastException.
            AccountAlreadyActiveFragment fragment = (AccountAlreadyActiveFragment) this;
            // Reads the widgetPreferences provider once; its value must be a ThemeMarker, or the
            // cast throws.
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }
}
