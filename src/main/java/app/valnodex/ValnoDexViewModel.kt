/*
 * Drives an ATM withdrawal limits screen: it loads the daily and monthly limits together with
 * in-network ATM fee usage, turns withdrawals on or off, offers a picker of daily limit amounts,
 * checks a picked amount against the current maximum, saves it, and reports a status when leaving.
 * Every action goes through dispatch, which starts its own coroutine on the injected dispatcher
 * and routes the action to one private handler. Handlers keep two parallel copies of the data: the
 * ValnoDexStateHolder, read with loadState and written with updateState, and the view state,
 * changed with updateViewState. Most successful paths therefore write both. Saving a new daily
 * limit dispatches a refetch, and updateFeeSummary folds that refetch's result into both states.
 * Errors become ShowErrorDialog effects or only clear the loaders.
 */
package app.valnodex

import androidx.lifecycle.SavedStateHandle
import config.AppConfiguration
import app.format.formatAmount
import app.format.formatDecimal
import app.logging.Logger.ErrorLogger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AtmFeeRepository
import app.repository.WalletRepository
import app.format.digitsOnly
import app.format.formatDateTime
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.networking.impl.manager.wallet.model.ControlsRequest
import com.alleria.wallet.atm.impl.R
import com.alleria.wallet.atm.impl.limits.ValnoDexStateHolder
import com.alleria.wallet.atm.impl.limits.ValnoDexOutput
import app.wallet4.AtmLimitState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class ValnoDexViewModel constructor(private val dispatcher: CoroutineDispatcher,
                           private val walletRepository: WalletRepository,
                           private val atmFeeRepository: AtmFeeRepository,
                           private val appConfiguration: AppConfiguration,
                           override val savedStateHandle: SavedStateHandle) : BaseViewModel<ValnoDexStateHolder, ValnoDexViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): ValnoDexStateHolder {
        // The arguments are positional, so their order has to follow the holder's constructor;
        // both limits start as AtmLimit.EMPTY and the usage figures start as 0 and "0".
        return ValnoDexStateHolder(false, AtmLimit.EMPTY, AtmLimit.EMPTY,
            "", null, 0, "0")
    }

    /** Each start of the screen refetches the limits; a failure shows a dialog. */
    override fun load(isFirstLoad: Boolean) {
        // A null limit means the same-limit shortcut in fetchAtmFeeInfo never applies, so both
        // requests always run here.
        this.dispatch(FetchAtmData(null, true))
    }

    /**
     * Builds the first view state from the holder with the fullscreen loader on (fsLoader is
     * false, so !fsLoader is true) and the bottom sheet hidden. The usage figures are fixed at 0
     * and "0" until updateFeeSummary replaces them.
     */
    override fun toViewState(state: ValnoDexStateHolder): ValnoDexViewState {
        val holder = state
        val limit = holder.dailyLimit
        val increaseValue: Boolean = limit.isIncreaseAvailable
        // allIncreasesUsed is true only when increasesLeft is exactly 0.
        val isLastLevelIncrease: Boolean = limit.increasesLeft == 0
        val fsLoader = false
        return ValnoDexViewState(
            bottomSheetValues = null,
            showBottomSheet = false,
            isOverlayLoader = false,
            allowWithdrawal = holder.allowWithdrawal,
            dailyLimit = limit,
            monthlyLimit = holder.monthlyLimit,
            inNetworkAtmFeeInfo = holder.inNetworkAtmFeeInfo,
            activeIncrease = increaseValue,
            allIncreasesUsed = isLastLevelIncrease,
            timeRemaining = holder.timeRemaining,
            isFullscreenLoader = !fsLoader,
            withdrawalPercentage = 0,
            withdrawalsLeft = "0",
            shouldHideContent = false
        )
    }

    /**
     * Fetches the limits and the fee info and hands them to updateFeeSummary. action.limit is the
     * amount just saved by loadDailyLimit. action.isForInitialization decides whether a failure
     * shows a dialog (true) or only clears the loaders (false).
     */
    private suspend fun fetchAtmFeeInfo(action: FetchAtmData) {
        // Nothing to reload when the selected limit is already the current one
        if(action.limit != null) {
            // The comparison is between strings, so it matches only when the amount given to
            // FetchAtmData has exactly the formatting that formatDecimal produces.
            val currentLimit: String = (loadState()  as ValnoDexStateHolder).dailyLimit.valueAmount.formatDecimal()
            if(action.limit == currentLimit) {
                updateViewState {
                    copy(
                        isOverlayLoader = false
                    )
                }
                return
            }
        }
        updateViewState {
            copy(
                isOverlayLoader = true
            )
        }

        try {
            // coroutineScope runs both requests at once and waits for both; if either throws, the
            // other is cancelled and the exception reaches the catch below.
            val result = coroutineScope {
                val valnoDex = async { walletRepository.getValnoDex() }
                val atmFeeInfo = async { atmFeeRepository.atmFeeManager.fetchInNetworkAtmFeeInfo() }
                Pair(valnoDex.await(), atmFeeInfo.await())
            }

            // The wallet result is checked first, and the fee result is looked at only when the
            // limits arrived, so when both fail only the wallet error is logged and reported.
            when (val atmValueResult = result.first) {
                is Failure -> {
                    ErrorLogger.logError(atmValueResult.error)
                    if(action.isForInitialization)
                        sendEffect(ShowErrorDialog(atmValueResult.error.dialogContent, true))
                    else {
                        updateViewState { copy(isOverlayLoader = false, allowWithdrawal = allowWithdrawal, isFullscreenLoader = false) }
                    }
                }
                is Success -> {
                    when (val feeValueResult = result.second) {
                        is Failure -> {
                            ErrorLogger.logError(feeValueResult.error)
                            if(action.isForInitialization)
                                sendEffect(ShowErrorDialog(feeValueResult.error.dialogContent, true))
                            else {
                                updateViewState { copy(isOverlayLoader = false, allowWithdrawal = allowWithdrawal, isFullscreenLoader = false) }
                            }
                        }
                        is Success -> {
                            // Both requests succeeded, so the limits list and the fee info are
                            // folded into the state holder and the view state.
                            updateFeeSummary(atmValueResult.value as List<AtmLimit>, feeValueResult.value as InNetworkAtmFeeInfo)
                        }
                    }
                }
            }

        }
        catch (e: Exception) {
            // Any thrown exception, including one from updateFeeSummary, is reported with response
            // code 905 and follows the same initialization rule as a failed result.
            val unknownError: UnknownError = UnknownError(
                error = e,
                responseCode = 905,
                DialogContent.Error(responseCode = 905)
            )
            ErrorLogger.d(e)
            if(action.isForInitialization)
                sendEffect(ShowErrorDialog(unknownError.dialogContent, true))
            else {
                updateViewState { copy(isOverlayLoader = false, allowWithdrawal = allowWithdrawal, isFullscreenLoader = false) }
            }
        }
    }


    /**
     * Turns ATM withdrawals on (isAppLaunch true) or off by updating the Dom_ATM_Per_Day control.
     * Before the request, the view already shows the requested state with its content hidden; a
     * failure switches both the state and the view state back to the opposite value.
     */
    private suspend fun loadValnoDex(isAppLaunch: Boolean) {

        updateViewState { copy(isOverlayLoader = true, allowWithdrawal = isAppLaunch, shouldHideContent = true) }
        // Enabling restores the saved limit (at least 2000), disabling sets it to 0
        val limitAmount: Int =
            if(isAppLaunch) maxOf(walletRepository.walletLocalStorage.dataStore.data.first().lastAtmDailyWithdrawalLimit, 2000)
            else 0
        try {
            // Example: a stored limit of 500 sends "2000", a stored limit of 3500 sends "3500",
            // and turning withdrawals off sends "0".
            val requestBody = ControlsRequest(
                null,
                controlType = "Dom_ATM_Per_Day",
                value = limitAmount.toString()
            )
            when (val result = walletRepository.updateControls(requestBody)) {
                is Failure -> {
                    ErrorLogger.logError(result.error)
                    updateState { copy(allowWithdrawal = !isAppLaunch) }
                    updateViewState { copy(isOverlayLoader = false, allowWithdrawal = !isAppLaunch, shouldHideContent = false, isFullscreenLoader = false) }
                    sendEffect(ShowErrorDialog(result.error.dialogContent, false))
                }
                is Success -> {
                    // AtmLimit.withValue builds the new daily limit from the current one with
                    // limitAmount as its value; no refetch follows this path.
                    val updatedLimit = AtmLimit.withValue((loadState() as ValnoDexStateHolder).dailyLimit, limitAmount)
                    updateState { copy(allowWithdrawal = isAppLaunch, dailyLimit = updatedLimit) }
                    updateViewState { copy(isOverlayLoader = false, dailyLimit = updatedLimit, shouldHideContent = false, isFullscreenLoader = false) }
                }
            }
        }
        catch (e: Exception) {
            val unknownError: UnknownError = UnknownError(
                error = e,
                responseCode = 905,
                DialogContent.Error(responseCode = 905)
            )
            ErrorLogger.d(e)
            updateState { copy(allowWithdrawal = !isAppLaunch) }
            updateViewState { copy(isOverlayLoader = false, allowWithdrawal = !isAppLaunch, shouldHideContent = false, isFullscreenLoader = false) }
            sendEffect(ShowErrorDialog(unknownError.dialogContent, false))
        }
    }

    /**
     * Derives everything the screen shows from the fetched limits and fee info, then writes it to
     * both the state holder and the view state. If the list holds no daily limit or no monthly
     * limit, it returns before any write.
     */
    private suspend fun updateFeeSummary(limits: List<AtmLimit>, inNetworkAtmFeeInfo: InNetworkAtmFeeInfo?) {

        val dailyLimit = AtmLimit.dailyLimitOf(limits) ?: return
        val monthlyLimit = AtmLimit.monthlyLimitOf(limits) ?: return
        // Only a positive limit is stored, so turning withdrawals off (limit 0) keeps the last
        // real limit for loadValnoDex to restore.
        if (dailyLimit.valueAmount > BigDecimal.ZERO) {
            // Keep the active daily limit in the wallet preferences
            walletRepository.walletLocalStorage.dataStore.updateData { it.copy(lastAtmDailyWithdrawalLimit = dailyLimit.value ?: 0) }
        }
        // Server times are parsed as ISO instants and shown in the device zone, using the pattern
        // that formatTimeDifference parses; resetTime from formatDateTime has to come out in that
        // same pattern.
        val increaseResetTime: String? = dailyLimit.increaseExpirationTime
            ?.let { Instant.parse(it).atZone(ZoneId.systemDefault()) }
            ?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val balanceResetTime: String = dailyLimit.balanceResetTime
            ?.let { Instant.parse(it).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
            ?: ""
        val resetTime: String = formatDateTime(LocalDateTime.now())
        // While an increase is active, the countdown runs to the increase's expiry; otherwise it
        // runs to the balance reset. A missing time gives an empty string.
        val timeRemaining: String =
            if (dailyLimit.isIncreaseAvailable) increaseResetTime?.let { this.formatTimeDifference(resetTime, it) } ?: ""
            else this.formatTimeDifference(resetTime, balanceResetTime)
        val allowWithdrawal: Boolean = dailyLimit.valueAmount > BigDecimal.ZERO

        // Example: 3 of 4 free withdrawals used gives 3.0 / 4 * 100 = 75, and 5 of 4 gives 125,
        // which is capped to 100. With freeInNetwork 0, the double division gives Infinity (100
        // after the cap), or NaN when nothing was used, which toInt turns into 0.
        val withdrawalPercentage: Int =
            if(inNetworkAtmFeeInfo != null) (inNetworkAtmFeeInfo.currentInNetworkCount.toDouble() / inNetworkAtmFeeInfo.freeInNetwork * 100).toInt().coerceAtMost(100)
            else 0

        // Example: 4 free and 5 used gives -1, which is raised to 0, so the result is "0".
        val withdrawalsLeft: String =
            if(inNetworkAtmFeeInfo != null) (inNetworkAtmFeeInfo.freeInNetwork - inNetworkAtmFeeInfo.currentInNetworkCount).coerceAtLeast(0).toString()
            else "0"

        updateState {
            copy(
                allowWithdrawal = allowWithdrawal,
                dailyLimit = dailyLimit,
                monthlyLimit = monthlyLimit,
                timeRemaining = timeRemaining,
                inNetworkAtmFeeInfo = inNetworkAtmFeeInfo,
                withdrawalPercentage = withdrawalPercentage,
                withdrawalsLeft = withdrawalsLeft
            )
        }
        updateViewState {
            copy(
                isOverlayLoader = false, isFullscreenLoader = false,
                dailyLimit = dailyLimit,
                allowWithdrawal = allowWithdrawal,
                monthlyLimit = monthlyLimit,
                inNetworkAtmFeeInfo = inNetworkAtmFeeInfo,
                timeRemaining = timeRemaining,
                withdrawalPercentage = withdrawalPercentage,
                withdrawalsLeft = withdrawalsLeft
            )
        }
    }

    /**
     * Updates the open picker for a chosen amount: it marks whether the amount is above
     * currentMaxAmount, picks the subtitle and decides whether the button is enabled. Nothing
     * changes when no sheet state exists, because bottomSheetValues then stays null.
     */
    private suspend fun validateAmount(amount: String) {
        val dailyLimit = (loadState() as ValnoDexStateHolder).dailyLimit
        val isOverCurrentMax: Boolean = amount.digitsOnly().toBigDecimal() > dailyLimit.currentMaxAmount
        // The button is disabled only when the amount is above the current maximum and no
        // increases are left. For example, with a maximum of 500, 600 is allowed while
        // increasesLeft is 1 and refused at 0.
        val canIncreaseTo200 = (dailyLimit.increasesLeft > 0 && isOverCurrentMax) || !isOverCurrentMax
        val valueRes: StringOrResValue =
            if(isOverCurrentMax) {
                val resetTime: String = formatDateTime(LocalDateTime.now())
                val balanceResetTime: String = dailyLimit.balanceResetTime
                    ?.let { Instant.parse(it).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
                    ?: ""
                // replace removes every "s", so "3 hrs" becomes "3 hr" and "2 days" becomes "2
                // day".
                val timeRemaining: String = this.formatTimeDifference(resetTime, balanceResetTime).replace("s", "")
                StringOrResValue.ResValue(timeRemaining, value = R.string.atm_limit_error_capped_increase)
            }   else {
                StringOrResValue.ResValue(R.string.atm_withdrawal_limit_exceeded)
            }

        updateViewState {
            copy(
                bottomSheetValues = bottomSheetValues?.let { sheet ->
                    sheet.copy(
                        selectedIndex = sheet.items.indexOf(amount).coerceAtLeast(0),
                        isRequestIncrease = isOverCurrentMax,
                        pickerSubtitle = valueRes,
                        isButtonEnabled = canIncreaseTo200
                    )
                }
            )
        }
    }

    /**
     * Saves a picked daily limit through the Dom_ATM_Per_Day control. On success the sheet closes
     * and a non-initial refetch is dispatched, and that refetch clears the overlay loader set
     * here; on failure the loader is cleared here and a dialog is shown.
     */
    private suspend fun loadDailyLimit(amount: String) {
        updateViewState { copy(isOverlayLoader = true) }
        try {
            // Example: a picked "300" is sent as "30000".
            val requestBody = ControlsRequest(
                null,
                controlType = "Dom_ATM_Per_Day",
                // The picker shows whole dollars; the control's value is in cents.
                value = (amount.digitsOnly().toInt() * 100).toString()
            )
            when (val result = walletRepository.updateControls(requestBody)) {
                is Failure -> {
                    ErrorLogger.logError(result.error)
                    updateViewState { copy(isOverlayLoader = false) }
                    sendEffect(ShowErrorDialog(result.error.dialogContent, false))
                }
                is Success -> {
                    updateViewState { copy(showBottomSheet = false) }
                    // dispatch starts a new coroutine, so this handler returns before the refetch
                    // finishes; passing amount lets fetchAtmFeeInfo skip both requests when it
                    // equals the current limit.
                    dispatch(FetchAtmData(amount, false))
                }
            }
        }
        catch (e: Exception) {
            val unknownError: UnknownError = UnknownError(
                error = e,
                responseCode = 905,
                DialogContent.Error(responseCode = 905)
            )
            ErrorLogger.d(e)
            updateViewState { copy(isOverlayLoader = false) }
            sendEffect(ShowErrorDialog(unknownError.dialogContent, false))
        }
    }

    /**
     * Builds and shows the limit picker: the list of amounts, the current limit as both subtitles,
     * the selected index and a button text chosen from the increase state.
     */
    private suspend fun loadLimitOptions() {
        val currentState = loadState() as ValnoDexStateHolder
        val dailyLimit = currentState.dailyLimit
        val values: MutableList<String> = mutableListOf()

        // Selectable limits in steps of 20 up to the highest allowed limit
        val firstCent = 20
        // toInt truncates, and the range stops at the last step not above maxValue. A maximum of
        // 150 gives 20, 40 and so on up to 140; a maximum of 20 or less gives an empty list.
        val maxValue = maxOf(dailyLimit.currentMaxAmount, dailyLimit.increasedMaxAmount).toInt()
        if (maxValue > firstCent) {
            val stepCent = 20
            for (i in firstCent..maxValue step stepCent) {
                values.add(i.formatAmount())
            }
        }
        val subTitleResValue = StringOrResValue.ResValue(dailyLimit.valueAmount.formatDecimal(), value = R.string.atm_bottom_sheet_current_limit)

        // The first true branch wins. An active increase shows the time until it expires (empty
        // when it has no expiry time). Otherwise the increases left and the increased maximum fill
        // a plural; otherwise the increased maximum is shown alone.
        val ctaText = when {
            dailyLimit.isIncreaseAvailable -> {
                val resetTime: String = formatDateTime(LocalDateTime.now())
                val increaseResetTime: String? = dailyLimit.increaseExpirationTime
                    ?.let { Instant.parse(it).atZone(ZoneId.systemDefault()) }
                    ?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                StringOrResValue.ResValue(formatTimeDifference(resetTime, increaseResetTime), value = R.string.atm_limit_bottom_sheet_cta_text)
            }
            dailyLimit.increasesLeft > 0 -> {
                val increasesLeft = dailyLimit.increasesLeft
                StringOrResValue.ResValue(
                    R.plurals.atm_limit_bottom_sheet_cta_text_99,
                    listOf(
                        StringOrResValue.StringValue(increasesLeft.toString()),
                        StringOrResValue.StringValue(dailyLimit.increasedMaxAmount.formatDecimal())
                    ),
                    increasesLeft
                )

            }
            else -> StringOrResValue.ResValue(dailyLimit.increasedMaxAmount.formatDecimal(), value = R.string.atm_limit_bottom_sheet_cta_text_200)
        }
        // The current value is formatted with the same formatAmount as the items, so it is found
        // only when it is a multiple of 20 inside the range; otherwise the first item is selected.
        val index = (values.indexOf(dailyLimit.valueAmount.toInt().formatAmount())).coerceAtLeast(0)
        updateViewState {
            copy(
                bottomSheetValues = ValnoDexBottomSheetViewState(
                    items = values.toImmutableList(), selectedIndex = index, isRequestIncrease = false,
                    headerSubtitle = subTitleResValue, pickerSubtitle = subTitleResValue,
                    buttonText = ctaText, isButtonEnabled = true
                ),
                showBottomSheet = true
            )
        }

    }

    /**
     * Leaving the screen reports the withdrawal state: off wins over any limit, and a hit monthly
     * limit is reported before a hit daily limit (100 % counts as hit).
     */
    private fun finishWithStatus() {
        // It reads the view state rather than the holder, so it reports what the screen last
        // showed; the OpenBottomSheet action is what runs it.
        val state = viewState.value
        val status = when {
            !state.allowWithdrawal -> AtmLimitState.OFF
            state.monthlyLimit.usagePercent() >= 100 -> AtmLimitState.MONTHLY_LIMIT_HIT
            state.dailyLimit.usagePercent() >= 100 -> AtmLimitState.DAILY_LIMIT_HIT
            else -> AtmLimitState.ON
        }
        sendEffect(SendOutput(ValnoDexOutput.Finish(status)))
    }

    // Only the largest non-zero unit of the difference is shown
    private fun formatTimeDifference(time1: String, time2: String?): String {
        // Blank or null input returns an empty string and only logs a NullPointerException,
        // without throwing it.
        val component1 = time1.isBlank() || time2 == null || time2.isBlank() || "yyyy-MM-dd HH:mm:ss".isBlank()
        if (component1) {
            ErrorLogger.d(NullPointerException("getTimeDifferenceFormatted null variable"))
            return ""
        }

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Both strings must match the pattern exactly, or parse throws a DateTimeParseException.
        val date1 = LocalDateTime.from(formatter.parse(time1))
        val date2 = LocalDateTime.from(formatter.parse(time2))

        val diffInMillis = ChronoUnit.MILLIS.between(date1, date2)
        // A time already in the past shows nothing.
        if (diffInMillis < 0L) {
            return ""
        }

        // Each unit is the whole difference in that unit, not a remainder, so 90 minutes gives
        // hours 1 and minutes 90.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)

        val result = StringBuilder()
        var maxGroups = 1

        // With maxGroups at 1, only the first matching branch appends, and days also need hours
        // above 24. So exactly 24 hours gives "24 hrs", 25 hours gives "1 day", 3 h 20 min gives
        // "3 hrs", 45 seconds gives "45sec", and under a second gives an empty string.
        if (days > 0L && hours > 24) {
            result.append(days).append(" ").append(if (days == 1L) "day" else "days ")
            maxGroups--
        }
        if (hours > 0L && maxGroups > 0) {
            result.append(hours).append(" ").append(if (hours == 1L) "hr" else "hrs ")
            maxGroups--
        }
        if (minutes > 0L && maxGroups > 0) {
            result.append(minutes).append(" ").append(if (minutes == 1L) "min" else "mins ")
            maxGroups--
        }
        if (seconds > 0L && maxGroups > 0) {
            result.append(seconds).append("sec")
        }
        // trim drops the trailing space left by the plural units.
        return result.toString().trim()
    }

    /** The screen's actions, as its content reports them. */
    fun handleAction(action: LimitsAction) = dispatch(action)

    /**
     * Each action runs in its own coroutine on the injected dispatcher inside viewModelScope, so
     * it is cancelled when the view model is cleared. Two actions sent close together can run at
     * the same time and interleave their state writes.
     */
    fun dispatch(action: LimitsAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is FetchAtmData -> fetchAtmFeeInfo(action)
                is LoadValnoDex -> loadValnoDex(action.isAppLaunch)
                is ValidateAmount -> validateAmount(action.amount)
                is LoadDailyLimit -> loadDailyLimit(action.amount)
                is LoadLimitOptions -> loadLimitOptions()
                is OpenBottomSheet -> finishWithStatus()
            }
        }
    }
}
