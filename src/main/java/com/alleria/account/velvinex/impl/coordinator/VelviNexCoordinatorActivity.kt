package com.alleria.account.velvinex.impl.coordinator

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment
import com.alleria.account.velvinex.impl.permission.NotificationPermissionOutput.NotificationPermissionGranted
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionReducer
import app.di2.ActivityComponentManager
import controls.NotificationControlsEffect
import controls.NotificationControlsInput
import app.velvinex.viewmodel.VelviNexViewModel
import app.ui5.ViewModelFactoryProvider
import generated.GeneratedComponentManager
import app.coordinator2.CoordinatorInjector
import app.mvi.BaseActivity
import app.ui.image.CreationExtrasHelper
import app.dialog.state.CoordinatorViewState

/**
 * Coordinator screen for notification controls; it picks the first screen from the current
 * notification permission state and forwards screen results to the view model.
 */
class VelviNexCoordinatorActivity :
    BaseActivity<CoordinatorViewState, NotificationControlsEffect>(),
    GeneratedComponentManager<Any> {

    private lateinit var creationExtrasHolder: CreationExtrasHelper
    /**
     * Created through the factory returned by getDefaultViewModelProviderFactory below.
     */
    override val viewModel: VelviNexViewModel by viewModels()

    /**
     * Read outside the lock in getComponentManager, so it is volatile for the double-checked
     * creation to see a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock: Any = Any()
    private var injected: Boolean = false

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryProvider.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls super.onCreate itself, so it must stay the first step before listeners are
        // registered or screens launched.
        injectOnCreate(savedInstanceState)

        // Any result other than NotificationPermissionGranted, including CloseClicked, is reported
        // as not granted.
        listenForResult(NotificationPermissionFragment.NOTIFICATION_PERMISSION_KEY) { result ->
            when (result) {
                NotificationPermissionGranted -> viewModel.takeInput(
                    NotificationControlsInput.SetPermissionStatus(
                        isGranted = true
                    )
                )

                else -> viewModel.takeInput(
                    NotificationControlsInput.SetPermissionStatus(
                        isGranted = false
                    )
                )
            }
        }
        // This key takes no payload; the view model re-checks the permission itself.
        listenForResult("notification_controls_key") {
            viewModel.takeInput(NotificationControlsInput.ReEvaluatePermissionStatus())
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that the
        // permission branch is never taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            launch(EmployerSelectionReducer(21))
            // Returning here keeps the default launch below from also running.
            return
        }
        launch(EmployerSelectionReducer(20))
    }

    override fun handleEffect(effect: NotificationControlsEffect) = when (effect) {
        is NotificationControlsEffect.ShowPermissionPrompt -> launch(EmployerSelectionReducer(20))
        is NotificationControlsEffect.CloseScreen -> finish()
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisible(viewState.contentVisibility)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without injectOnCreate having set the holder (when the application is
        // not a GeneratedComponentManager), so the lateinit check avoids an exception.
        if (::creationExtrasHolder.isInitialized) {
            creationExtrasHolder.creationExtras = null
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Creates the manager at most once; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return requireNotNull(componentManager)
    }

    // Runs the base onCreate, then hands the default creation extras to the component's holder.
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coordinatorApplication = application
        if (coordinatorApplication is GeneratedComponentManager<*>) {
            val componentManager = getComponentManager()
            creationExtrasHolder = componentManager.creationExtrasHelper()
            // Extras are only handed over when the holder reports it is ready; otherwise it is
            // left unchanged.
            if (creationExtrasHolder.isReady) {
                creationExtrasHolder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    init {
        // Registered in init so injection is set up before onCreate delivers the context.
        addOnContextAvailableListener(CoordinatorInjector.injectVelviNexActivity(this))
    }
}
