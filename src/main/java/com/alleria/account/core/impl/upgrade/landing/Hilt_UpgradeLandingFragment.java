/*
 * Gives the upgrade landing fragment a wrapped context, a single lazily created component manager
 * and one-time field injection. Both onAttach overloads wrap the host context before injecting, so
 * getContext and onGetLayoutInflater can return FragmentContextWrapper instances from then on.
 * Injection reads the walletWidgetComponent field of the generated FeatureComponent and sets only
 * two fields on the fragment. Configuration comes from the widgetPreferences provider, and the
 * event tracker comes from createUserAnalyticsTracker.
 */
package com.alleria.account.core.impl.upgrade.landing;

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

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;


import ui.Preconditions;

public abstract class Hilt_UpgradeLandingFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  /**
   * Created once on the first attach from the host context and cached for later getContext calls.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so the lazily created manager is safely published by the double-checked locking in
   * fragmentComponentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Starts false and flips once in inject, so a second attach leaves the already injected fields
   * untouched.
   */
  private boolean injected;

  public Hilt_UpgradeLandingFragment(String str) {
    super(str);
    injected = false;
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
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
    ContextWrapper contextWrapper = componentContext;
    boolean sameActivity = false;
    // Passes on a first attach, when no wrapper exists, or when the cached wrapper still resolves
    // to the same activity.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
      sameActivity = true;
    }
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        new Object[0], sameActivity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the fix flag; later calls leave both
    // unchanged.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Because the flag is false until the first attach, a never-attached fragment returns null
    // instead of wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    // A new wrapper around the inflater is made per call, so views inflated for this fragment see
    // the fragment's context.
    return cloneInContext.cloneInContext(
        new FragmentContextWrapper(cloneInContext, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // The unlocked read keeps later calls lock-free; the re-check under componentManagerLock
    // ensures only one manager is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return super.getDefaultViewModelProviderFactory();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The generated component must be a FeatureComponent; its walletWidgetComponent field
      // supplies both injected values.
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      // The cast requires the concrete class to be UpgradeLandingFragment; any other subclass
      // throws ClassCastException here.
      UpgradeLandingFragment fragment = (UpgradeLandingFragment) this;
      // The provider's result is cast to ThemeMarker, so whatever widgetPreferences supplies must
      // implement it.
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
    }
  }
}
