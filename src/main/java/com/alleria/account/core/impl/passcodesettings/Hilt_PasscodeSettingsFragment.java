package com.alleria.account.core.impl.passcodesettings;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.passcode.PasscodeVerificationArguments;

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

import app.comparisontable.ToastPresenter;

import app.accountstatus.AccountStatusMarker;

import ui.Preconditions;

public abstract class Hilt_PasscodeSettingsFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected;

  public Hilt_PasscodeSettingsFragment(String str) {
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
    // A null componentContext means this is the first attach, so any activity is accepted; later
    // attaches must resolve to the same activity.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
      sameActivity = true;
    }
    // Fails when a retained fragment is reattached to a different activity, because the wrapper
    // and the injected fields are tied to the first one.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        new Object[0], sameActivity);
    initializeComponentContext();
    inject();
  }

  /**
   * Runs once; later calls keep the first wrapper and the fix flag read at that time.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, this returns null like the base fragment unless the context
    // fix is disabled, in which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    // Clones the inflater around a wrapper so views inflated here see this fragment's component
    // context.
    return cloneInContext.cloneInContext(
        new FragmentContextWrapper(cloneInContext, this));
  }

  /**
   * Double-checked locking; the volatile field makes the created manager visible to other threads,
   * and the lock ensures only one is created.
   */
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

  /**
   * The injected flag keeps the two onAttach overloads from injecting twice; it is set before the
   * casts, so a failed cast leaves it true.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      PasscodeSettingsFragment fragment = (PasscodeSettingsFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
      fragment.toast = (ToastPresenter) walletWidgetComponent.toastPresenter.get();
      fragment.onboardingBaseNavigator = new navigation.OnboardingBaseNavigator();
      fragment.passcodeVerificationArguments =
          (PasscodeVerificationArguments) walletWidgetComponent.passcodeVerificationArgumentsProvider.get();
    }
  }
}
