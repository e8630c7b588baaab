/*
 * Runs the card-activation flow from a single host activity. The view model decides each step and
 * emits CardActivationEffect values. handleEffect turns each effect into navigation to this
 * module's fragments or to another feature's navigator, or into an error dialog. Every child
 * screen reports back through a result handler registered in onCreate under that screen's key, and
 * the handler maps the screen's output to a view-model intent, which closes the loop.
 * renderViewState only toggles content and overlay visibility.
 */
package com.alleria.wallet.cardactivation.impl.coordinator

import analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import mvi.CoordinatorActivity
import app.cardactivation.actions.BackClickedEvent
import cardactivation.BackLabelClicked
import cardactivation.BarcodeScanCancelled
import cardactivation.CardActivated
import app.cardactivation.actions.CardActivationCoordinatorViewModel
import cardactivation.CardActivationEffect
import cardactivation.CardNumberScanned
import cardactivation.CardOrderSelected
import cardactivation.CloseConfettiScreen
import app.cardactivation.actions.NavigateToCardOrderSelection
import app.cardactivation.actions.NavigateToInstantCardNumberEntry
import cardactivation.ConfettiScreenNextClicked
import cardactivation.DepositInformationEntered
import cardactivation.DismissClicked
import cardactivation.EnteredCardActivationFlow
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
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.scanner.api.BarcodeScannerOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionOutput
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryOutput
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryOutput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import directdeposit.DirectDepositNavigator
import javax.inject.Inject
import app.coordinator2.CoordinatorInjector
import app.dialog.state.CoordinatorViewState
import scanner.BarcodeScannerNavigator
import walletcard.WalletCardNavigator

@AndroidEntryPoint
public class CardActivationCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, CardActivationEffect>() {
  init {
    // Fills the @Inject fields once a context is available, before onCreate.
    addOnContextAvailableListener(CoordinatorInjector(this, 22))
  }

  /**
   * Records a page-view event just before the scanner or the set-pin screen opens.
   */
  @Inject lateinit var eventTracker: EventTracker
  /**
   * Each navigator opens another feature's screen and also supplies the result key that onCreate
   * listens on for that screen's output, so both sides use the same key.
   */
  @Inject lateinit var barcodeScannerNavigator: BarcodeScannerNavigator
  @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
  @Inject lateinit var directDepositNavigator: DirectDepositNavigator
  @Inject lateinit var walletCardNavigator: WalletCardNavigator

  /**
   * Built through the overridden defaultViewModelProviderFactory below, because viewModels() uses
   * the activity's default factory when none is passed.
   */
  override val viewModel: CardActivationCoordinatorViewModel by viewModels()

  /** The app's view model factory, which builds the view model with its repositories. */
  override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
    get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

  /**
   * Only the two visibility flags of the shared coordinator state are applied here.
   */
  override fun renderViewState(viewState: CoordinatorViewState) {
    setContentVisible(viewState.isContentVisible)
    setOverlayVisible(viewState.isOverlayVisible)
  }

  /**
   * CardActivationEffect is an open interface: an effect type without a branch here is ignored.
   */
  override fun handleEffect(effect: CardActivationEffect) {
    when (effect) {
      is BackClickedEvent -> goBack()
      is SendOutputAndFinish -> finishWithOutput(effect.output)
      is NavigateToBarcodeScanner -> {
        eventTracker.trackEvent("physicalCard:activation|codeScanner:pageview")
        // The scanner input comes from the effect, so the view model decides how the scanner is
        // set up.
        navigate { barcodeScannerNavigator.navigateToBarcodeScanner(supportFragmentManager, effect.input) }
      }
      is ManualEntryRequestedEvent -> navigateToFragment { clazz = InstantCardNameEntryFragment::class.java; input = NoInput }
      is NavigateToInstantCardNumberEntry -> navigateToFragment { clazz = InstantCardNumberEntryFragment::class.java; input = NoInput }
      is NavigateToCardOrderSelection -> startFlow { clazz = CardOrderSelectionFragment::class.java; input = NoInput }
      is NavigateToSetPin -> {
        eventTracker.trackEvent("physicalCard:activation|setPin:pageview")
        // The set-pin input is built by the view model and passed through unchanged.
        navigate { walletCardNavigator.navigateToSetPinScreen(supportFragmentManager, effect.input) }
      }
      is NavigateToDirectDepositTakeover -> navigate { directDepositNavigator.navigateToDirectDepositTakeOverTransferStep(supportFragmentManager, effect.cardAccount) }
      is NavigateToConfettiSuccess -> navigate { confettiSuccessNavigator.navigateToConfettiSuccessAsResult(supportFragmentManager, effect.input) }
      is ShowErrorDialog -> SimpleDialog.showDialogContent(
        effect.dialogContent,
        supportFragmentManager,
        "CardActivationCoordinatorActivity",
      ) {
        // Dismissing the error dialog reopens the scanner with the input carried on the effect, so
        // the user can retry the scan; an error without scanner input leaves the current screen.
        effect.barcodeScannerInput?.let { input ->
          navigate { barcodeScannerNavigator.navigateToBarcodeScanner(supportFragmentManager, input) }
        }
      }
    }
  }

