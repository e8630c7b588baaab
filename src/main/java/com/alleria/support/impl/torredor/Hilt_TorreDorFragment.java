/*
 * Wires dependency injection into TorreDorFragment's attach lifecycle. Each onAttach overload
 * builds a FragmentContextWrapper around the host context once, then runs inject. inject takes the
 * component from a lazily built FragmentComponentManager and fills the configuration, analytics
 * tracker and browser launcher fields. getContext and the layout inflater hand out that wrapper,
 * so inflated views and lookups see the fragment-scoped context.
 */
package com.alleria.support.impl.torredor;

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

public abstract class Hilt_TorreDorFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Volatile, so a manager built under the lock is seen fully built by other threads. The second
   * null check inside the lock stops two racing callers from each building one.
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
   * Only the first call does work. After it, the wrapper and the flag read from that first host
   * context stay fixed for this instance.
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
    // Once detached, super.getContext() is null and this returns null. If the fix is disabled, the
    // cached wrapper is returned instead.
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
    // On the first attach componentContext is still null, so the check passes. On later attaches
    // the activity behind the wrapper must be this same instance.
    Preconditions.checkState(
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.",
        new Object[0], sameActivity);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set before the lookups, so a lookup that throws is not retried. The cast below requires
      // this to be a TorreDorFragment, and the component must be a FeatureComponent.
      injected = true;
      Object entryPoint = generatedComponent();
      TorreDorFragment uncheckedThis = (TorreDorFragment) this;
      WalletWidgetComponent parentComponent = ((FeatureComponent) entryPoint).appModule;

      uncheckedThis.appConfiguration = (AppConfiguration) parentComponent.widgetPreferences.get();

      uncheckedThis.eventTracker = parentComponent.createUserAnalyticsTracker();

      uncheckedThis.intentLauncher = (BrowserLauncher) parentComponent.browserLauncher.get();
    }
  }
  public Hilt_TorreDorFragment(String name) {
    super(name);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get a FragmentContextWrapper as their context instead
    // of the inflater's own.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, this));
  }
}
