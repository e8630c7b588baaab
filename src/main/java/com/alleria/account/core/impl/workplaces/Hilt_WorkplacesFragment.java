/*
 * Base fragment that supplies WorkplacesFragment with a wrapped context and with its injected
 * fields. On attach it builds a FragmentContextWrapper around the host context once, then runs
 * inject. inject reads the FeatureComponent from a FragmentComponentManager that is created lazily
 * and shared through generatedComponent. getContext and onGetLayoutInflater both hand out the
 * wrapper, so inflated views and callers see it instead of the raw host context. The injected flag
 * makes injection happen at most once per instance, even though both onAttach overloads call it.
 */
package com.alleria.account.core.impl.workplaces;

import ui.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.FragmentContextWrapper;
import app.di2.FragmentComponentManager;
import app.di.WalletWidgetComponent;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.di.FeatureComponent;

import onboarding.OnboardingLocationsNavigator;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.theme.ThemeMarker;

import app.comparisontable.ToastPresenter;

public abstract class Hilt_WorkplacesFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wrapper around the host context, created on the first attach or getContext call and reused
     * afterwards; onAttach(Activity) also uses it to detect a reattach to a different activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Marked volatile so the double-checked creation in componentManager publishes a fully built
     * manager to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around its own context, so views inflated by this
        // fragment see the fragment-scoped context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A reattach is rejected only when a wrapper already exists and its activity differs from
        // the new one; the first attach always passes because componentContext is still null.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], attachedToSameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_WorkplacesFragment(String str) {
        super(str);
    }

    /**
     * Guarded by the null check, so the wrapper and the disableGetContextFix flag are captured
     * once, from whatever context the fragment has at the first call.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached, super.getContext() is null and null is returned, unless the fix flag is
        // set; in that case the cached wrapper is returned even after detach.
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
        // The flag is set before any field is assigned, so a second onAttach call does nothing. If
        // an assignment below throws, a later call will not retry it.
        if (!this.injected) {
            this.injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      // The cast requires the runtime class to be WorkplacesFragment; any other subclass fails
      // here with a ClassCastException during attach.
      WorkplacesFragment fragment = (WorkplacesFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
      fragment.onboardingLocationsNavigator = (OnboardingLocationsNavigator) walletWidgetComponent.onboardingLocationsNavigator.get();
      fragment.customToast = (ToastPresenter) walletWidgetComponent.toastPresenter.get();
        }
    }
}