  /** One step back: the top screen is removed; on the flow's first screen the flow ends. */
  private fun goBack() {
    // For example, with two screens on the back stack the count is 2, and one pop shows the
    // earlier screen. At count 0 there is nothing to pop, so the view model receives
    // DismissClicked and decides how the flow closes.
    if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
    else viewModel.submit(DismissClicked)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Name entry and number entry map their outputs the same way: continue carries the entered
    // value, back becomes BackLabelClicked and close becomes DismissClicked.
    registerResultHandler(InstantCardNameEntryFragment.INSTANT_CARD_NAME_ENTRY_KEY) { output ->
      when (output) {
        is InstantCardNameEntryOutput.Continue -> viewModel.submit(InstantCardNameEntered(output.name))
        // The fragment sends BackClicked for both its back label and system back, so either one
        // reaches the view model as BackLabelClicked.
        InstantCardNameEntryOutput.BackClicked -> viewModel.submit(BackLabelClicked)
        InstantCardNameEntryOutput.CloseClicked -> viewModel.submit(DismissClicked)
      }
    }
    // This string must equal the key the number-entry screen sends its output under, or its
    // results never reach this handler.
    registerResultHandler("instant_card_number_entry_key") { output ->
      when (output) {
        is InstantCardNumberEntryOutput.Continue -> viewModel.submit(InstantCardNumberEntered(output.cardNumber))
        InstantCardNumberEntryOutput.BackClicked -> viewModel.submit(BackLabelClicked)
        InstantCardNumberEntryOutput.CloseClicked -> viewModel.submit(DismissClicked)
      }
    }
    // Card-order selection has no back output; only continue and close are mapped.
    registerResultHandler("card_order_selection_key") { output ->
      when (output) {
        is CardOrderSelectionOutput.Continue -> viewModel.submit(CardOrderSelected(output.selection))
        CardOrderSelectionOutput.CloseClicked -> viewModel.submit(DismissClicked)
      }
    }
    // The key comes from the same navigator that opens the takeover screen, so the two match.
    registerResultHandler(directDepositNavigator.directDepositTakeOverKey) { output ->
      // The takeover reports only its end (Finish); it finishes the flow.
      if (output == DirectDepositTakeOverOutput.Finish) viewModel.submit(DepositInformationEntered(null))
    }
    // Scanner back becomes its own intent, BarcodeScanCancelled, not BackLabelClicked, so the view
    // model can treat leaving the scanner apart from stepping back in the entry screens.
    registerResultHandler(barcodeScannerNavigator.barcodeScannerKey) { output ->
      when (output) {
        is BarcodeScannerOutput.BarcodeScanned -> viewModel.submit(CardNumberScanned(output.barcode))
        is BarcodeScannerOutput.ManualEntryClicked -> viewModel.submit(ManualNumberEntryRequested)
        is BarcodeScannerOutput.BackClicked -> viewModel.submit(BarcodeScanCancelled)
        is BarcodeScannerOutput.CloseClicked -> viewModel.submit(DismissClicked)
        // A null scanner output is ignored and no intent is sent.
        null -> {}
      }
    }
    registerResultHandler(confettiSuccessNavigator.confettiSuccessKey) { output ->
      // The success screen has one output (its button and system back alike), so the user cannot
      // return into a flow that has already finished.
      if (output is ConfettiSuccessOutput.ContinueClicked) viewModel.submit(ConfettiScreenNextClicked)
    }
    // Only a successful PIN setup moves the flow on, as CardActivated; any other set-pin output is
    // ignored.
    registerResultHandler(walletCardNavigator.setPinKey) { output ->
      when(output) {
        is SetPinOutput.Success -> viewModel.submit(CardActivated(null))
      }
    }

    // Submitted last, after every result handler exists, so any screen the view model opens
    // already has a listener for its output.
    viewModel.submit(EnteredCardActivationFlow)
  }
}
