/*
 * Lazily creates a FragmentComponentManager and, on attach, wraps the base context and injects the
 * StatementsListFragment subclass with app configuration and an analytics tracker from the feature
 * component. initializeComponentContext must run before inject. Both steps run once, so firing
 * either onAttach overload again is harmless. getContext and the layout inflater expose the
 * wrapper.
 */
package com.alleria.account.statements.impl.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;
import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import ui.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StatementsListFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Read outside the lock in getComponentManager; volatile ensures a thread sees the manager only
   * after its construction completes.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_StatementsListFragment(String type) {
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
   * The outer check avoids locking on every call, and the check repeated under
   * componentManagerLock ensures only one manager is created.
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
    // The check only matters after an earlier attach: the stored wrapper's activity must equal the
    // new activity, otherwise the condition given to checkArgument is false.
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
    // Guarded by the null test, so the first attach fixes both the wrapper and
    // disableGetContextFix.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The guard means both onAttach overloads, or a manual call, can reach this without
    // reassigning the fields.
    if (!injected) {
      injected = true;
      // Needs the component to implement StatementsListFragmentComponent and FeatureComponent, and
      // this to be a StatementsListFragment, for the casts to succeed.
      StatementsListFragmentComponent injector =
          ((StatementsListFragmentComponent) generatedComponent());
      StatementsListFragment fragment = ((StatementsListFragment) this);

      WalletWidgetComponent appModule =
          ((FeatureComponent) injector).appModule;
      fragment.appConfiguration = appModule.widgetPreferences.get();
      fragment.eventTracker = appModule.createUserAnalyticsTracker();
    }
  }

  @Override
  public Context getContext() {
    // Null only when the fragment has no base context and the flag is false; otherwise the wrapper
    // is created if needed and returned.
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
    // The clone carries a FragmentContextWrapper, so inflated views receive the wrapped context.
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(new FragmentContextWrapper(cloned, this));
  }
}
