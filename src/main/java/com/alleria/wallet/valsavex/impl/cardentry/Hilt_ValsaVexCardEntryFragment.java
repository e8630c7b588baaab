/*
 * Provides a fragment base that builds a component manager lazily, wraps the host context, and
 * injects two BaseFragment fields once. onAttach first initialises componentContext from
 * super.getContext(). It then calls inject, which fetches the generated component through
 * getComponentManager, reads its parentComponent, and sets appConfiguration and eventTracker.
 * getContext and onGetLayoutInflater hand out FragmentContextWrapper instances, so callers see the
 * wrapped context. The null check on componentContext and the injected flag make a repeat attach
 * reuse the first wrapper and skip the field assignments.
 */
package com.alleria.wallet.valsavex.impl.cardentry;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ValsaVexCardEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  /**
   * Marked volatile so that the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Whether the fields have already been injected. */
  private boolean injected = false;

  /**
   * Stays null until the first onAttach or getContext call; once set, it is never replaced.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Holds true on the first attach, or when the existing wrapper's activity is the same activity
    // passed here.
    boolean z =
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    ui.Preconditions.checkCondition(
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
               +
            " retained.",
        new Object[0],
        z);
    initializeComponentContext();
    inject();
  }

  public Hilt_ValsaVexCardEntryFragment(String str) {
    super(str);
  }

  /**
   * Both fields are assigned only while componentContext is null, so the first call fixes them.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Uses double-checked locking: the outer null check skips the lock after creation, and the inner
   * recheck stops two threads from each creating a manager.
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

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public Context getContext() {
    // Returns null when the host context is null, unless the fix flag is disabled; otherwise it
    // returns the cached wrapper, creating it first if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return defaultFactory;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflaterClone =
        super.onGetLayoutInflater(savedInstanceState);
    // Builds a new FragmentContextWrapper around the inflater on every call, so inflated views get
    // the wrapped context.
    return inflaterClone.cloneInContext(new FragmentContextWrapper(inflaterClone, this));
  }

  public void inject() {
    // The flag is set before any lookup, so later onAttach calls never repeat the assignments
    // below.
    if (!injected) {
      injected = true;
      // Needs the generated component to implement both CardEntryComponentBase and
      // FeatureComponent; otherwise a cast throws ClassCastException.
      CardEntryComponentBase component = (CardEntryComponentBase) generatedComponent();
      BaseFragment fragment = (ValsaVexCardEntryFragment) this;
      WalletWidgetComponent parentComponent = ((FeatureComponent) component).parentComponent;
      // appConfiguration comes from a provider and is cast to ThemeMarker, while eventTracker
      // comes from a method on the parent component.
      fragment.appConfiguration = (ThemeMarker) parentComponent.appConfigurationProvider.get();
      fragment.eventTracker = parentComponent.eventTracker();
    }
  }
}
