/*
 * Routes a single argument to one of many view models, or to a savings input fragment, by treating
 * a stored receiver as the type chosen by an integer kind. Each branch either calls a method on
 * the receiver directly, or builds a handler object from the argument and the receiver and hands
 * it to CoroutineLauncher.launch. The drawing branch is the only one with its own logic: it reacts
 * to a Boolean by activating the view model, or by launching a job for each stored tracked event,
 * clearing the store and then deactivating.
 */
package app.callbacks

import androidx.lifecycle.c0_2
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsAction
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountEvent
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewModel
import com.alleria.account.connectedaccounts.impl.disconnectaccount.OnInputCollector
import com.alleria.account.core.impl.main.MainViewEvent
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.account.core.impl.workplaces.WorkplacesEntryPoint
import com.alleria.account.core.impl.workplaces.WorkplacesViewModel
import com.alleria.account.velvinex.impl.controls.ControlsEventContinuation
import com.alleria.account.velvinex.impl.controls.ControlsViewModel
import com.alleria.account.velvinex.impl.controls.VelviNexMarker
import com.alleria.account.statements.impl.create.CreateStatementCoroutine
import com.alleria.account.statements.impl.create.CreateStatementEvent
import com.alleria.account.statements.impl.create.CreateStatementViewModel
import com.alleria.account.statements.impl.list.StatementsListEffectHandler
import com.alleria.account.statements.impl.list.StatementsListEvent
import com.alleria.account.statements.impl.list.StatementsListViewModel
import com.alleria.disputes.impl.disputecenter.DisputeCenterContract
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewModel
import com.alleria.disputes.impl.disputecenter.EffectCollector
import com.alleria.ewa.core.impl.main.EwaMainViewModel
import com.alleria.ewa.core.impl.main.MainEvent
import com.alleria.onboarding.claimaccount.impl.ssn.HandleActionCoroutine
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryAction
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryViewModel
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerViewModel
import com.alleria.scanner.impl.barcodescanner.ScannerMarker
import com.alleria.signature.impl.PadEvent
import com.alleria.signature.impl.SignatureEventHandler
import com.alleria.signature.impl.SignatureViewModel
import com.alleria.transactiondetails.impl.details.DetailsEntryCoroutine
import com.alleria.transactiondetails.impl.details.DetailsEntryPoint
import com.alleria.transactiondetails.impl.details.DetailsViewModel
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewModel
import com.alleria.wallet.card.impl.cardcontrols.CardControlsEvent
import com.alleria.wallet.core.impl.main.WalletMainAction
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewModel
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryRoute
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewModel
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionEffectContinuation
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionNavigator
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingAction
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewModel
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryMarker
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryViewModel
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ConfirmationComponent
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewModel
import com.alleria.wallet.savings.impl.adjust.InputActionHandler
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustComponent
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment
import coroutines.CoroutineLauncher
import drawing.DrawingEventJob
import drawing.DrawingViewModel
import interaction.TrackedEvent
import kotlin.jvm.internal.i_2
import app.passcode3.PasscodeEvent
import app.passcode3.PasscodeSettingsViewModel
import app.account.profile.AccountEvent
import app.account.profile.EditProfileViewModel
import app.rewards.list.RewardsActionHandler
import rewards.RewardsListAction
import app.rewards.list.RewardsListViewModel
import app.events3.LocationState
import app.events3.RewardsMapViewModel
import app.compose.screens2.SetPinAction
import app.compose.screens2.SetPinViewModel
import accountdetails.HandleViewAction
import viewactions.ViewAction
import viewactions.ViewActionViewModel

