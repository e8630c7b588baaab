/*
 * Hilt base class for LegalDocumentsFragment that lazily creates a FragmentComponentManager and
 * wraps the host context in a FragmentContextWrapper. On attach it fills three fields of the
 * subclass from the FeatureComponent's walletWidgetComponent: app configuration, an analytics
 * tracker and a browser launcher. Attach must run before those fields are read, and getContext
 * only returns the wrapper once a host context exists or the Hilt flag disables the fix.
 */
package com.alleria.account.core.impl.legaldocuments;

import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import app.theme.ThemeMarker;

import app.browser.launcher.BrowserLauncher;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;


import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;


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

public abstract class Hilt_LegalDocumentsFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
  private final Object componentManagerLock = new Object();

  /**
   * Read without locking on the fast path; volatile makes a manager published under the lock
   * visible to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * Guards inject, since both onAttach overloads call it and the fields must be set just once.
   */
  private boolean injected = false;

  public Hilt_LegalDocumentsFragment(String screenTag) {
    super(screenTag);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // The outer check avoids synchronizing after the first call, and the inner check keeps
    // concurrent first callers from building two managers.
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
    // A wrapper left over from an earlier attach must point at this same activity; on a first
    // attach there is no wrapper yet, so the condition holds.
    Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        new Object[0],
        componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
        // With no host context and the fix enabled, this returns null. Otherwise the cached
        // wrapper is returned, and it is created on first use.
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
      injected = true;
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      // The cast only succeeds when the running instance is a LegalDocumentsFragment.
      LegalDocumentsFragment fragment = (LegalDocumentsFragment) this;
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      // eventTracker comes from a factory method on the component, while the other two fields come
      // from a provider's get().
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
      fragment.intentLauncher = (BrowserLauncher) walletWidgetComponent.browserLauncher.get();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here use a clone of the parent inflater bound to a fragment-specific wrapper;
    // the parent inflater itself is not changed.
    return superLayoutInflater.cloneInContext(new FragmentContextWrapper(superLayoutInflater, this));
  }
}
