/*
 * Supplies the edit profile fragment with its wrapped context, its lazily created component
 * manager and its injected fields. Both onAttach overloads perform the same two steps, wrapping
 * the host context and then injecting, and inject does its work only on the first call. Injection
 * takes configuration, event tracker and toast from the singleton component reached through the
 * generated component. It also builds four navigators directly with new, so each fragment instance
 * owns its own navigators.
 */
package com.alleria.account.core.impl.profile;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account.profile.AccountUiMarker;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.comparisontable.ToastPresenter;

import address.UpdateAddressNavigator;

import email.UpdateEmailNavigator;

import phone.UpdatePhoneNavigator;
import support.ContactSupportNavigator;

import ui.Preconditions;

public abstract class Hilt_EditProfileFragment<I extends ParcelableState, O extends ParcelableEvent>
    extends BaseFragment<I, O> implements GeneratedComponentManager {

  /**
   * Stays null until the first attach; after that the same wrapper is returned by getContext.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so the double-checked creation in fragmentComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Cleared in the constructor and set once by inject, so repeated attach calls skip injection.
   */
  private boolean injected;

  public Hilt_EditProfileFragment(String str) {
    super(str);
    injected = false;
  }

  public GeneratedComponentManager componentManager() {
    // Returns the same single manager that generatedComponent uses, creating it on first use.
    return fragmentComponentManager();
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
    ContextWrapper contextWrapper = componentContext;
    boolean sameActivity = false;
    // A null wrapper means this is the first attach; otherwise the wrapper must still resolve to
    // the activity being attached.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
      sameActivity = true;
    }
    // A false value here means the fragment was attached again to a different activity than the
    // one its wrapper was built from.
    Preconditions.check(
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        new Object[0], sameActivity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      // Read alongside the wrapper and never re-read, so getContext behaves the same for the whole
      // lifetime.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag false, a detached fragment returns null; with it true, the cached wrapper from
    // an earlier attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    // Wraps the inflater itself, so layouts inflated for this fragment resolve through the wrapped
    // context; each call creates a new wrapper.
    return cloneInContext.cloneInContext(
        new FragmentContextWrapper(cloneInContext, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // The first check avoids locking once a manager exists; the check inside the lock prevents a
    // second manager when two threads race past the first.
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
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return super.getDefaultViewModelProviderFactory();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The same component is also cast to FeatureComponent below, so it must satisfy both types.
      AccountUiMarker injector = (AccountUiMarker) generatedComponent();
      // The cast requires the concrete class to be EditProfileFragment; a different subclass
      // throws ClassCastException here.
      EditProfileFragment fragment = (EditProfileFragment) this;
      WalletWidgetComponent singletonComponent = ((FeatureComponent) injector).singletonComponent;
      fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
      fragment.eventTracker = singletonComponent.eventTracker();
      fragment.toast = (ToastPresenter) singletonComponent.toastProvider.get();
      // These navigators are created fresh with new rather than taken from the component, so no
      // two fragment instances share them.
      fragment.contactSupportNavigator = new ContactSupportNavigator();
      fragment.updateAddressNavigator = new UpdateAddressNavigator();
      fragment.updateEmailNavigator = new UpdateEmailNavigator();
      fragment.updatePhoneNavigator = new UpdatePhoneNavigator();
    }
  }
}
