/*
 * Hosts the notification controls flow in a single activity. On creation it runs the base onCreate
 * and component setup, then registers listeners for results from the permission screen and the
 * controls screen, which it turns into NotificationControlsInput for the view model. Next it shows
 * the permission screen if notifications still need a runtime grant, and the controls screen
 * otherwise. Effects from the view model either swap the screen or finish the activity, and
 * onDestroy clears the creation extras this activity handed to its component's holder.
 */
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.account.velvinex.impl.controls.VelviNexFragment
import com.alleria.navigation.api.state.NoInput
import app.di2.ActivityComponentManager
import controls.NotificationControlsEffect
import controls.NotificationControlsInput
import app.velvinex.viewmodel.VelviNexViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.coordinator2.CoordinatorInjector
import app.mvi.BaseActivity
import app.ui.image.CreationExtrasHelper
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

class VelviNexCoordinatorActivity :
    BaseActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Assigned only when the application is a GeneratedComponentManager, so it can stay
     * uninitialized, which is why onDestroy checks isInitialized.
     */
    private lateinit var creationExtrasHolder: CreationExtrasHelper
    override val viewModel: VelviNexViewModel by viewModels()

    /**
     * Volatile so the unlocked first null check in getComponentManager sees a manager that another
     * thread wrote under the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock: Any = Any()
    private var injected: Boolean = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the base onCreate runs inside injectOnCreate, and the listeners and
        // fragment transaction below need a created activity.
        injectOnCreate(savedInstanceState)

        // Any result other than NotificationPermissionGranted, CloseClicked included, is reported
        // to the view model as not granted.
        registerResultListener(NotificationPermissionFragment.NOTIFICATION_PERMISSION_KEY) { result ->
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
        // The result payload is ignored; any result under this key makes the view model check the
        // permission status again.
        registerResultListener("notification_controls_key") {
            viewModel.takeInput(NotificationControlsInput.ReEvaluatePermissionStatus())
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). For example, on
        // API 33 without the grant the permission screen is shown, while on API 32 the controls
        // screen is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showScreen(NotificationPermissionFragment())
            // Returning here stops the controls screen from replacing the permission screen in the
            // same call.
            return
        }
        showScreen(VelviNexFragment())
    }

    /**
     * Every effect is cast to NotificationControlsEffect, so a marker of any other type throws
     * ClassCastException.
     */
    override fun handleEffect(viewEffect: ViewStateMarker) = when (val effect = viewEffect as NotificationControlsEffect) {
        is NotificationControlsEffect.ShowPermissionPrompt -> showScreen(VelviNexFragment())
        is NotificationControlsEffect.CloseScreen -> finish()
    }

    // Shows a screen of the flow in place of the previous one.
    private fun showScreen(fragment: Fragment) {
        fragment.arguments = bundleOf("input_key" to NoInput)
        // Replacing in android.R.id.content removes whatever screen was there. The commit runs
        // asynchronously.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if the state is not a CoordinatorViewState; after it, the smart cast
        // gives access to the visibility fields.
        viewState as CoordinatorViewState
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::creationExtrasHolder.isInitialized) {
            creationExtrasHolder.extras = null
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one keeps two threads that both saw null from creating two managers.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The property is a mutable var and cannot be smart-cast, so it is re-read and asserted
        // non-null.
        return requireNotNull(componentManager)
    }

    // Runs the base onCreate, then hands the default creation extras to the component's holder.
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coordinatorApplication = application
        if (coordinatorApplication is GeneratedComponentManager<*>) {
            val componentManager = getComponentManager()
            creationExtrasHolder = componentManager.creationExtrasHelper()
            // Extras are only handed over when the holder has none yet; otherwise it is left
            // unchanged.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Runs during construction, so the listener is registered before any context is available and
     * before onCreate.
     */
    init {
        addOnContextAvailableListener(CoordinatorInjector(this, 21))
    }
}
