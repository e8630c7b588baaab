/*
 * Packs many small UI callbacks into one zero-argument function object: the integer type picks a
 * branch, and each branch casts the stored target and argument to the types that branch expects.
 * Most branches forward an event to a (Any?) -> Unit callback, or call a fragment, activity or
 * helper, and then return Unit. Branches that delegate to a static helper return that helper's
 * result instead. The match between type and the target and argument types is enforced only by the
 * casts, so a mismatched pair throws ClassCastException when the handler is invoked, not when it
 * is built.
 */
package com.alleria.account.core.impl.main

import accountcells.AccountActionCell
import activation.CardActivationCallback
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment
import com.alleria.account.statements.impl.create.StatementOption
import com.alleria.account.statements.impl.create.StatementOptionClicked
import com.alleria.models.api.location.Location
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerState
import com.alleria.scanner.impl.barcodescanner.CloseScannerClicked
import com.alleria.scanner.impl.barcodescanner.RetryScanClicked
import com.alleria.scanner.impl.barcodescanner.ScanFailedState
import com.alleria.signature.impl.SignatureCaptured
import com.alleria.transactiondetails.impl.details.PrimaryButtonClicked
import com.alleria.transactiondetails.impl.details.SecondaryButtonClicked
import com.alleria.transactiondetails.impl.details.TransactionDetailsButton
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.core.impl.coordinator.CardActivationWarning
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingState
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryResult
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.braze.models.CachedModel
import com.braze.models.response.ResponseModel
import com.braze.push.BrazePushReceiver
import com.braze.requests.BrazeRequest
import com.braze.requests.RequestDetails
import com.braze.requests.framework.RequestOutcome
import com.braze.requests.framework.queue.RequestQueue
import com.braze.storage.CardStorage
import com.braze.storage.StorageProvider
import common.MapBuilders
import destinations.ExternalDestination
import fragments.FragmentLookup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.ExternalNavigator
import org.json.JSONArray
import org.json.JSONObject
import overlay.OverlayScope
import overlayjobs.OneShotLaunchBlock
import permissions.PermissionLauncher
import syvivia.SyviViaFinished
import routes.RouteKey
import routevalues.RouteValue
import signaturepad.SignatureCanvas
import stepper.StepNavigator
import steps.StepController
import toggles.ToggleChanged
import toggles.ToggleState
import views.ViewRemoval

