/*
 * Base fragment that lazily builds a FragmentComponentManager, wraps the fragment's context on
 * attach, and then fills the fields of the concrete CreateStatementFragment from the component.
 * Either onAttach overload runs initializeComponentContext before inject. Both steps are guarded,
 * so repeated attaches create the wrapper and inject only once. getContext and onGetLayoutInflater
 * hand out the wrapper instead of the plain host context.
 */
package com.alleria.account.statements.impl.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;
import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import ui.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CreateStatementFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked read in getComponentManager sees a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Set before the fields are assigned, so a second onAttach or a direct inject call leaves them
     * alone.
     */
    private boolean injected = false;

    public Hilt_CreateStatementFragment(String type) {
        super(type);
    }

    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return this.getComponentManager();
    }

    /**
     * Double-checked locking: the first null test skips the lock once the manager exists, and the
     * second test inside the lock stops two racing threads from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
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

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when the stored wrapper's
        // activity is the one now attaching; a re-attach to another activity makes it false.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        this.initializeComponentContext();
        this.inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * Creates the wrapper only once, and reads the get-context flag from the same base context at
     * that moment, so later attaches keep the first wrapper.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both CreateStatementFragmentComponent and
            // FeatureComponent, and this must be a CreateStatementFragment, or the casts throw
            // ClassCastException.
            CreateStatementFragmentComponent injector = (CreateStatementFragmentComponent) this.generatedComponent();
            CreateStatementFragment fragment = (CreateStatementFragment) this;
            WalletWidgetComponent appModule = ((FeatureComponent) injector).appModule;
            fragment.appConfiguration = appModule.widgetPreferences.get();
            fragment.eventTracker = appModule.createUserAnalyticsTracker();
        }
    }

    public Context getContext() {
        // With no base context and the flag clear, null is returned; with the flag set, a wrapper
        // built on an earlier attach is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a FragmentContextWrapper means views inflated by this inflater get a
        // context that wraps this fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
