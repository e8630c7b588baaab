/*
 * Attaches the card reorder reason fragment to a lazily built component and fills in its
 * dependencies. Either onAttach overload builds a context wrapper once and then calls inject.
 * inject reaches the component through generatedComponent and getComponentManager, then copies two
 * objects from its appModule into fields of the concrete subclass. The manager, the wrapper and
 * the injected flag belong to each instance, and each is set at most once.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import config.AppConfiguration;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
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

import dagger.hilt.internal.GeneratedComponentManager;

/** Base class for a Fragment using Hilt for dependency injection. */
public abstract class Hilt_CardReorderReasonFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread reading it outside the lock in getComponentManager sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Stays false until initializeComponentContext runs, so before attach getContext returns null
   * whenever the superclass has no context.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Both onAttach overloads call inject, and this flag limits injection to one run per instance.
   */
  private boolean injected = false;

  public Hilt_CardReorderReasonFragment(String value) {
    super(value);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking to protect creation of componentManager in general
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
    // Fails if the activity behind an existing component context is not the same as the
    // passed in activity.
    ContextWrapper contextWrapper = componentContext;
    // componentContext is read before initializeComponentContext runs, so the first attach always
    // passes. A later attach must bring the same activity that the existing wrapper was built on.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.",
        new Object[0],
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context wrapper bound to this fragment instead of the
    // bare host context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Don't proceed if disableGetContextFix is false and getContext returns null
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
      // The flag is set before the lookups, so if a cast throws, later calls skip injection rather
      // than retry it.
      injected = true;
      FeatureComponent component = ((FeatureComponent) generatedComponent());
      CardReorderReasonFragment castedFragment = (CardReorderReasonFragment) this;
      FeatureComponent cardReorderReasonComponent = (FeatureComponent) component;
      // appModule must be a WalletWidgetComponent and the value from widgetPreferences.get() must
      // be an AppConfiguration, or the casts throw ClassCastException.
      castedFragment.appConfiguration = (AppConfiguration) ((WalletWidgetComponent)cardReorderReasonComponent.appModule).widgetPreferences
              .get();
      castedFragment.eventTracker = ((WalletWidgetComponent)cardReorderReasonComponent.appModule).createUserAnalyticsTracker();
    }
  }
}
