/*
 * Supplies injected dependencies to MoveFundsBottomSheetFragment, a bottom-sheet dialog fragment
 * that inject expects this to be. Each onAttach overload first wraps the base context once in a
 * FragmentContextWrapper and then runs inject a single time. inject copies the theme configuration
 * and event tracker out of the WalletWidgetComponent held by the FeatureComponent. The component
 * is obtained from a FragmentComponentManager built lazily under a lock, and getContext returns
 * the stored wrapper.
 */
package com.alleria.wallet.managefunds.impl.movefunds;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;


import ui.Preconditions;

public abstract class Hilt_MoveFundsBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created lazily on first need and never replaced; onAttach(Activity) uses its presence to
     * spot a second attach.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper; it decides whether getContext still returns the wrapper
     * after the base context has become null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * The volatile write lets readers outside the synchronized block safely see the manager once
     * it is set.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Flips to true on the first inject, so later attaches leave the already filled fields alone.
     */
    private boolean injected;

    public Hilt_MoveFundsBottomSheetFragment(String s) {
        super(s);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Public and non-final, so a subclass can supply a different manager; componentManager calls
     * it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The first check avoids locking on every call, and the repeat check inside the lock handles
     * two threads that both saw null.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is missing and the fix is active, which is the
        // case when the flag is false. Every other case yields the wrapper.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        final boolean attachedToSameActivity;
        // Worked case: if the wrapper exists and resolves to activity A while this attach brings
        // activity B, the check receives false. A first attach, where there is no wrapper yet,
        // always passes.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            attachedToSameActivity = false;
        }
        else {
            attachedToSameActivity = true;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], attachedToSameActivity);
        // This order matters so the fragment context exists before inject asks for the component.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings but swaps in a FragmentContextWrapper for this
        // fragment as the context of inflated views.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Marked done before the lookups run, so an exception partway through is not retried
            // on a later attach.
            this.injected = true;
            // Fields are filled straight from the singleton component's providers.
            FeatureComponent component = (FeatureComponent) this.generatedComponent();
            // Only two fields are filled here, and the cast requires the runtime class to be
            // MoveFundsBottomSheetFragment.
            MoveFundsBottomSheetFragment fragment = (MoveFundsBottomSheetFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletWidgetComponent.eventTracker();
        }
    }
}
