/*
 * Coordinator activity for branch onboarding that adds the landing fragment and sends the landing
 * fragment's and login activity's results to BranchOnboardingViewModel.handleOutput. The view
 * model answers with view states, drawn as content and overlay visibility, and with effects that
 * start login, show sign-up, show a dialog or finish. The component manager is built lazily with
 * double-checked locking. The lateinit navigators and handlers are read in onCreate and
 * handleEffect, so they must be assigned before those run.
 */
package com.alleria.branch.onboarding.impl.coordinator

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import appupdate.AppUpdateObserver
import app.mvi.BaseActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import androidx.core.os.bundleOf
import com.alleria.branch.onboarding.impl.landing.BranchLandingFragment
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.internal.GeneratedComponentManager
import app.state.HandleBranchLoginCoordinatorOutput
import wallet.api.WalletBase
import app.ui.image.CreationExtrasHelper
import app.coordinator2.CoordinatorInjector
import login.LoginNavigator
import app.auth.MaintenanceDependencies
import app.di2.ActivityComponentManager
import app.state.ActivityViewModelAccessor
import app.state.BranchOnboardingViewModel
import app.state.Finish
import app.state.LogIn
import app.state.OnboardingDialogOutput
import app.state.ShowDialog
import app.state.SignUp
import app.state.HandleBranchLandingOutput
import com.alleria.branch.onboarding.impl.landing.BranchLandingOutput
import app.ui5.ReminderLauncher
import signup.SignUpNavigator
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import updates.InAppUpdater as InAppUpdateHandler

class BranchOnboardingCoordinatorActivity : BaseActivity(), GeneratedComponentManager<Any> {
    lateinit var loginNavigator: LoginNavigator
    lateinit var signUpNavigator: SignUpNavigator
    lateinit var inAppUpdateHandler: InAppUpdateHandler
    lateinit var scheduledMaintenance: MaintenanceDependencies

    /**
     * Created on first access to viewModel; by the ViewModelLazy parameter order, accessor 1
     * supplies the store, 0 the factory and 2 the creation extras.
     */
    val viewModelDelegate = ViewModelLazy(
        BranchOnboardingViewModel::class,
        ActivityViewModelAccessor(this, 1), ActivityViewModelAccessor(this, 0), ActivityViewModelAccessor(this, 2)
    )

    override val viewModel: BranchOnboardingViewModel get() = viewModelDelegate.value

    var extrasHolder: CreationExtrasHelper? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    @JvmField
    var injected = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Registered while the activity is constructed, since result launchers must be registered
     * before it starts. A missing result intent or a missing output_key extra gives null, and
     * nothing is forwarded.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        val output = result.data?.getParcelableExtra<Parcelable>("output_key") as WalletBase?
        if (output != null) viewModel.handleOutput(HandleBranchLoginCoordinatorOutput(output))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory

    init {
        addOnContextAvailableListener(CoordinatorInjector(this, 15))
    }

    /**
     * The elvis returns an existing manager without locking; inside the lock it is checked again,
     * and a manager is created and stored only if it is still null.
     */
    fun getComponentManager(): ActivityComponentManager = componentManager ?: run {
        synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // super.onCreate runs inside performOnCreate first, so the update observer, reminder and
        // result listener are attached to an already created activity.
        performOnCreate(bundle)
        (inAppUpdateHandler as AppUpdateObserver).attach(this)
        ReminderLauncher.launchWithCurrentTime(scheduledMaintenance, this, 2)
        // Listens under the same key as BranchLandingFragment.BRANCH_LANDING_KEY; a null result is
        // passed on as a null landing output.
        registerResultListener("branch_landing_key") { viewModel.handleOutput(HandleBranchLandingOutput(it as BranchLandingOutput?)) }
        // The landing screen is the first and only entry of this coordinator.
        if (bundle == null) {
            // On recreation the bundle is non-null and the fragment manager restores the existing
            // fragment, so replacing here again would discard its state; the fragment receives
            // NoInput under input_key.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BranchLandingFragment().apply { arguments = bundleOf("input_key" to NoInput) })
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        extrasHolder?.extras = null
    }

    override fun renderViewState(state: ViewState) {
        // Any state other than CoordinatorViewState throws ClassCastException here.
        state as CoordinatorViewState
        setContentVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        effect as OnboardingDialogOutput
        // Effects must be OnboardingDialogOutput; each of the four branches maps one effect to a
        // navigator call, a dialog or finish.
        when (effect) {
            is LogIn -> loginNavigator.startLogin(this, loginLauncher)

            is SignUp -> signUpNavigator.showOnActivity(this, SignUpCoordinatorInput.RegularSignUp, null)

            is ShowDialog -> {
                SimpleDialog.showContentDialog(
                    effect.dialogContent,
                    supportFragmentManager,
                    "BranchOnboardingCoordinatorActivity"
                )
            }

            is Finish -> finish()
        }
    }

    /**
     * Caches the extras helper and, only if the application is a GeneratedComponentManager and the
     * helper reports isInvalid, gives it the default creation extras.
     */
    fun performOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*> &&
            getComponentManager().getExtrasHelper().also { extrasHolder = it }.isInvalid()
        ) {
            extrasHolder?.extras = defaultViewModelCreationExtras
        }
    }
}
