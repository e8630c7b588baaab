/*
 * Drives a contact-support flow: loadScreen sends a pageview event, fetches organization settings
 * for the stored location when the user is logged in, and emits an effect that opens the support
 * bottom sheet. The effect carries a feature flag and a chat-available flag. Bottom-sheet outputs
 * are wrapped and passed to handleEvent, and handleBottomSheetOutput turns each choice into an
 * analytics event and a chat, help-center, phone-schedule or dismiss effect. Fetched settings are
 * kept in the state holder for later taps, and missing schedule or phone values fall back to
 * brand-dependent defaults.
 */
package app.support.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.mvi.BaseViewModel
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput as BottomSheetOutput
import app.repository.PayoutService
import app.schedule.ChatAvailability
import app.theme.CardType
import app.theme.ThemeMarker
import app.repository.LocationPreferencesStore
import app.repository.UserLocalStorageRepository
import app.session2.ChannelSession
import analytics.EventTracker
import auth.AuthHandler
import logging.ErrorLogger
import app.models.failure
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import utils.parseSchedule
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.networking.api.models.Either
import com.alleria.support.impl.R
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput.ChatClicked
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput.CloseClicked
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput.FaqClicked
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput.PhoneClicked
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorStateHolder
import com.alleria.support.impl.torredor.TorreDorInput
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * All coroutines run in viewModelScope on the injected dispatcher, and the starting state is built
 * from the navigation input held by the base class.
 */
