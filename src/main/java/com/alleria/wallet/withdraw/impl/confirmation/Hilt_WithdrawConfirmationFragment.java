/*
 * Injects WithdrawConfirmationFragment's dependencies through a lazily built
 * FragmentComponentManager. Its FeatureComponent exposes an appModule that supplies configuration,
 * an analytics tracker and passcode arguments. Each onAttach overload first wraps the host context
 * in a FragmentContextWrapper, then injects. getContext returns that wrapper, and layout inflation
 * uses a fresh wrapper instead of the raw context.
 */
package com.alleria.wallet.withdraw.impl.confirmation;

import app.di.FeatureComponent;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import config.AppConfiguration;

import app.di.WalletWidgetComponent;

import dagger.hilt.internal.GeneratedComponentManager;


import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.passcode.PasscodeVerificationArguments;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import ui.Preconditions;

public abstract class Hilt_WithdrawConfirmationFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
   /**
    * Built on first attach and reused afterwards; getContext and onAttach(Activity) read this
    * cached wrapper.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Read from the host context when the wrapper is built. When true, getContext keeps returning
    * the wrapper after the base context becomes null.
    */
   private boolean disableGetContextFix;
   private boolean injected;

   public Hilt_WithdrawConfirmationFragment(String contentLayoutId) {
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking on the volatile field: the outer test skips the lock once a manager
    * exists, and the inner test stops racing threads from each creating one.
    */
   public final FragmentComponentManager fragmentComponentManager() {
      if (this.componentManager == null) {
         Object var1 = this.componentManagerLock;
         synchronized(var1) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = new FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null while detached unless the fix is disabled. Otherwise it builds the wrapper if
      // needed, so callers never receive the unwrapped context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // BaseFragment's factory (app.di.ViewModelFactory) builds the app's view models; Hilt's entry points are not on FeatureComponent.
      return super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      boolean var10001;
      // The flag is true when no wrapper exists yet or when the wrapper's activity is this same
      // activity. It is false on reattachment to a different activity.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         var10001 = false;
      } else {
         var10001 = true;
      }

      Preconditions.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], var10001);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater var2 = super.onGetLayoutInflater(savedInstanceState);
      // Cloning around a FragmentContextWrapper gives the views inflated for this fragment the
      // wrapped context.
      return var2.cloneInContext(new FragmentContextWrapper(var2, this));
   }

   public void inject() {
      // Both onAttach overloads call inject, so this flag limits field injection to one pass per
      // instance.
      if (!this.injected) {
         this.injected = true;
         FeatureComponent injector = (FeatureComponent) this.generatedComponent();
         // The cast requires this object to be a WithdrawConfirmationFragment; any other subclass
         // fails here with a ClassCastException.
         WithdrawConfirmationFragment fragment = (WithdrawConfirmationFragment)this;
         WalletWidgetComponent singletonComponent = injector.appModule;
         fragment.appConfiguration = (AppConfiguration)singletonComponent.appConfigurationProvider.get();
         fragment.eventTracker = singletonComponent.createUserAnalyticsTracker();
         fragment.passcodeVerificationArguments = (PasscodeVerificationArguments)singletonComponent.passcodeVerificationArgumentsProvider.get();
      }

   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }
}
