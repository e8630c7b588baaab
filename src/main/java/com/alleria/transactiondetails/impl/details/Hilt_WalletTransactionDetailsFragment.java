/*
 * Hooks dependency injection into WalletTransactionDetailsFragment when it attaches. Either
 * onAttach overload creates one FragmentContextWrapper around the host context and then calls
 * inject. inject casts the component from a lazily built FragmentComponentManager to
 * DetailsComponent and FeatureComponent, then sets the configuration, analytics tracker and
 * browser launcher. getContext and the inflater return that wrapper.
 */
package com.alleria.transactiondetails.impl.details;

import config.AppConfiguration;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import app.browser.launcher.BrowserLauncher;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.Preconditions;

public abstract class Hilt_WalletTransactionDetailsFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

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
   * Read without the lock on the fast path. volatile plus the inner null check ensure one manager
   * is built and is seen complete by every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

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




  private boolean injected;

  /**
   * Idempotent: componentContext doubles as the done-flag, so the disable flag is sampled only
   * from the first attached context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext =
          new FragmentContextWrapper(context, this);
      disableGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override public Context getContext() {
    // A detached fragment normally reports null here. Only when the fix is disabled does the
    // earlier wrapper come back.
    if ((super.getContext() == null) && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return superFactory;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    boolean sameActivity = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    // Passes on first attach, when there is no wrapper yet. After that, attaching to another
    // activity instance fails the state check.
    Preconditions.checkState(
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.",
        new Object[0], sameActivity);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set ahead of the lookups, so each instance is injected once even if onAttach runs twice or
      // a lookup throws midway.
      injected = true;
      DetailsComponent entryPoint = (DetailsComponent) generatedComponent();
      WalletTransactionDetailsFragment uncheckedThis = (WalletTransactionDetailsFragment) this;
      WalletWidgetComponent parentComponent = ((FeatureComponent) entryPoint).appModule;

      uncheckedThis.appConfiguration = (AppConfiguration) parentComponent.widgetPreferences.get();

      uncheckedThis.eventTracker = parentComponent.createUserAnalyticsTracker();

      uncheckedThis.intentLauncher = (BrowserLauncher) parentComponent.browserLauncher.get();
    }
  }
  public Hilt_WalletTransactionDetailsFragment(String name) {
    super(name);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a FragmentContextWrapper so views inflated here see the
    // fragment-scoped context.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }
}
