/*
 * Hilt base class for AccountMainFragment. It lazily creates a FragmentComponentManager, wraps the
 * host context, and on attach fills five subclass fields from the FeatureComponent's
 * walletWidgetComponent. Those fields are app configuration, an event tracker, two navigators and
 * an in-app update handler. The fields are usable only after onAttach, and getContext returns null
 * until a host context exists unless the Hilt flag disables that behavior.
 */
package com.alleria.account.core.impl.main;

import app.theme.ThemeMarker;

import connectedaccounts.ConnectedAccountsNavigator;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import onboarding.OnboardingLocationsNavigator;

import updates.InAppUpdater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_AccountMainFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, paired with the lock in fragmentComponentManager, so a manager created on one thread
   * is seen complete on another.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * Flipped to true before the fields are assigned; a later onAttach then skips injection
   * entirely.
   */
  private boolean injected = false;

  public Hilt_AccountMainFragment(String screenTag) {
    super(screenTag);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Checks once without the lock for speed and again under it, so racing first calls still
    // produce a single manager.
    if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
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
    // A repeat attach must come from the activity the cached wrapper already resolves to; a first
    // attach has no wrapper, so the condition is true.
    Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        new Object[0],
        componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
        // Mirrors the host: a missing host context gives null unless the flag disabled the fix, in
        // which case the wrapper is still returned.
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
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the running instance is an AccountMainFragment.
      AccountMainFragment fragment = (AccountMainFragment) this;
      WalletWidgetComponent appModuleImpl = ((FeatureComponent) generatedComponent()).walletWidgetComponent;
      fragment.appConfiguration = (ThemeMarker) appModuleImpl.widgetPreferences.get();
      fragment.eventTracker = appModuleImpl.eventTracker();
      // A new ConnectedAccountsNavigator is built on injection instead of being taken from the
      // component.
      fragment.connectedAccountsNavigator = new ConnectedAccountsNavigator();
      fragment.onboardingLocationsNavigator = (OnboardingLocationsNavigator) appModuleImpl.onboardingLocationsNavigator.get();
      fragment.inAppUpdateHandler = (InAppUpdater) appModuleImpl.inAppUpdateHandler.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the fragment wrapper, while the inflater returned by super stays bound to
    // its original context.
    return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
  }
}
