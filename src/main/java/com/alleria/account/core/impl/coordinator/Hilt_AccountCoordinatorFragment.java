/*
 * Hilt base class that supplies AccountCoordinatorFragment's dependencies before the fragment uses
 * them. A FragmentComponentManager is created on first need and reached through
 * generatedComponent. Each onAttach overload first builds one FragmentContextWrapper and then runs
 * inject, which reads the FeatureComponent's walletWidgetComponent and fills the subclass's fields
 * a single time. After that, getContext and onGetLayoutInflater hand out wrapped contexts instead
 * of the raw host context. Subclasses still provide the view model, effect handling and view-state
 * rendering.
 */
package com.alleria.account.core.impl.coordinator;

import app.theme.ThemeMarker;


import app.common.AppModuleMarker;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.dialog.state.DialogType;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.dialog.state.ViewState;
import app.dialog.state.ViewStateMarker;

import app.events2.EventEmitter;

import dagger.hilt.internal.GeneratedComponentManager;


import app.mvi.BaseViewModel;

import app.passcode.PasscodeVerificationArguments;

import statements.StatementsNavigator;

import support.ContactSupportNavigator;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ui.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.CoordinatorFragment;

public abstract class Hilt_AccountCoordinatorFragment<I extends ParcelableState, O extends ParcelableEvent, SH extends DialogType, VS extends ViewState, A, E extends ViewStateMarker, VM extends BaseViewModel<SH, VS>> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so a thread that reads this field without the lock sees a fully built manager once
   * another thread has set it.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Stays false until the wrapper is first built, so before attach getContext returns null instead
   * of creating a wrapper around a null context.
   */
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * Both onAttach overloads call inject, so this flag keeps the subclass fields from being
   * assigned twice.
   */
  private boolean injected = false;

  public Hilt_AccountCoordinatorFragment(
      String screenTag) {
    super(screenTag);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked creation. The unlocked test skips the lock once a manager exists, and the
   * locked retest stops two racing first callers from each creating a manager.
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

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Built only once and reused on later attaches, which is why onAttach(Activity) checks that the
   * wrapper still resolves to the same activity.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper's
    // activity is this one. Attaching to a different activity fails the check.
    Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        new Object[0],
        componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
        // When detached with the fix active, this reports no context. Otherwise it returns the
        // wrapper, building it if needed. If the flag disabled the fix, the old wrapper is
        // returned even while detached.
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
  public abstract VM getViewModel();

  @Override
  public abstract void handleEffect(E effect);

  public void inject() {
    if (!injected) {
      injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      // Requires the concrete instance to be an AccountCoordinatorFragment; any other subclass
      // throws ClassCastException here.
      AccountCoordinatorFragment fragment = (AccountCoordinatorFragment) this;
      WalletWidgetComponent appModuleImpl = featureComponent.walletWidgetComponent;
      fragment.appConfiguration = (ThemeMarker) appModuleImpl.widgetPreferences.get();
      fragment.disputeNavigator = new dispute.DisputeNavigator();
      // These navigators are built directly, not taken from the app module.
      fragment.contactSupportNavigator = new ContactSupportNavigator();
      fragment.velviNexNavigator = new velvinex.VelviNexNavigator();
      fragment.statementsNavigator = new StatementsNavigator();
      fragment.eventHandler = (EventEmitter) appModuleImpl.eventEmitter.get();
      fragment.passcodeVerificationArguments = (PasscodeVerificationArguments) appModuleImpl.passcodeVerificationArgumentsProvider.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the parent's inflater is unchanged and only views
    // inflated for this fragment get the wrapper.
    return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
  }

  @Override
  public abstract void renderViewState(VS viewState);
}
