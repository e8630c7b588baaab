/*
 * Loads the current user's notification registrations from the repository, keeps the recognised
 * ones as settings in a VelviNexStateHolder and lets the screen toggle them. Becoming visible
 * launches a fetch on the injected dispatcher, while screen actions go through handleAction. View
 * states are pushed explicitly with updateViewState, moving from VelviNexLoading to
 * VelviNexContent, and errors go out as ShowErrorDialog events. Content is always built from
 * currentState, so the stored list must be updated before content is emitted.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger
import app.repository.NotificationsRepository
import app.notifications.NotificationRegistration
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel

internal class VelviNexViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val authHandler: AuthHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) :
    BaseViewModel<VelviNexStateHolder, VelviNexState>(savedStateHandle) {
    init {
        initialize()
    }

    private suspend fun fetchSettings() {
        updateViewState { VelviNexLoading }
        val merchantId = authHandler.currentUserId()
        try {
            when (val result = notificationsRepository.notificationsManager.fetchRegistrations(merchantId)) {
                is Success -> {
                    // Sorting by key before mapping fixes the order on screen. For example, keys
                    // "purchase", "declined" and "payout" become Declines, Deposits, Purchases.
                    val settings = mapToSettings(result.value.sortedWith(compareBy { it.notificationKey }))
                    updateState { VelviNexStateHolder(settings) }
                    // emitContent reads currentState, so it has to follow updateState to show the
                    // new list.
                    emitContent(loading = false)
                }
                is Failure -> {
                    Logger.logError(result.error)
                    // The view state stays VelviNexLoading from the start of the fetch, and only
                    // an error dialog is sent.
                    showError(result.error)
                }
            }
        } catch (ex: Exception) {
            // Any exception thrown during the fetch is wrapped in UnknownError so that it reaches
            // the same dialog path as a Failure.
            val error = UnknownError(ex, 905, DialogContent.Error(responseCode = 905))
            Logger.e(ex)
            showError(error)
        }
    }

    /**
     * The local setting changes only after the repository reports success. On failure or an
     * exception, the stored settings stay untouched, an error dialog is sent and the settings
     * are shown again with loading false.
     */
    private suspend fun updateSetting(key: String, enabled: Boolean) {
        emitContent(loading = true)
        val merchantId = authHandler.currentUserId()

        try {
            when (
                val result = notificationsRepository.notificationsManager.updateRegistration(
                    merchantId = merchantId,
                    notificationKey = key,
                    enabled = enabled
                )
            ) {
                is Success -> applySetting(key, enabled)
                is Failure -> {
                    Logger.logError(result.error)
                    showError(result.error)
                    emitContent(loading = false)
                }
            }
        } catch (ex: Exception) {
            val error = UnknownError(ex, 905, DialogContent.Error(responseCode = 905))
            Logger.e(ex)
            showError(error)
            emitContent(loading = false)
        }
    }

    private suspend fun showError(error: ErrorInfo) {
        sendEvent(ShowErrorDialog(error.dialogContent))
    }

    // Applies a confirmed toggle to the stored settings and shows them again
    private suspend fun applySetting(key: String, enabled: Boolean) {
        val settings = currentState().notificationSettings
        // This changes the matching setting in place, and an unknown key leaves the list
        // unchanged.
        settings.find { it.key == key }?.enabled = enabled
        updateState { VelviNexStateHolder(settings) }
        emitContent(loading = false)
    }

    // Shows the current settings; loading is true while an update is pending
    private suspend fun emitContent(loading: Boolean) {
        val state = currentState()
        updateViewState { VelviNexContent(state.notificationSettings, loading) }
    }

    /**
     * Keys other than the three listed are dropped by mapNotNull, so the state holds at most one
     * setting per recognised registration.
     */
    private fun mapToSettings(notificationSettings: List<NotificationRegistration>): List<NotificationSetting> =
        notificationSettings.mapNotNull { registration ->
        when (registration.notificationKey) {
            "payout" -> NotificationSetting.Deposits(registration.enabled)
            "purchase" -> NotificationSetting.Purchases(registration.enabled)
            "declined" -> NotificationSetting.Declines(registration.enabled)
            else -> null
        }
    }

    /**
     * Every state maps to VelviNexLoading here, so content is shown only through emitContent.
     */
    override fun toViewState(state: VelviNexStateHolder): VelviNexState =
        VelviNexLoading

    /** Runs a screen action on the view model's dispatcher. */
    fun handleAction(action: VelviNexAction) {
        viewModelScope.launch(dispatcher) { handleVelviNexAction(action, this@VelviNexViewModel) }
    }

    /**
     * These suspend functions run in the caller's coroutine, not on the dispatcher.
     */
    suspend fun retry() = fetchSettings()

    suspend fun settingChanged(key: String, enabled: Boolean) = updateSetting(key, enabled)

    fun dispatch(effect: VelviNexEffect) = sendEffect(effect)

    override fun createInitialState(): VelviNexStateHolder =
        VelviNexStateHolder(emptyList())

    override fun onVisibilityChanged(visible: Boolean) {
        // Each time the screen becomes visible it fetches again, which replaces the stored
        // settings. Becoming hidden does nothing.
        if (visible) {
            val action = LoadSettingsAction
            viewModelScope.launch(dispatcher) {
                when (action) {
                    LoadSettingsAction -> fetchSettings()
                }
            }
        }
    }

}
