/*
 * Builds a dependency component for the fragment on first use and fills the fragment's fields from
 * it once the fragment is attached. Either onAttach overload wraps the host context in a
 * FragmentContextWrapper and then calls inject. inject reaches the component through
 * lazyComponentManager and generatedComponent, and writes into the VelviNexFragment subclass.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so code in the fragment sees the
 * wrapper rather than the raw host context.
 */
package com.alleria.account.velvinex.impl.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import app.theme.ThemeMarker;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.Preconditions;

/**
 * Base class for VelviNexFragment that builds its component lazily and fills its
 * injected fields once on attach.
 */
public abstract class Hilt_VelviNexFragment<I extends ParcelableState, O extends ParcelableEvent>
   extends BaseFragment<I, O> implements GeneratedComponentManager {
  /**
   * Written at most once, under componentManagerLock. It is volatile so that a thread reading it
   * outside the lock sees the fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Guards inject so fields are filled on the first attach only, even when both onAttach overloads
   * run.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: if two threads both see null, only the first to take the lock
    // creates the manager, and the second finds it set and reuses it.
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
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so an unattached fragment reports null.
    // Once the flag has been read as true, a detached fragment keeps returning the wrapper built
    // earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when no wrapper exists yet, or when the wrapper still resolves to this same activity.
    // Re-attaching to a different activity fails the state check.
    boolean componentContextNullOrExpectedActivity =
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], componentContextNullOrExpectedActivity);

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return defaultFactory;
  }

  public void inject() {
    if (!injected) {
      // Set before the lookups, so if one of them throws, later calls skip injection instead of
      // retrying.
      injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      VelviNexFragment fragment = (VelviNexFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
    }
  }

  public Hilt_VelviNexFragment(String name) {
    super(name);
  }
}
