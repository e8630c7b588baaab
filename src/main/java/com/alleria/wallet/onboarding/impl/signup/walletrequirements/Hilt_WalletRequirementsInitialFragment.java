/*
 * Injects a wallet-requirements fragment through a lazily created component manager. Attaching
 * builds one FragmentContextWrapper, rejects re-attachment to a different activity, and then
 * copies the app configuration and an analytics tracker into the concrete fragment. Those values
 * are read from the WalletWidgetComponent held by the feature component. The context from
 * getContext and the one given to inflated views both wrap this fragment. inject depends on the
 * context wrapper already existing, which is why each onAttach overload sets it up first.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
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

public abstract class Hilt_WalletRequirementsInitialFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_WalletRequirementsInitialFragment(String testTag) {
    super(testTag);
  }

  /**
   * Only the first call builds the wrapper and reads the flag; later calls leave both unchanged.
   */
  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = new FragmentContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return this.getComponentManager();
  }

  /**
   * The field is volatile and rechecked inside the lock, so createComponentManager runs at most
   * once even if two threads arrive while it is null.
   */
  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be re-attached to a different activity.
    boolean valid = true;
    boolean hasComponentContext;
    if (this.componentContext != null) {
      hasComponentContext = true;
    } else {
      hasComponentContext = false;
    }

    // With no stored wrapper this is a first attach and passes. Otherwise the activity reached
    // from the wrapper must be the same instance that is passed in here.
    if (hasComponentContext && FragmentComponentManager.findActivity(this.componentContext) != activity) {
      valid = false;
    }

    String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
    Object[] args = new Object[0];
    Preconditions.checkState(message, args, valid);
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment receive a FragmentContextWrapper built from the inflater
    // and this fragment, rather than the plain host context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Null is returned only when there is no host context and the flag is false, which is also its
    // value before any attach.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return super.getDefaultViewModelProviderFactory();
  }

  public void inject() {
    // The flag is set before injecting, so a second onAttach call skips injection.
    if (!this.injected) {
      this.injected = true;
      // The component must implement WalletRequirementsComponent, an empty interface, and
      // FeatureComponent; either cast failing throws ClassCastException.
      WalletRequirementsComponent generated = (WalletRequirementsComponent)this.generatedComponent();
      WalletRequirementsInitialFragment fragment = (WalletRequirementsInitialFragment) this;
      WalletWidgetComponent component = ((FeatureComponent) generated).walletWidgetComponent;
      fragment.appConfiguration = component.widgetPreferencesProvider.get();
      fragment.eventTracker = component.createUserAnalyticsTracker();
    }
  }
}
