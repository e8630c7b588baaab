/*
 * Packs many small callbacks into one function object: the constructor's callId picks the branch
 * that invoke runs, state carries the captured value, and input is the argument supplied at call
 * time. Most branches fall into three groups: filling a ScreenConfig or NavigationConfig with a
 * destination class, input and animation; returning a state holder's copy with one field replaced;
 * and forwarding to a view model, handler or view. Both fields are read-only, so an instance runs
 * the same branch on every call. Callers must pair each callId with the exact state and input
 * types its branch casts to.
 */
package app.ui.compose

import app.elbebex.ui.HandleConnectionRowClick
import app.cardorder.CardOrderArgs
import app.config.AppTheme
import app.config.impl.AppConfigurationImpl
import app.conversation.ConversationViewModel
import app.conversation.ToggleChanged
import app.directdeposit.coordinator.NavigateToAchCopyAction
import app.directdeposit.coordinator.NavigateToEmailEntryAction
import app.directdeposit.coordinator.ShowSignatureResult
import app.directdeposit.share.PercentSelected
import app.directdeposit.share2.InitializeEvent
import app.directdeposit.share2.ShareViewState
import app.dispatch5.TaggedHolder
import app.flow.ScreenContentLambda
import app.home.listeners.TabSelectionListener
import app.home.startup.DeferredValueProvider
import app.home.startup.LoadAccountTabCoroutine
import app.home.tabs.buildHomeNavGraph
import app.home.tabs.ewaTabTitleRes
import app.home.tabs.showScheduledMaintenance
import app.logging.logWarning
import app.garrevo.pad.DispatchingFunction1
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import app.pdfsource.FileDocumentSource
import app.repository.LocationPreferencesStore
import app.session2.ChannelSession
import app.session2.PdfDocumentView
import app.text3.CurrencyFormat
import androidx.activity.OnBackPressedCallback as BackPressCallback
import app.ui.composable.ComposableContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState as SwipeState
import androidx.compose.foundation.gestures.DraggableAnchorsConfig as ComposeDensity
import ui.forms.DropdownFieldController
import ui.forms.EmailFieldState
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.listeners.ReselectListener
import app.ui.tasks.DeferredTask
import androidx.compose.ui.unit.IntOffset
import app.ui.window.findWindow
import app.wallet4.AccountKind
import chat.content.MessageContentType
import chat.state.UriHandler
import chat.typing.TypingRendering
import chat.typing.TypingState
import theme2.AppThemeProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import android.content.Context
import com.alleria.home.impl.HomeActivity
import com.alleria.home.impl.R
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Account
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.GalveMex
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Ewa
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Rewards
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Wallet
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsFragment
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsInput
import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryFragment
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionFragment
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment
import com.alleria.wallet.withdraw.impl.connections.ElbeBexFragment
import com.alleria.wallet.withdraw.impl.connections.ElbeBexInput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexStateHolder
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

