package com.alleria.wallet.cardactivation.impl.coordinator

import analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import app.mvi.BaseActivity
import app.cardactivation.actions.BackClickedEvent
import cardactivation.BackLabelClicked
import app.cardactivation.actions.BackNavigationEvent
import cardactivation.BarcodeScanCancelled
import cardactivation.CameraPermissionDenied
import cardactivation.CardActivated
import app.cardactivation.actions.CardActivationCoordinatorViewModel
import cardactivation.CardActivationEffect
import cardactivation.CardNumberScanned
import cardactivation.CardOrderSelected
import cardactivation.CloseConfettiScreen
import app.cardactivation.actions.CloseScannerEvent
import cardactivation.ConfettiScreenNextClicked
import cardactivation.DepositInformationEntered
import cardactivation.DismissClicked
import cardactivation.EnteredCardActivationFlow
import cardactivation.ErrorReceived
import cardactivation.InstantCardNameEntered
import cardactivation.InstantCardNumberEntered
import app.cardactivation.actions.ManualEntryRequestedEvent
import cardactivation.ManualNumberEntryRequested
import app.cardactivation.actions.NavigateToBarcodeScanner
import app.cardactivation.actions.NavigateToConfettiSuccess
import app.cardactivation.actions.NavigateToDirectDepositTakeover
import app.cardactivation.actions.NavigateToSetPin
import app.cardactivation.actions.SendOutputAndFinish
import app.cardactivation.actions.ShowErrorDialog
import com.alleria.confetti.api.ConfettiSuccessOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.scanner.api.BarcodeScannerOutput
import com.alleria.wallet.card.api.SetPinOutput
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionOutput
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryOutput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import directdeposit.DirectDepositNavigator
import javax.inject.Inject
import app.dialog.state.CoordinatorViewState
import scanner.BarcodeScannerNavigator
import walletcard.WalletCardNavigator

/**
 * Coordinator host for card activation: child screens report back through result keys, each result
 * becomes an action submitted to the view model, and the view model's effects drive navigation.
 */
@AndroidEntryPoint
public class CardActivationCoordinatorActivity : BaseActivity<CoordinatorViewState, CardActivationEffect>() {
  @Inject lateinit var eventTracker: EventTracker
  @Inject lateinit var barcodeScannerNavigator: BarcodeScannerNavigator
  @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
  @Inject lateinit var directDepositNavigator: DirectDepositNavigator
  @Inject lateinit var walletCardNavigator: WalletCardNavigator

  /**
   * The view model is scoped to this activity, so it survives configuration changes while the
   * flow's screens come and go.
   */
  override val viewModel: CardActivationCoordinatorViewModel by viewModels()

  override fun renderViewState(viewState: CoordinatorViewState) {
    setContentVisible(viewState.isContentVisible)
    setOverlayVisible(viewState.isOverlayVisible)
  }

