/*
 * Lazily builds a component for the permission fragment and injects three fields into it when
 * attached. Each onAttach overload wraps the host context in a FragmentContextWrapper before
 * calling inject. inject casts generatedComponent to FeatureComponent and fills
 * NotificationPermissionFragment from it and its wallet widget component. getContext and
 * onGetLayoutInflater return wrapped contexts, so lookups inside the fragment go through the
 * wrapper.
 */
package com.alleria.account.velvinex.impl.permission;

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
import app.permissions.PermissionHandler;
import app.theme.ThemeMarker;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;


import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.Preconditions;

public abstract class Hilt_NotificationPermissionFragment<I extends ParcelableState, O extends ParcelableEvent>
   extends BaseFragment<I, O> implements GeneratedComponentManager {
  /**
   * Assigned at most once, inside the lock; volatile keeps the first unsynchronized check from
   * seeing a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Makes inject idempotent, which matters when both onAttach overloads fire for one attach.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the superclass routes onAttach(Context) into onAttach(Activity), both paths run here; the
    // null check and the injected flag turn the second pass into a no-op.
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Only the first thread through the lock creates the manager; a thread that waited finds it
    // non-null on the inner check.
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
    // An unattached fragment returns null until the fix flag has been read as true. After that, a
    // detached fragment still gets the cached wrapper.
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
    // Accepts a first attach, or a re-attach that resolves to the same activity; a different
    // activity fails the state check.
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
      // Set ahead of the lookups, so a throw from any of them stops later calls from retrying
      // injection.
      injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      NotificationPermissionFragment fragment = (NotificationPermissionFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
      // Unlike the two fields above it, this one comes from the feature component's own provider.
      fragment.permissionHandler = (PermissionHandler) featureComponent.permissionManagerProvider.get();
    }
  }

  public Hilt_NotificationPermissionFragment(String name) {
    super(name);
  }
}