/** Bound function reference that forwards its argument to the receiver selected by [kind]. */
class ReceiverDispatchFunction(
  arity: Int,
  receiver: Any,
  klass: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int
) : i_2(arity, flags, klass, receiver, name, signature), Function1<Any?, Unit> {
  /**
   * Both receiver and value are cast to the types the branch expects, so a kind paired with the
   * wrong receiver or argument type throws ClassCastException instead of being ignored.
   */
  override fun invoke(value: Any?) {
    // Any kind outside 0 to 28, including negative values, falls through to the savings input
    // fragment branch at the end.
    when (kind) {
      0 -> (receiver as EwaConfirmationViewModel).dispatchAction(value as CardLockStateAction)
      1 -> (receiver as RewardsMapViewModel).dispatchAction(value as LocationState)
      2 -> {
        val action = value as RewardsListAction
        val viewModel = receiver as RewardsListViewModel
        // Kinds 2, 3, 9, 12, 13, 14, 15, 17, 19, 20, 24 and 28 share this shape: a handler is
        // built from the argument, the view model and null, then launched with the view model's
        // dispatcher and the flag 2.
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, RewardsActionHandler(action, viewModel, null), 2)
      }
      3 -> {
        val action = value as ViewAction
        val viewModel = receiver as ViewActionViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, HandleViewAction(action, viewModel, null), 2)
      }
      4 -> (receiver as PasscodeSettingsViewModel).dispatch(value as PasscodeEvent)
      5 -> {
        // True only activates the view model; false launches a job for each stored event, then
        // clears the store and deactivates, in that order.
        val enabled = value as Boolean
        val viewModel = receiver as DrawingViewModel
        if (enabled) {
          viewModel.onActivated()
        } else {
          val source = viewModel.eventSource
          val events = viewModel.trackedEvents
          // With no event source no jobs are launched, but the events are still cleared and the
          // view model still deactivated.
          if (source != null) {
            val values = events.values
            val metadata = events.metadata
            // lastGroup is the index of the last metadata word scanned, so a metadata array with
            // fewer than two words scans nothing.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
              var group = 0
              while (true) {
                // This is a working copy that is shifted right by one byte per slot, so its low
                // byte always describes the current slot.
                var slots = metadata[group]
                // Each metadata word describes 8 slots; a byte below 0x80 marks an occupied slot.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                  // This gives 8 slots for every group before the last and 7 for the last: with
                  // group 0 and lastGroup 2, (0 - 2).inv() is 1, and 1 ushr 31 is 0, giving 8;
                  // with group 2, (2 - 2).inv() is -1, and -1 ushr 31 is 1, giving 7.
                  val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                  for (slot in 0 until slotCount) {
                    // The low byte of the shifted word describes the current slot, so this test is
                    // made once per slot.
                    if ((slots and 0xffL) < 128L) {
                      // A slot's value sits at index group * 8 + slot, which matches the eight
                      // slots each metadata word describes; for example group 1, slot 3 reads
                      // values[11].
                      val event = values[(group shl 3) + slot] as TrackedEvent
                      // Unlike the other launching branches, this one uses viewModel.scope(),
                      // passes a null dispatcher and passes the flag 3.
                      CoroutineLauncher.launch(viewModel.scope(), null, DrawingEventJob(viewModel, event, null), 3)
                    }
                    // The signed shift is enough here because the loop only ever examines the low
                    // byte.
                    slots = slots shr 8
                  }
                  // Only the last group has fewer than 8 slots, so a short group means the scan is
                  // finished.
                  if (slotCount != 8) {
                    break
                  }
                }
                // This second exit covers a last group that the word test skipped, because then
                // the slotCount break above is never reached.
                if (group == lastGroup) {
                  break
                }
                group++
              }
            }
          }
          // Clearing happens after every job has been given its TrackedEvent, so each launched job
          // holds its own event reference.
          events.clear()
          viewModel.onDeactivated()
        }
      }
      // The direct branches differ only in which method each receiver exposes (dispatchAction,
      // dispatch, sendAction, handleAction or onEvent), and each passes the cast argument
      // unchanged.
      6 -> (receiver as EditProfileViewModel).dispatchAction(value as AccountEvent)
      7 -> (receiver as SetPinViewModel).sendAction(value as SetPinAction)
      8 -> (receiver as ConnectedAccountsViewModel).handleAction(value as ConnectedAccountsAction)
      9 -> {
        val event = value as DisconnectAccountEvent
        val viewModel = receiver as DisconnectAccountViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, OnInputCollector(event, viewModel, null), 2)
      }
      10 -> (receiver as AccountMainViewModel).onEvent(value as MainViewEvent)
      11 -> (receiver as WorkplacesViewModel).dispatchAction(value as WorkplacesEntryPoint)
      12 -> {
        val event = value as VelviNexMarker
        val viewModel = receiver as ControlsViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, ControlsEventContinuation(event, viewModel, null), 2)
      }
      13 -> {
        val event = value as CreateStatementEvent
        val viewModel = receiver as CreateStatementViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, CreateStatementCoroutine(event, viewModel, null), 2)
      }
      14 -> {
        val event = value as StatementsListEvent
        val viewModel = receiver as StatementsListViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, StatementsListEffectHandler(event, viewModel, null), 2)
      }
      15 -> {
        val event = value as DisputeCenterContract
        val viewModel = receiver as DisputeCenterViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, EffectCollector(event, viewModel, null), 2)
      }
      16 -> (receiver as EwaMainViewModel).onEvent(value as MainEvent)
      17 -> {
        val action = value as SsnEntryAction
        val viewModel = receiver as SsnEntryViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, HandleActionCoroutine(action, viewModel, null), 2)
      }
      // Scanner markers are passed straight to sendAction, with no coroutine launched here.
      18 -> (receiver as BarcodeScannerViewModel).sendAction(value as ScannerMarker)
      19 -> {
        val event = value as PadEvent
        val viewModel = receiver as SignatureViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, SignatureEventHandler(event, viewModel, null), 2)
      }
      20 -> {
        val entry = value as DetailsEntryPoint
        val viewModel = receiver as DetailsViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, DetailsEntryCoroutine(entry, viewModel, null), 2)
      }
      21 -> (receiver as CardControlsBottomSheetViewModel).dispatchAction(value as CardControlsEvent)
      22 -> (receiver as WalletMainViewModel).dispatchAction(value as WalletMainAction)
      23 -> (receiver as DirectDepositEmailEntryViewModel).sendAction(value as EmailEntryRoute)
      24 -> {
        // Here the argument is an EmployerSelectionNavigator rather than an action or event, but
        // it is launched the same way as the other handler branches.
        val navigator = value as EmployerSelectionNavigator
        val viewModel = receiver as DirectDepositEmployerSelectionViewModel
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, EmployerSelectionEffectContinuation(navigator, viewModel, null), 2)
      }
      25 -> (receiver as ValsaVexLandingViewModel).dispatchAction(value as ValsaVexLandingAction)
      26 -> (receiver as PinEntryViewModel).sendAction(value as PinEntryMarker)
      27 -> (receiver as ValsaVexTransferConfirmationViewModel).dispatch(value as ConfirmationComponent)
      28 -> {
        val component = value as SavingsAdjustComponent
        val viewModel = receiver as SavingsConfirmationViewModel
        // The savings confirmation branch launches an InputActionHandler, while the savings input
        // fragment in the final branch receives its output through a direct sendOutput call.
        CoroutineLauncher.launch(c0_2.i(viewModel), viewModel.dispatcher, InputActionHandler(component, viewModel, null), 2)
      }
      else -> (receiver as SavingsInputFragment).sendOutput(value as SavingsAdjustOutput)
    }
  }
}
