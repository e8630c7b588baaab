package com.alleria.account.core.impl.workplaces;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import app.di.FeatureComponent;
import di.WorkplacesFeatureComponent;

import onboarding.OnboardingLocationsNavigator;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.theme.ThemeMarker;

import app.comparisontable.ToastPresenter;

/**
 * Base fragment that owns the dependency component and injects fields exactly once per instance.
 */
abstract class Hilt_WorkplacesFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements em.b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Lock guarding lazy creation of componentManager; the volatile field makes the double-checked
     * read correct.
     */
    private final Object componentManagerLock = new Object();
    private volatile cm.h_2 componentManager = null;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated by this fragment
        // resolve the fragment's component.
        return onGetLayoutInflater.cloneInContext(new cm.k_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs after the component context exists, since generatedComponent depends on
        // it.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean attachedToSameActivity = true;
        // A fragment that is reattached to a different activity than its component context was
        // built for fails this check.
        if (this.componentContext != null && cm.h_2.b(this.componentContext) != activity) {
            attachedToSameActivity = false;
        }
        ui.b_2.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], attachedToSameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_WorkplacesFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        // Built only once; a later attach reuses the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = new cm.k_2(super.getContext(), this);
            this.disableGetContextFix = mh.t6_2.g(super.getContext());
        }
    }

    public final cm.h_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public cm.h_2 createComponentManager() {
        return new cm.h_2(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, super.getContext() is null and this returns null unless the fix flag read
        // at attach says otherwise.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive injected dependencies.
        return mh.j7_2.c(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated attach calls harmless: fields are assigned only on the first
        // call.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component is not the workplaces feature
            // component.
            WorkplacesFeatureComponent appModule = (WorkplacesFeatureComponent) ((WorkplacesGeneratedComponent) generatedComponent());
            WorkplacesFragment workplacesFragment = (WorkplacesFragment) this;
            FeatureComponent featureComponent = appModule.appModule;
            workplacesFragment.appConfiguration = (ThemeMarker) featureComponent.widgetPreferences.get();
            // A new tracker is created per injection, while the other fields come from providers.
            workplacesFragment.eventTracker = featureComponent.createUserAnalyticsTracker();
            workplacesFragment.onboardingLocationsNavigator = (OnboardingLocationsNavigator) featureComponent.onboardingLocationsNavigatorProvider.get();
            workplacesFragment.customToast = (ToastPresenter) featureComponent.customToastProvider.get();
        }
    }
}
