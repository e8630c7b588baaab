/*
 * Prepares the passcode entry fragment base: a component created lazily, a context wrapper tied to
 * the fragment, and one pass of field injection. Attaching builds the wrapper and runs inject,
 * which reads the walletWidgetComponent of the FeatureComponent and sets appConfiguration,
 * eventTracker and toast from it, plus a new OnboardingBaseNavigator, on the PasscodeEntryFragment
 * subclass. getContext and onGetLayoutInflater return contexts wrapped with this fragment.
 */
package com.alleria.onboarding.base.api.entry.passcode;

import app.di.WalletWidgetComponent;
import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.comparisontable.ToastPresenter;


import ui.Preconditions;

public abstract class Hilt_PasscodeEntryFragment<I extends ParcelableState,
        O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before any field is set, so repeat onAttach calls do nothing further and a provider
   * failure is not retried.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  public Hilt_PasscodeEntryFragment(String screenName) {
    super(screenName);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; volatile plus the second null check under componentManagerLock yield
    // a single manager per fragment even with concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    // Holds when nothing is wrapped yet or the wrapper's activity matches the one attaching;
    // reattaching to another activity gives checkState false.
    boolean isNotValid =
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        "onAttach called multiple times with different Context! Hilt Fragments should "
            + "not be retained.",
        new Object[0],
        isNotValid);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      // Taken from the host context at first wrapper creation and never refreshed afterwards.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null for a missing host while the flag is false, as it is before any wrapper; a true
    // flag keeps serving the stored wrapper.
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
      // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      PasscodeEntryFragment fragment = (PasscodeEntryFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
      fragment.toast = (ToastPresenter) walletWidgetComponent.toastPresenter.get();
      // The navigator is constructed directly rather than taken from the component, and since
      // inject runs once there is a single instance per fragment.
      fragment.onboardingBaseNavigator = new navigation.OnboardingBaseNavigator();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper around the framework inflater on each call and clones the inflater into
    // it.
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
}
