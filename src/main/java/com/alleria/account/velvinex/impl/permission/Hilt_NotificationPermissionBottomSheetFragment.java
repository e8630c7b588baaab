/*
 * Builds a component for the bottom sheet lazily and fills the subclass's fields from it on
 * attach. Both onAttach overloads first wrap the host context in a FragmentContextWrapper and then
 * call inject. inject writes four fields into NotificationPermissionBottomSheetFragment, taken
 * from the feature component and its nested wallet widget component. getContext and the layout
 * inflater expose the wrapper, so views and callers inside the sheet resolve dependencies through
 * it.
 */
package com.alleria.account.velvinex.impl.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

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

public abstract class Hilt_NotificationPermissionBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent>
   extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
  /**
   * Created once under componentManagerLock. volatile makes the unlocked read in
   * lazyComponentManager see a complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Once true, further inject calls return at once, so a second attach does not overwrite the
   * fields.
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
    // If two threads race here, only the one that takes the lock first constructs the manager; the
    // other re-checks inside the lock and uses it.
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
    // The wrapper and the fix flag are captured together on the first call, from whatever base
    // context the fragment has at that moment.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag unset, null is returned. If the flag was read as true, the
    // earlier wrapper is returned even after detach.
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
    boolean componentContextNullOrExpectedActivity =
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], componentContextNullOrExpectedActivity);

    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a FragmentContextWrapper, so views inflated through it receive
    // that wrapper as their context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return defaultFactory;
  }

  public void inject() {
    if (!injected) {
      // Flipped before any lookup, so an exception in one of them leaves later calls skipping
      // injection rather than trying again.
      injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      NotificationPermissionBottomSheetFragment fragment = (NotificationPermissionBottomSheetFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
      // permissionHandler comes straight from the feature component's provider, while the other
      // three fields come from walletWidgetComponent.
      fragment.permissionHandler = (PermissionHandler) featureComponent.permissionManagerProvider.get();
      fragment.notificationsRepository = (app.repository.NotificationsRepository) walletWidgetComponent.typeMarker.get();
    }
  }

  public Hilt_NotificationPermissionBottomSheetFragment(String name) {
    super(name);
  }
}
