/*
 * Injects a savings input fragment through a lazily created component manager. Both onAttach
 * overloads set up a single FragmentContextWrapper and then call inject. The Activity overload
 * first rejects re-attachment to a different activity. inject pulls the widget preferences, an
 * analytics tracker and a toast presenter from the feature component's appModule into the concrete
 * fragment. The wrapper also serves getContext and the context of inflated views.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.di.FeatureComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_SavingsInputFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  public Hilt_SavingsInputFragment(String testTag) {
    super(testTag);
  }

  /**
   * Creates the wrapper only while the field is null; the flag is read from the same host context
   * at that moment.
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
   * Double-checked locking: the volatile read avoids the lock once the manager exists, and the
   * locked recheck keeps creation to a single call.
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

    // A stored wrapper tied to an activity other than the one passed in makes valid false.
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
    // Before the first attach the flag defaults to false, so a fragment without a host reports
    // null instead of creating a wrapper around a null context.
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
    // Repeated onAttach calls reach here, and the flag limits injection to the first one.
    if (!this.injected) {
      this.injected = true;
      // The component must implement SavingsInputComponent and FeatureComponent or a
      // ClassCastException is thrown. Unlike the confirmation fragment, this one also receives a
      // toast presenter.
      SavingsInputComponent component = (SavingsInputComponent)this.generatedComponent();
      SavingsInputFragment fragment = (SavingsInputFragment) this;
      fragment.appConfiguration = ((FeatureComponent) component).appModule.widgetPreferencesProvider.get();
      fragment.eventTracker = ((FeatureComponent) component).appModule.createUserAnalyticsTracker();
      fragment.toast = ((FeatureComponent) component).appModule.toastPresenterProvider.get();
    }
  }
}
