/*
 * Wires dependency injection into a BaseFragment subclass. On attach it wraps the host context in
 * a FragmentContextWrapper tied to this fragment, lazily creates a FragmentComponentManager, and
 * copies a theme configuration and an analytics tracker from the component into the concrete
 * GenericSimpleFragment. The wrapper, the manager and the injected flag are per-instance state
 * shared by getContext, the layout inflater and inject. Each attach path calls
 * initializeComponentContext before inject, so the wrapper exists before the component is read.
 */
package com.alleria.generic.impl;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GenericSimpleFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
 private ContextWrapper componentContext;
 private final Object componentManagerLock;
 private volatile FragmentComponentManager componentManager;
 private boolean disableGetContextFix;
 private boolean injected;

 /**
  * Only the lock and the flag are set here; the wrapper and the manager stay null until attach or
  * first use.
  */
 public Hilt_GenericSimpleFragment(String stateTimeoutTag) {
  super(stateTimeoutTag);
  componentManagerLock = new Object();
  injected = false;
 }

 @Override
 public final Object generatedComponent() {
  return this.fragmentComponentManager().generatedComponent();
 }

 @Override
 public Context getContext() {
  // Once detached the fragment has no context, unless the fix is disabled.
  if (super.getContext() == null && !this.disableGetContextFix) {
   return null;
  }
  this.initializeComponentContext();
  // disableGetContextFix can only become true inside initializeComponentContext, so when a null
  // host slips past the check above, the wrapper built at attach time already exists and is
  // returned.
  return this.componentContext;
 }

 @Override
 public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // BaseFragment's factory (app.di.ViewModelFactory) builds the view models with the app's component;
  // Hilt's fragment factory needs an entry point the fragment component does not have.
  return super.getDefaultViewModelProviderFactory();
 }

 @Override
 public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper componentContextWrapper = this.componentContext;
  // On the first attach componentContext is null and the check passes; on a later attach the
  // wrapper must resolve to this same activity, otherwise checkState throws with this message.
  Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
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
 public LayoutInflater onGetLayoutInflater(Bundle onGetLayoutInflater) {
  LayoutInflater cloneInContext = super.onGetLayoutInflater(onGetLayoutInflater);
  // The inflater handed back is a clone whose context is a FragmentContextWrapper around the
  // parent inflater and this fragment, so inflated views see this fragment's wrapper.
  return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
 }

 public final FragmentComponentManager fragmentComponentManager() {
  // Double-checked locking: the volatile read lets later callers skip the lock, and the second
  // null test stops two threads that both saw null from building two managers.
  if (this.componentManager == null) {
   Object mutexObj = this.componentManagerLock;
   synchronized (mutexObj) {
    if (this.componentManager == null) {
     this.componentManager = this.createComponentManager();
    }
    return this.componentManager;
   }
  }
  return this.componentManager;
 }

 public FragmentComponentManager createComponentManager() {
  return new FragmentComponentManager(this);
 }


 public void inject() {
  // The flag limits injection to once per instance, so repeated attach calls never overwrite the
  // fields.
  if (!(this.injected)) {
    this.injected = true;
    Object androidComponent = this.generatedComponent();
    // Requires the runtime instance to be a GenericSimpleFragment; any other subclass fails here
    // with ClassCastException.
    GenericSimpleFragment fragment = (GenericSimpleFragment)this;
    FeatureComponent featureComponent = (FeatureComponent)androidComponent;
    WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
    fragment.appConfiguration = (ThemeMarker)walletWidgetComponent.widgetPreferences.get();
    fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
  }
 }

 public GeneratedComponentManager componentManager() {
  return this.fragmentComponentManager();
 }

 private void initializeComponentContext() {
  // Only the first call builds the wrapper and reads the fix flag, both from the host context at
  // that moment.
  if (this.componentContext == null) {
   this.componentContext = new FragmentContextWrapper(super.getContext(), this);
   this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }
}
