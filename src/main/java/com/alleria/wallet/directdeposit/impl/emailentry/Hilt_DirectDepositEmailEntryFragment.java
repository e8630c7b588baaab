/*
 * Provides the injection groundwork under DirectDepositEmailEntryFragment: one
 * FragmentComponentManager created lazily per fragment, a FragmentContextWrapper around the host
 * context, and an inject step that copies appConfiguration and eventTracker from the singleton
 * component into BaseFragment fields. Each onAttach overload sets up the context first and then
 * injects, and both steps carry their own guards, so running them again does nothing. getContext
 * and onGetLayoutInflater hand out wrapped contexts instead of the bare one.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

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

public abstract class Hilt_DirectDepositEmailEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built on first need and never replaced, so it keeps wrapping the context seen at that first
     * call.
     */
    private ContextWrapper componentContext;

    /**
     * volatile lets the unlocked first null check see a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * Set once inject has run, which makes every later call a no-op.
     */
    private boolean injected;

    public Hilt_DirectDepositEmailEntryFragment(String placeholderName) {
        super(placeholderName);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager under a lock (double-checked).
    public final FragmentComponentManager fragmentComponentManager() {
        // The repeated check under the lock stops two threads that both saw null from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // androidx's Fragment.onAttach(Context) itself calls onAttach(Activity) when the host is
        // an activity, so that overload usually does both steps first and the two calls here then
        // hit their guards.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must come from this same activity; for example, reattaching a
        // retained instance to a new activity makes sameActivity false and the check fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        ui.Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a FragmentContextWrapper of this
        // fragment rather than the inflater's own context.
        return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
    }

    private void initializeComponentContext() {
        // Both values are read from the base context at the first call only; later calls leave
        // them unchanged.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // disableGetContextFix can only be true once componentContext exists, so when it is set a
        // detached fragment still returns the earlier wrapper; otherwise a missing base context
        // yields null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // This cast assumes the component built for this fragment is an EmailEntryComponent
            // and also a FeatureComponent. Any other binding fails here with
            // ClassCastException.
            EmailEntryComponent component = (EmailEntryComponent) generatedComponent();
            BaseFragment fragment = (DirectDepositEmailEntryFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }
}