/** Zero-argument callback; [type] selects what is done with the captured [target] and [argument]. */
class ActionHandler(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    /**
     * Callback-style constructor that puts the argument first and stores the callback as target,
     * so ActionHandler(x, cb, 3) equals ActionHandler(3, cb, x).
     */
    constructor(argument: Any?, callback: (Any?) -> Unit, type: Int) : this(type, callback, argument)

    /**
     * Casts to (Any?) -> Unit cannot check the function's parameter type at runtime, so only the
     * Function1 shape is verified and the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every type from 29 up, and any negative type, falls to the final else branch and is
        // handled as a CardStorage call with a Set argument.
        return when (type) {
            0 -> {
                // The cell kind is mapped by ordinal, so reordering that enum changes which action
                // is sent. For example, ordinal 3 sends ShowCardLockedEffect, and an ordinal above
                // 8 throws NoWhenBranchMatchedException before the callback runs.
                val action: Any = when ((argument as AccountActionCell).type.ordinal) {
                    0 -> OpenValnoDexAction
                    1 -> AdvanceDetailsAction
                    2 -> BlockerAction
                    3 -> ShowCardLockedEffect
                    4 -> CardLockStateAction
                    5 -> CardFetchedAction
                    6 -> SeventhActionCellAction
                    7 -> EighthActionCellAction
                    8 -> NinthActionCellAction
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as (Any?) -> Unit)(action)
                Unit
            }
            1 -> {
                (target as (Any?) -> Unit)(AccountMainItemClicked(argument as AccountMainItem))
                Unit
            }
            2 -> {
                (target as (Any?) -> Unit)(argument as Location?)
                Unit
            }
            3 -> {
                // Only the checked flag is forwarded, not the StatementOption itself.
                val checked = (argument as StatementOption).checked
                (target as (Any?) -> Unit)(StatementOptionClicked(checked))
                Unit
            }
            // Reads the StepController from the State when clicked rather than when built, calls
            // previous() on it, and then lowers the shared counter by one, so a counter at 2 ends
            // at 1.
            4 -> {
                ((target as State<*>).value as StepController).previous()
                val counter = argument as MutableIntState
                counter.intValue = counter.intValue - 1
                Unit
            }
            5 -> {
                // A null scanner state is not a ScanFailedState, so it closes the scanner like any
                // other non-failed state; only a failed scan offers a retry.
                val failed = (argument as BarcodeScannerState?) is ScanFailedState
                val callback = target as (Any?) -> Unit
                if (failed) {
                    callback(RetryScanClicked)
                } else {
                    callback(CloseScannerClicked)
                }
                Unit
            }
            6 -> {
                val canvas = argument as SignatureCanvas
                val matrix = Matrix()
                // Rotating by -90 degrees swaps width and height, so a 400x300 canvas bitmap
                // yields a 300x400 result.
                matrix.postRotate(-90.0f)
                val source = canvas.bitmap
                val rotated: Bitmap? = if (source != null) {
                    Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                } else {
                    null
                }
                // When the canvas holds no bitmap nothing is emitted, so the callback only ever
                // receives a rotated image.
                if (rotated != null) {
                    (target as (Any?) -> Unit)(SignatureCaptured(rotated))
                }
                Unit
            }
            7 -> {
                val callback = target as (Any?) -> Unit
                // TERTIARY sends the same SecondaryButtonClicked event as SECONDARY, and a null
                // button sends no event at all.
                when (argument as TransactionDetailsButton?) {
                    TransactionDetailsButton.PRIMARY -> callback(PrimaryButtonClicked)
                    TransactionDetailsButton.SECONDARY, TransactionDetailsButton.TERTIARY -> callback(SecondaryButtonClicked)
                    else -> {}
                }
                Unit
            }
            // Returns whatever the fragment's handler returns rather than Unit; types 10, 15, 16,
            // 18 to 22, 24 and 26 onward likewise return their callee's result.
            8 -> WalletCoordinatorFragment.onCardActivationWarning(
                target as WalletCoordinatorFragment,
                argument as CardActivationWarning
            )
            9 -> {
                val landing = target as ValsaVexLandingState
                val navigator = argument as StepNavigator
                // Advances one step only when the landing state is enabled and not refreshing;
                // otherwise the navigator's step is set directly to 4.
                if (!landing.isRefreshing && landing.isEnabled) {
                    navigator.advance()
                } else {
                    navigator.step.value = 4
                }
                Unit
            }
            10 -> ValsaVexPinEntryBottomSheetFragment.onPinEntryResult(
                target as ValsaVexPinEntryBottomSheetFragment,
                argument as PinEntryResult
            )
            11 -> {
                ExternalNavigator.open(target as Context, argument as ExternalDestination)
                Unit
            }
            12 -> {
                (target as (Any?) -> Unit)(SavingsEditOutput.EditGoalClicked(argument as SavingsGoal))
                Unit
            }
            // The job is cancelled before the view is detached from its parent.
            13 -> {
                (target as Job).cancel(null)
                val removal = argument as ViewRemoval
                removal.parent.removeView(removal.view)
                Unit
            }
            14 -> {
                val started = target as Ref.BooleanRef
                // The BooleanRef is shared by every invocation of this handler and is also handed
                // to OneShotLaunchBlock. The overlay block is launched on the first call only, the
                // flag is set right after launching, and later calls do nothing.
                if (!started.element) {
                    val scope = argument as OverlayScope
                    scope.launch(block = OneShotLaunchBlock(scope, started, null))
                    started.element = true
                }
                Unit
            }
            15 -> BrazePushReceiver.Companion.logMessage(target as String, argument as Intent)
            // Builds a map holding the single route key and value pair.
            16 -> MapBuilders.mapOfPair(Pair(target as RouteKey, argument as RouteValue))
            17 -> {
                val input = target as BarcodeScannerInput?
                val activity = argument as CardActivationCoordinatorActivity
                // With a scan input, the page view is tracked and the activation flow runs
                // CardActivationCallback 9 with that input. Without one, the scanner fragment, if
                // it is the current fragment, is told to resume scanning.
                if (input != null) {
                    activity.eventTracker.track("physicalCard:activation|codeScanner:pageview")
                    activity.runStep(CardActivationCallback(9, activity, input))
                } else {
                    val current = FragmentLookup.currentFragment(activity.supportFragmentManager)
                    // Reading the navigator fails fast when it was never injected.
                    activity.barcodeScannerNavigator
                    (current as? BarcodeScannerFragment)?.resumeScanning()
                }
                Unit
            }
            18 -> NotificationPermissionBottomSheetFragment.handlePermissionRequest(
                target as PermissionLauncher,
                argument as NotificationPermissionBottomSheetFragment
            )
            19 -> NotificationPermissionFragment.handlePermissionRequest(
                target as PermissionLauncher,
                argument as NotificationPermissionFragment
            )
            // Types 20 to 22 reach different describe overloads, chosen by the argument's cast
            // type.
            20 -> BrazeRequest.describe(target as BrazeRequest, argument as JSONObject)
            21 -> BrazeRequest.describe(target as BrazeRequest, argument as JSONArray)
            22 -> BrazeRequest.describe(target as BrazeRequest, argument as ResponseModel)
            23 -> {
                // The activity is finished only when the result sets shouldFinish; otherwise this
                // branch has no effect.
                if ((target as SyviViaFinished).shouldFinish) {
                    (argument as SyviViaCoordinatorActivity).finish()
                }
                Unit
            }
            24 -> RequestQueue.describe(target as RequestDetails, argument as RequestOutcome)
            25 -> {
                // Only the enabled flag is forwarded, wrapped in a ToggleChanged event.
                val enabled = (argument as ToggleState).enabled
                (target as (Any?) -> Unit)(ToggleChanged(enabled))
                Unit
            }
            26 -> StorageProvider.describe(target as LinkedHashSet<*>, argument as Set<*>)
            27 -> StorageProvider.describe(target as Ref.ObjectRef<*>, argument as StorageProvider)
            28 -> CardStorage.describe(target as CardStorage, argument as CachedModel)
            else -> CardStorage.describe(target as CardStorage, argument as Set<*>)
        }
    }
}
