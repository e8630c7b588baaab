/*
 * Injects a paycard-requirements fragment through a lazily built component. On attach it creates
 * one FragmentContextWrapper and checks that the fragment is not re-attached to another activity.
 * It then copies an app configuration and an analytics tracker from the feature component into the
 * concrete fragment's fields. getContext and onGetLayoutInflater both hand out wrappers tied to
 * this fragment. Injection must follow context setup, so both onAttach overloads call the two
 * steps in that order.
 */
package com.alleria.wallet.onboarding.impl.signup.paycardrequirements;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.onboarding2.OnboardingMarker;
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

public abstract class Hilt_PaycardRequirementsFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_PaycardRequirementsFragment(String testTag) {
    super(testTag);
  }

  /**
   * The body runs once, so a re-attach keeps the first wrapper and the first flag value.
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
   * Double-checked locking on the volatile field: racing threads may both see null, but the
   * recheck under the lock lets createComponentManager run at most once per instance.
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

    // A first attach has no wrapper yet and passes; re-attaching to an activity other than the one
    // found from the stored wrapper sets valid to false.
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
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Until the first attach the flag is false, so a fragment without a host gets null. After
    // detach, a true flag returns the wrapper kept from the first attach.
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
    // Both onAttach overloads call inject, and this flag limits field assignment to the first
    // call.
    if (!this.injected) {
      this.injected = true;
      // The component must implement both OnboardingMarker and FeatureComponent, or these casts
      // throw ClassCastException.
      OnboardingMarker component = (OnboardingMarker)this.generatedComponent();
      PaycardRequirementsFragment fragment = (PaycardRequirementsFragment) this;
      WalletWidgetComponent widget = ((FeatureComponent) component).walletWidgetComponent;
      fragment.appConfiguration = widget.widgetPreferencesProvider.get();
      fragment.eventTracker = widget.createUserAnalyticsTracker();
    }
  }
}
