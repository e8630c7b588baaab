/*
 * Supplies StatementWebViewFragment with its dependencies. A lazily built FragmentComponentManager
 * provides the component, and onAttach wraps the base context once, then injects app
 * configuration, an analytics tracker and a branch build config. The injected flag and the null
 * test on componentContext keep each step to one run per instance, whichever onAttach overload
 * fires. Requests for a context or an inflater are answered with the wrapper.
 */
package com.alleria.account.statements.impl.view;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.WalletWidgetComponent;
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

import webview.StatementWebViewFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.Preconditions;

public abstract class Hilt_StatementWebViewFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Published through the volatile write, so the unsynchronized path in getComponentManager never
   * sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_StatementWebViewFragment(String type) {
    super(type);
  }

   @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Example: two threads both see null; one enters the lock and creates the manager, and the other
   * then finds it non-null inside the lock and reuses it.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a second attach with a different activity, findActivity on the stored wrapper returns the
    // old activity, so the condition passed here is false.
    Preconditions.checkArgument(
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.",
        new Object[0],
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Both fields are set together on the first call and never replaced afterwards.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Runs its body once per instance. All three fields come from the feature component's appModule,
   * with widgetPreferences and branchBuildConfig read through get().
   */
  public void inject() {
    if (!injected) {
      injected = true;
      // The component must be both a StatementWebViewFragmentComponent and a FeatureComponent for
      // these casts to succeed.
      StatementWebViewFragmentComponent injector =
          ((StatementWebViewFragmentComponent) generatedComponent());
      StatementWebViewFragment fragment = ((StatementWebViewFragment) this);

      WalletWidgetComponent appModule =
          ((FeatureComponent) injector).appModule;
      fragment.appConfiguration = appModule.widgetPreferences.get();
      fragment.eventTracker = appModule.createUserAnalyticsTracker();
      fragment.branchBuildConfig = appModule.branchBuildConfig.get();
    }
  }

   @Override
  public Context getContext() {
    // A missing base context yields null unless the get-context fix is disabled; in that case the
    // stored wrapper is returned, and one is built if none exists yet.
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

   @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through the returned clone see a FragmentContextWrapper around the inflater
    // instead of the host context.
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(new FragmentContextWrapper(cloned, this));
  }
}