// Several small lambdas grouped in one class; callId selects the body that runs.
@OptIn(ExperimentalFoundationApi::class)
class LambdaDispatcher(
    val state: Any?,
    val callId: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts state and input with unchecked as, so a mismatched value, or null where
     * the target type is non-null, throws at the cast. Branches whose block ends in an assignment
     * or an explicit Unit return Unit; the others return the value they build.
     */
    override fun invoke(input: Any?): Any? = when (callId) {
        // Hides the system bars of the window behind the captured Context, then returns a new
        // CleanupAction for that same context.
        0 -> {
            val context = state as Context
            val activityWindow = context.findWindow()
            // With no window found the bars are left as they are, but a CleanupAction is still
            // returned.
            if (activityWindow != null) {
                // The compat controller picks the implementation for the SDK level itself.
                WindowCompat.getInsetsController(activityWindow, activityWindow.decorView).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    // With this behaviour the hidden bars come back only briefly after a swipe
                    // from the screen edge, then hide again.
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

            CleanupAction(context, 0)
        }
        // Declares two drag anchors through the DraggableAnchorsConfig builder passed as input.
        1 -> {
            val paint = input as ComposeDensity<AutoContributionsAction>
            with(paint) { AutoContributionsAction.Start at 0f }
            // The Finish anchor is the negated captured float, so a value of 300f places Start at
            // 0f and Finish at -300f, above the start position.
            with(paint) { AutoContributionsAction.Finish at -(state as Ref.FloatRef).element }
        }
        // The offset is 0 across and the rounded drag offset down.
        2 -> IntOffset(0, (state as SwipeState<*>).requireOffset().roundToInt())
        // Fills the passed ScreenConfig in place to open wallet transaction details for the
        // captured Transaction; nothing is returned, so the caller must read the mutated config.
        3 -> {
            val config = input as ScreenConfig
            val fragmentName = WalletTransactionDetailsFragment::class.java
            config.clazz = fragmentName
            config.input = WalletTransactionDetailsInput(
                (state as Transaction))
        }
        // Opens EWA transaction details with a push animation, enables the config, and passes true
        // as the second input argument.
        4 -> {
            val config = input as ScreenConfig
            val fragment = EwaTransactionDetailsFragment::class.java
            config.clazz = fragment
            config.enabled = true
            config.coordinator = AnimationType.Push
            config.input = EwaTransactionDetailsInput(
                (state as EwaTransaction),
                true)
        }
        5 -> {
            val config = input as ScreenConfig
            config.clazz = DirectDepositAchCopyFragment::class.java
            // The with block lets the four action fields be read without repeating the cast.
            with(state as NavigateToAchCopyAction) {
                config.input = DirectDepositAchCopyInput(cardAccountAch, bankPartner,
                    showBack, isLocationlessFlow)
            }
            config.coordinator = AnimationType.Push
        }
        6 -> {
            val config = input as ScreenConfig
            config.clazz = DirectDepositEmailEntryFragment::class.java
            // Copies subtitle resource, amount, percent and the no-location flag from the action
            // into the email entry input.
            with(state as NavigateToEmailEntryAction) {
                config.input = DirectDepositEmailEntryInput(entrySubtitleStringRes,
                    depositAmount, depositPercent, isNoLocationFlow)
            }
            config.coordinator = AnimationType.Push
        }
        // Opens employer selection for the captured AccountKind and marks the screen as
        // cancelable.
        7 -> {
            val config = input as ScreenConfig
            config.clazz = DirectDepositEmployerSelectionFragment::class.java
            config.input = DirectDepositEmployerSelectionInput((state as AccountKind))
            config.cancelable = true
        }
        8 -> {
            val config = input as ScreenConfig
            config.clazz = PercentSelectionFragment::class.java
            config.coordinator = AnimationType.Present
            // The cast is to Int?, so a null captured value is accepted and passed through to the
            // percent selection input.
            config.input = PercentSelectionInput((state as Int?))
        }
        9 -> {
            val config = input as ScreenConfig
            config.clazz = DirectDepositShareFragment::class.java
            config.coordinator = AnimationType.Push
            with(state as ShowSignatureResult) {
                // The fifth and sixth constructor slots are always 100 and null here; only the
                // other four values come from the action.
                config.input = DirectDepositShareInput(buttonResId, isMinor,
                    isNoLocationFlow, 100, null, hasPayrollIntegration)
            }
        }
        // Reducer step: keeps every other field of the coordinator holder and replaces
        // depositPercent with the percent chosen on the finish output.
        10 -> (input as DirectDepositCoordinatorStateHolder)
            .copy(
                depositPercent = (state as PercentSelectionOutput.Finish).percent)
        11 -> {
            // Fills a NavigationConfig, not a ScreenConfig, to start the withdraw coordinator
            // activity with a present animation and no launcher.
            val config = input as NavigationConfig
            config.animationType = AnimationType.Present
            config.clazz = WithdrawCoordinatorActivity::class.java
            config.input = (state as WithdrawCoordinatorInput)
            config.launcher = null
        }
        // Returns the dropdown controller's current value; input is ignored.
        12 -> {
            (state as DropdownFieldController).value
        }
        // Routes a system back press to the bottom sheet's static handler, passing the sheet and
        // its back callback.
        13 -> BaseBottomSheetDialogFragment.handleSystemBack(
            state as BaseBottomSheetDialogFragment, input as BackPressCallback)
        14 -> BaseFragment.handleSystemBack(state as BaseFragment,
            input as BackPressCallback)
        // Reducer step that sets selectedPercent to the percent from the PercentSelected event.
        15 -> (input as PercentSelectionStateHolder)
            .copy(selectedPercent = (state as PercentSelected).percent)
        16 -> {
            (state as ConversationViewModel).dispatch(
                ToggleChanged((input as Boolean)))
            // Returning Unit explicitly keeps the result independent of whatever dispatch returns.
            Unit
        }
        17 -> {
            val doNothing = input as EmailFieldState
            // A null email becomes the empty string, so CardOrderArgs never receives null here;
            // for example, state with no email yields args whose email is empty.
            val email = doNothing.email ?: ""
            (state as CardOrderArgs).copy(email = email)
        }
        // Passes the raw, uncast input on to the activity's coordinator output handling.
        18 -> handleHomeCoordinatorOutput(state as HomeActivity, input)
        // The clicked row must be a BankConnectionAccountViewItem; its id becomes the holder's
        // selectedId.
        19 -> {
            val holder = input as ElbeBexStateHolder
            holder.copy(selectedId = ((state as HandleConnectionRowClick)
                .row as BankConnectionAccountViewItem).id)
        }
        // Sets up the PDF view only when the share state already has a file; with a null file
        // nothing is touched and Unit is returned.
        20 -> {
            val v = input as PdfDocumentView
            val pdfFile = (state as ShareViewState).pdfFile
            if (pdfFile != null) {
                val parser = FileDocumentSource()
                parser.file = pdfFile
                val config = parser
                (ChannelSession(v, config)).apply {
                    with(v) {
                        // The view is cleared first so the setters below start from an empty view.
                        clear()
                        PdfDocumentView.setBackground(this)
                        PdfDocumentView.setOverdraw(this)
                        PdfDocumentView.setFriction(this)
                        PdfDocumentView.setOffsets(this)
                        PdfDocumentView.setScrollBy(this)
                        PdfDocumentView.setFixedScroll(this)
                        PdfDocumentView.setDrag(this)
                        // Double tap is switched on and the gesture object is registered as its
                        // own double-tap listener, so both steps are needed for double taps to
                        // reach it.
                        gesture.doubleTapEnabled = true
                        gesture.detector.setOnDoubleTapListener(gesture)
                        PdfDocumentView.setColumn(this)
                        setSwipeVertical(true)
                        PdfDocumentView.setStripIntent(this)
                        configured = true
                        PdfDocumentView.setBottomOffset(this)
                        PdfDocumentView.setBounds(this)
                    }
                    // Here this is the ChannelSession, not the view; posting defers the task until
                    // the view's message queue runs it, after the current work on that thread.
                    v.post(DeferredTask(this, 28))
                }
            }
            Unit
        }
        21 -> {
            // Reducer step that stores the event's cacheDir as flowState and its pdfFile, leaving
            // other holder fields unchanged.
            val e = state as InitializeEvent
            (input as DirectDepositShareStateHolder).copy(
                flowState = e.cacheDir,
                pdfFile = e.pdfFile)
        }
        // Opens withdraw confirmation with a push animation, taking the input straight from the
        // navigation action.
        22 -> {
            val config = input as ScreenConfig
            config.clazz = WithdrawConfirmationFragment::class.java
            config.coordinator = AnimationType.Push
            config.input = (state as NavigateToWithdrawConfirm)
                .withdrawConfirmInput
        }
        // Wraps the action's connection in an InstantTransferUpsellInput and pushes the upsell
        // screen.
        23 -> {
            val config = input as ScreenConfig
            config.clazz = InstantTransferUpsellFragment::class.java
            config.coordinator = AnimationType.Push
            config.input = InstantTransferUpsellInput((state as NavigateToInstantTransferUpsell)
                .connection)
        }
        // Pushes the ElbeBex screen with the connection list carried by the navigation action.
        24 -> {
            val config = input as ScreenConfig
            config.clazz = ElbeBexFragment::class.java
            config.coordinator = AnimationType.Push
            config.input = ElbeBexInput(
                (state as NavigateToElbeBex).connections)
        }
        // Reducer step that keeps the connection chosen on the ElbeBex continue output as
        // selectedConnection.
        25 -> (input as WithdrawCoordinatorStateHolder).copy(
            selectedConnection = (state as ElbeBexOutput.Continue).connection)
        // Forwards the input, cast to String, to the captured DispatchingFunction1 and returns
        // Unit.
        26 -> {
            val context = state
            (context as DispatchingFunction1).invoke(input as String)
            Unit
        }
        27 -> {
            // The link is handed to the URI handler as TEXT content with false as its third
            // argument.
            val link = input as String
            (state as UriHandler).handleUri(link, MessageContentType.TEXT, false)
            Unit
        }
        // Builds a new TypingRendering whose holder, created with tag 8, ends up holding a
        // TypingState made from the theme's indicator colour and background colour.
        28 -> {
            val rendering = input as TypingRendering
            val holder = TaggedHolder(8)
            holder.value = rendering.state
            val theme = state as AppThemeProvider
            holder.value = TypingState(theme.indicatorColor, theme.indicatorBackgroundColor)
            TypingRendering(holder)
        }
        else -> {
            val walletPreferences = input as WalletPreferences
            walletPreferences.copy(
                lastAtmDailyWithdrawalLimit = CurrencyFormat.dollarsToCents(
                    (state as AtmLimit).value
                ))
        }
    }
}