class ContactSupportCoordinatorViewModel
@Inject
constructor(
    private val payRepository: PayoutService,
    private val authHandler: AuthHandler,
    private val appConfiguration: ThemeMarker,
    private val locationRepository: LocationPreferencesStore,
    private val userRepository: UserLocalStorageRepository,
    private val analytics: EventTracker,
    private val featureFlags: ChannelSession,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ContactSupportCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    // Called each time the screen is started (shown).
    override fun load(isFirstLoad: Boolean) {
            // Launches whether or not this is the first load, so the BlockerPayload event is
            // handled on every start.
            viewModelScope.launch(dispatcher) {
                handleEvent(BlockerPayload)
            }
    }

    override fun createInitialState(): ContactSupportCoordinatorStateHolder {
        // input must be a ContactSupportCoordinatorInput, or each cast throws ClassCastException.
        // orgSettings starts as a placeholder with only notFound and supportChatEnabled set, and
        // handlers read this placeholder until a fetch succeeds.
        return ContactSupportCoordinatorStateHolder(

            callingClassName =
                (input as ContactSupportCoordinatorInput).callingClassName,
            overridePhoneNumber = (input as ContactSupportCoordinatorInput).overridePhoneNumber,
            showChatOnOpen = (input as ContactSupportCoordinatorInput).showChatOnOpen,
            orgSettings =
            OrganizationSettings(
                notFound = true,
                supportChatEnabled = true
            )
        )
    }

    override fun toViewState(
        initialState: ContactSupportCoordinatorStateHolder
    ): CoordinatorViewState {
        // Ignores the given state: the view always starts with both flags false.
        return CoordinatorViewState(false, false)
    }

    private fun getScheduleText(orgSettings: OrganizationSettings): String {
        // Settings text wins when present. Otherwise the fallback is seven semicolon-separated
        // slots: all 00:00-23:59 for UberProCard, and for other brands 08:30-17:00 in the middle
        // five with "null" in the first and last.
        val scheduleText =
            orgSettings.supportHoursOfOperation
                ?: if (appConfiguration.brand == CardType.UberProCard) {
                    "00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59"
                } else {
                    "null;08:30-17:00;08:30-17:00;08:30-17:00;08:30-17:00;08:30-17:00;null"
                }

        return scheduleText
    }

    /** The bottom sheet's result, handled on the injected dispatcher. */
    fun onBottomSheetOutput(output: BottomSheetOutput) {
        // Every output type is wrapped in the same CloseClickedAction, and the specific choice
        // travels inside it.
        viewModelScope.launch(dispatcher) { handleEvent(CloseClickedAction(output)) }
    }

    // Maps one bottom-sheet choice to an analytics event and at most one effect.
    internal suspend fun handleBottomSheetOutput(
        bottomSheetOutput: BottomSheetOutput
    ) {
        when (bottomSheetOutput) {
            is ChatClicked -> {
                analytics.trackEvent("general:contactSupport|bottomSheet:chat.tap")
                val userData = userRepository.getData()
                // Reads user data at tap time, so the chat effect carries the current
                // email-verified flag.
                sendEffect(LaunchChatAndFinish(userData.userEmailVerified))
            }
            is CloseClicked -> {
                sendEffect(DismissAction)
            }
            is FaqClicked -> {
                analytics.trackEvent("general:contactSupport|bottomSheet:faqs.tap")
                // Uses the organization's help-center URL as a plain string if set, else the
                // bundled support_simple_url resource.
                val helpCenterUrl =
                    currentState().orgSettings.supportHelpCenterUrl?.let {
                        StringOrResValue.StringValue(it)
                    }
                        ?: StringOrResValue.ResValue(R.string.support_simple_url)

                sendEffect(LaunchHelpCenterAndFinish(helpCenterUrl))
            }
            is PhoneClicked -> {
                analytics.trackEvent("general:contactSupport|bottomSheet:phone.tap")

                val orgSettings = currentState().orgSettings
                val scheduleText = getScheduleText(orgSettings)
                // The elvis applies to the whole try expression: a parse exception (logged) or a
                // null result returns early, so the tap sends no effect.
                val schedule =
                    try {
                        parseSchedule(scheduleText)
                    } catch (e: Exception) {
                        ErrorLogger.d(e)
                        null
                    } ?: return
                // The organization phone number wins; otherwise the brand picks one of two
                // fallback numbers.
                val number =
                    orgSettings.supportPhone
                        ?: if (appConfiguration.brand == CardType.UberProCard) {
                            "+1 (555) 010-0100"
                        } else {
                            "+1 (555) 010-0200"
                        }

                val input = TorreDorInput(schedule, number)
                sendEffect(NavigateToTorreDor(input))
            }
            else -> {
                // Any other output subtype is logged and handled like a close.
                ErrorLogger.d(IllegalStateException("Unexpected output"))
                sendEffect(DismissAction)
            }
        }
    }

    // The pageview is sent first, tagged with the calling class name, so it is recorded whether or
    // not the fetch below runs or succeeds.
    internal suspend fun loadScreen() {

        val coordinatorState = currentState()
        analytics.sendEvent(
            "general:contactSupport|bottomSheet:pageview",
            mapOf("class" to coordinatorState.callingClassName)
        )
        // Logged-out users skip the fetch: the sheet opens with default settings, and
        // state.orgSettings keeps its placeholder.
        if (!authHandler.isLoggedIn()) {
            val updatedSettings =
                OrganizationSettings(
                    supportChatEnabled = true,
                    notFound = true
                )
            refreshSupportOptions(updatedSettings)
            return
        }

        val locationId = locationRepository.getPreferences().locationId

        // Sets the first view flag true during the fetch while keeping isOverlayVisible. Each
        // branch below sets it back to false before opening the sheet.
        updateViewState { CoordinatorViewState(true, isOverlayVisible) }

        try {
            when (val response = payRepository.fetchOrganizationSettings(locationId)) {
                is Success -> {
                    val settings = response.value
                    // Storing the fetched settings lets later FAQ and phone taps read them through
                    // currentState().
                    updateState { copy(orgSettings = settings) }
                    updateViewState { CoordinatorViewState(false, isOverlayVisible) }
                    refreshSupportOptions(settings)
                }
                is Failure -> {
                    // The stored settings stay unchanged here, so later taps still use the
                    // placeholder or earlier values.
                    ErrorLogger.logError(response.error)
                    updateViewState { CoordinatorViewState(false, isOverlayVisible) }
                    refreshSupportOptions(
                        OrganizationSettings(
                            supportChatEnabled = true,
                            notFound = true
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Unexpected errors fall back to the default support options
            val error =
                UnknownError(
                    e,
                    responseCode = 905,
                    dialogContent = DialogContent.Error(responseCode = 905)
                )
            ErrorLogger.d(e)
            updateViewState { CoordinatorViewState(false, isOverlayVisible) }
            refreshSupportOptions(
                OrganizationSettings(
                    supportChatEnabled = true,
                    notFound = true
                )
            )
            Either.failure(error)
        }
    }

    // Builds the bottom-sheet input from settings. A parse exception counts as no schedule, and
    // the support feature flag comes from the channel session.
    private suspend fun refreshSupportOptions(settings: OrganizationSettings) {
        val scheduleText = getScheduleText(settings)
        val schedule =
            try {
                parseSchedule(scheduleText)
            } catch (e: Exception) {
                ErrorLogger.d(e)
                null
            }
        val featureFlag = featureFlags.isSupportEnabled()
        // Example: with the default non-UberProCard text, parsing yields a schedule; if isOpenNow
        // returns false, the result is UNAVAILABLE.
        val chatAvailable =
            when {
                schedule == null -> ChatAvailability.DISABLED
                schedule.isOpenNow() -> ChatAvailability.AVAILABLE
                else -> ChatAvailability.UNAVAILABLE
            }

        // Only AVAILABLE counts. DISABLED (no schedule) and UNAVAILABLE (not open now) both pass
        // false to the sheet.
        val isChatAvailable = chatAvailable == ChatAvailability.AVAILABLE

        sendEffect(
            NavigateToContactSupportBottomSheet(
                ContactSupportBottomSheetInput(featureFlag, isChatAvailable)
            )
        )

        // The sheet effect is always sent first. Chat also launches when the input asked for it
        // and the feature flag is on, regardless of isChatAvailable.
        if (currentState().showChatOnOpen && featureFlag) {
            val userData = userRepository.getData()
            sendEffect(LaunchChatAndFinish(userData.userEmailVerified))
        }
    }
}
