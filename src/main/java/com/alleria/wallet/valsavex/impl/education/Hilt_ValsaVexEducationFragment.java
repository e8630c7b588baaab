/*
 * Provides a fragment base that creates its component manager on first use, wraps the host
 * context, and injects appConfiguration and eventTracker a single time. Each onAttach overload
 * first sets up componentContext from super.getContext() and then calls inject. inject fetches the
 * generated component via getComponentManager and copies two values from its parentComponent into
 * BaseFragment fields. getContext and onGetLayoutInflater both return FragmentContextWrapper-based
 * objects, so code using them sees the wrapped context. Later attaches keep the first wrapper and
 * skip injection, because both steps are guarded.
 */
package com.alleria.wallet.valsavex.impl.education;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.theme.ThemeMarker;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ValsaVexEducationFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
    implements GeneratedComponentManager {
  /**
   * The volatile modifier lets the lock-free check in getComponentManager see a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Whether the fields have already been injected. */
  private boolean injected = false;

  /**
   * Stays null until onAttach or getContext first runs, and is never reassigned after that.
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
    // Holds true when no wrapper exists yet, or when the wrapper's activity matches the activity
    // given here.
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

  public Hilt_ValsaVexEducationFragment(String str) {
    super(str);
  }

  /**
   * Assigns both fields only when componentContext is null, so later calls keep the first values.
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
   * The first null check avoids locking once the manager exists; the second, under the lock,
   * ensures only one manager is ever created.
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
    // Yields null when there is no host context and the fix is enabled; in every other case it
    // returns the cached wrapper, building it first if needed.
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
    // Creates a new FragmentContextWrapper on each call and clones the inflater into it.
    return inflaterClone.cloneInContext(new FragmentContextWrapper(inflaterClone, this));
  }

  public void inject() {
    // The flag flips before any lookup, so no later onAttach repeats these assignments.
    if (!injected) {
      injected = true;
      // The generated component must implement EducationComponentBase and FeatureComponent, or one
      // of these casts throws ClassCastException.
      EducationComponentBase component = (EducationComponentBase) generatedComponent();
      BaseFragment fragment = (ValsaVexEducationFragment) this;
      WalletWidgetComponent parentComponent = ((FeatureComponent) component).parentComponent;
      // appConfiguration is read from a provider and cast to ThemeMarker; eventTracker is returned
      // by a method on the parent component.
      fragment.appConfiguration = (ThemeMarker) parentComponent.appConfigurationProvider.get();
      fragment.eventTracker = parentComponent.eventTracker();
    }
  }
}
