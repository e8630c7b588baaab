/*
 * Provides a fragment base that lazily creates a component manager, wraps the host context, and
 * injects five ValsaVexLandingFragment fields once. Each onAttach overload sets up
 * componentContext from super.getContext() and then calls inject. inject obtains the generated
 * component through getComponentManager and reads its parentComponent. From there it sets theme
 * configuration, event tracking, an intent launcher, a navigator and a toast presenter. getContext
 * and onGetLayoutInflater return FragmentContextWrapper-based objects, so callers see the wrapped
 * context. Guards on componentContext and the injected flag make repeat attaches keep the first
 * wrapper and skip injection.
 */
package com.alleria.wallet.valsavex.impl.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;

import app.browser.launcher.BrowserLauncher;

import app.balance.BalanceCheckHandler;

import app.comparisontable.ToastPresenter;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ValsaVexLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  /**
   * Declared volatile so that getComponentManager's check outside the lock sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Whether the fields have already been injected. */
  private boolean injected = false;

  /**
   * Remains null until the first onAttach or getContext call and is not replaced afterwards.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Holds true on the first attach, or when the activity behind the stored wrapper is this same
    // activity.
    boolean z =
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    ui.Preconditions.checkCondition(
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
               +
            " retained.",
        new Object[0],
        z);
    initializeComponentContext();
    inject();
  }

  public Hilt_ValsaVexLandingFragment(String str) {
    super(str);
  }

  /**
   * The null guard makes the first call decide both the wrapper and the fix flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Uses double-checked locking: the unlocked check skips synchronisation after creation, and the
   * locked recheck keeps creation to one manager.
   */
  public final FragmentComponentManager getComponentManager() {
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
    return getComponentManager();
  }

  @Override
  public Context getContext() {
    // Gives null when the host context is null and the fix is enabled; otherwise it returns the
    // cached wrapper, creating it first if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return defaultFactory;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflaterClone =
        super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater in a new FragmentContextWrapper on each call, so views inflated through
    // it receive the wrapped context.
    return inflaterClone.cloneInContext(new FragmentContextWrapper(inflaterClone, this));
  }

  /**
   * Runs once per instance; each field set below has to exist on ValsaVexLandingFragment.
   */
  public void inject() {
    // injected is set before any lookup, so later onAttach calls never redo these assignments.
    if (!injected) {
      injected = true;
      // The generated component must implement both LandingComponentBase and FeatureComponent,
      // otherwise a cast throws ClassCastException.
      LandingComponentBase component = (LandingComponentBase) generatedComponent();
      ValsaVexLandingFragment fragment = (ValsaVexLandingFragment) this;
      WalletWidgetComponent parentComponent = ((FeatureComponent) component).parentComponent;
      fragment.appConfiguration = (ThemeMarker) parentComponent.appConfigurationProvider.get();
      fragment.eventTracker = parentComponent.eventTracker();
      // intentLauncher and toast are read from parent providers and cast.
      fragment.intentLauncher = (BrowserLauncher) parentComponent.intentLauncherProvider.get();
      // Unlike the other fields, valsaVexNavigator is a new BalanceCheckHandler built with the
      // argument 7, so each fragment instance gets its own.
      fragment.valsaVexNavigator = new BalanceCheckHandler(7);
      fragment.toast = (ToastPresenter) parentComponent.toastProvider.get();
    }
  }
}