  /**
   * The when is exhaustive over CardActivationEffect, so a new effect type will not compile until
   * it is handled here.
   */
  override fun handleEffect(effect: CardActivationEffect) {
    when (effect) {
      is BackClickedEvent -> goBack()
      is SendOutputAndFinish -> finishWithOutput(effect.output)
      is CloseScannerEvent -> navigate { barcodeScannerNavigator.navigateToAddCash(it) }
      is NavigateToBarcodeScanner -> {
        // The page view is tracked before navigating, so it is recorded even if the scanner screen
        // never finishes opening.
        eventTracker.trackEvent("physicalCard:activation|codeScanner:pageview")
        navigate { barcodeScannerNavigator.navigateToBarcodeScanner(it, effect.input) }
      }
      is ManualEntryRequestedEvent -> navigate { barcodeScannerNavigator.navigateToPhysicalCardNumberEntry(it) }
      is BackNavigationEvent -> navigate { barcodeScannerNavigator.navigateToCodeScannerPermissionDenied(it) }
      is NavigateToSetPin -> {
        eventTracker.trackEvent("physicalCard:activation|setPin:pageview")
        navigate { walletCardNavigator.navigateToSetPinScreen(it, effect.card) }
      }
      is NavigateToDirectDepositTakeover -> navigate { directDepositNavigator.navigateToDirectDepositTakeOverTransferStep(it, effect.cardAccount) }
      is NavigateToConfettiSuccess -> navigate { confettiSuccessNavigator.navigateToConfettiSuccessAsResult(it, effect) }
      is ShowErrorDialog -> SimpleDialog.showSimpleDialog(
        effect.dialogContent,
        supportFragmentManager,
        "CardActivationCoordinatorActivity",
      ) {
        // Dismissing the error dialog reopens the scanner with the input carried on the effect, so
        // the user can retry the scan.
        navigate { fragmentManager ->
          barcodeScannerNavigator.navigateToBarcodeScanner(fragmentManager, effect.barcodeScannerInput)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Every result listener is registered before the first submit, so a result redelivered after
    // recreation reaches a listener instead of being lost.
    listenForResult(InstantCardNameEntryFragment.INSTANT_CARD_NAME_ENTRY_KEY) { output ->
      if (output is InstantCardNameEntryOutput.Continue) submit(InstantCardNameEntered(output.name))
    }
    // This key must stay equal to the one the number entry screen sends its output under, or its
    // results never arrive here.
    listenForResult("instant_card_number_entry_key") { output ->
      if (output is InstantCardNumberEntryOutput.Continue) submit(InstantCardNumberEntered(output.physicalCard))
    }
    listenForResult("card_order_selection_key") { output ->
      if (output is CardOrderSelectionOutput.Continue) submit(CardOrderSelected(output.customizationOption))
    }
    listenForResult(directDepositNavigator.directDepositTakeOverKey) { output ->
      when (output) {
        is DirectDepositTakeOverOutput.Continue -> submit(DepositInformationEntered(output.cardAccount))
        // The name entry screen's BackClicked and CloseClicked are ignored above; only Continue
        // moves the flow forward. Here, by contrast, back and close both reach the view model.
        DirectDepositTakeOverOutput.BackClicked -> submit(BackLabelClicked)
        is DirectDepositTakeOverOutput.CloseClicked -> submit(DismissClicked)
      }
    }
    listenForResult(barcodeScannerNavigator.barcodeScannerKey) { output ->
      when (output) {
        is BarcodeScannerOutput.BarcodeScanned -> submit(CardNumberScanned(output.cardIdentifier))
        is BarcodeScannerOutput.Error -> submit(ErrorReceived(output.error))
        is BarcodeScannerOutput.ManualEntryRequested -> submit(ManualNumberEntryRequested)
        is BarcodeScannerOutput.PermissionDenied -> submit(CameraPermissionDenied)
        is BarcodeScannerOutput.BarcodeScannerCancelled -> submit(BarcodeScanCancelled)
      }
    }
    listenForResult(confettiSuccessNavigator.confettiSuccessKey) { output ->
      when (output) {
        // Back on the success screen is deliberately swallowed, so the user cannot return into a
        // flow that has already finished.
        ConfettiSuccessOutput.BackClicked -> {}
        is ConfettiSuccessOutput.CloseClicked -> submit(CloseConfettiScreen)
        is ConfettiSuccessOutput.NextClicked -> submit(ConfettiScreenNextClicked)
      }
    }
    // Only a successful PIN set is handled; any other output from this key is dropped.
    listenForResult(walletCardNavigator.setPinKey) { output ->
      when(output) {
        is SetPinOutput.PinSetSuccessfully -> submit(CardActivated(output.message))
      }
    }

    // Submitted last, after every listener is in place. It runs on each onCreate, including
    // recreation, so the view model must tolerate receiving it more than once.
    submit(EnteredCardActivationFlow)
  }
}
