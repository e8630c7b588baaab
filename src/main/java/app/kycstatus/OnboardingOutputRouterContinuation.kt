/*
 * Dispatches each onboarding event to a view-model handler. Plain events call a matching handler
 * directly, sometimes passing one field of the event. Events that wrap a child screen's output are
 * unpacked in a nested when. There, a recognised output becomes either a navigation (pop back,
 * close flow, update address) or a follow-up event handed to sendAction. Each such follow-up event
 * type has its own branch further up this same when. Any output a nested when doesn't list falls
 * to sendOutput, which gets no arguments from here.
 */
package app.kycstatus

import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput

/**
 * Kotlin picks the first is-check that matches, so if one event type extended another, the earlier
 * branch would take it and the later one would never run.
 */
internal suspend fun WalletOnboardingViewModel.routeOutput(event: OnboardingOutput) {
    when (event) {
        is PauseEvent -> {
            // Pause and load handlers get the whole event. Most other handlers get one field of it
            // or nothing.
            onPauseClicked(event)
        }

        is PersonaFinishedEvent -> {
            onPersonaFinished(event.inquiryId)
        }

        is BackEvent -> {
            onBackClicked()
        }

        is RefreshEvent -> {
            onRefresh()
        }

        is ConfettiDoneEvent -> {
            onConfettiDone()
        }

        is ReloadEvent -> {
            onReloadClicked()
        }

        is CloseEvent -> {
            onCloseClicked()
        }

        is RetryEvent -> {
            onRetryClicked()
        }

        is AccountFeatureListContinuedEvent -> {
            onAccountFeatureListContinued()
        }

        is CardTermsAcceptedEvent -> {
            onCardTermsAccepted()
        }

        is ContinueWithUpdatedAddress -> {
            onContinueWithUpdatedAddress(event.address)
        }

        is LoadEvent -> {
            onLoad(event)
        }

        is CardOrderSubmittedEvent -> {
            onCardOrderSubmitted()
        }

        is ContinueEvent -> {
            onContinueClicked()
        }

        is CardFinishEvent -> {
            onCardFinishClicked()
        }

        is StatusEvent -> {
            onAddressFlowTerminalOutput(event.status)
        }

        is HandleAccountFeatureListOutput -> {
            // Only the continue click is translated. It becomes AccountFeatureListContinuedEvent,
            // whose own branch above calls onAccountFeatureListContinued.
            val output = event.output
            when (output) {
                is AccountFeatureListOutput.ContinueClicked -> {
                    sendAction(AccountFeatureListContinuedEvent)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is HandleAccountTypeSelectionOutput -> {
            handleAccountTypeSelection(event.output)
        }

        is DocumentEvent -> {
            onDocumentOutput(event.document)
        }

        is HandleSelmeZoOutput -> {
            val output = event.output
            when (output) {
                is SelmeZoOutput.PrimaryButtonClicked -> {
                    // A primary click whose address has requiresUpdate set opens update-address
                    // with that address. Any other address is treated as confirmed as it stands.
                    val address = output.address
                    if (address.requiresUpdate) {
                        navigate(NavigateToUpdateAddress(address))
                    } else {
                        onAddressConfirmed(address)
                    }
                }
                is SelmeZoOutput.SecondaryButtonClicked -> {
                    // The secondary button opens update-address with a null address, unlike the
                    // primary path, which passes one in.
                    navigate(NavigateToUpdateAddress(null))
                }
                is SelmeZoOutput.BackClicked -> {
                    navigate(PopBackStack)
                }
                is SelmeZoOutput.CloseClicked -> {
                    navigate(CloseFlow)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is ToggleEvent -> {
            onToggleChanged(event.value)
        }

        is HandleCardOrderConfirmationOutput -> {
            val output = event.output
            when (output) {
                is CardOrderConfirmationOutput.Submit -> {
                    // A submit is turned into CardOrderSubmittedEvent, which its own branch hands
                    // to onCardOrderSubmitted.
                    sendAction(CardOrderSubmittedEvent)
                }
                is CardOrderConfirmationOutput.BackClicked -> {
                    navigate(PopBackStack)
                }
                is CardOrderConfirmationOutput.CloseClicked -> {
                    navigate(CloseFlow)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is PaymentEvent -> {
            onPaymentOutput(event.output)
        }

        is HandleCompareAccountTypesOutput -> {
            val output = event.output
            when (output) {
                is CompareAccountTypesOutput.CloseClicked -> {
                    // Closing the account-type comparison only pops the back stack, whereas the
                    // SelmeZo and card confirmation CloseClicked outputs close the whole flow.
                    navigate(PopBackStack)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is HandleConfettiSuccessOutput -> {
            val output = event.output
            when (output) {
                is ConfettiSuccessOutput.ContinueClicked -> {
                    sendAction(ConfettiDoneEvent)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is HandleDirectDepositTakeOverOutput -> {
            val output = event.output
            when (output) {
                // Finish is matched by equality rather than a type check. When it matches,
                // finishing direct deposit closes the whole flow.
                DirectDepositTakeOverOutput.Finish -> {
                    navigate(CloseFlow)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is HandleDobEntryOutput -> {
            handleDobEntry(event.output)
        }

        is HandleKycPrecursorOutput -> {
            handleKycPrecursor(event.output)
        }

        is PayPasscodeDoneEvent -> {
            onPayPasscodeDone(event.output)
        }

        is PhysicalCardActivateOutputEvent -> {
            onPhysicalCardActivateOutput(event.output)
        }

        is InstantCardActivateOutputEvent -> {
            onInstantCardActivateOutput(event.output)
        }

        is HandlePersonaOutput -> {
            val output = event.output
            when (output) {
                is PersonaOutput.Finished -> {
                    // A finished inquiry carries its inquiryId into PersonaFinishedEvent, whose
                    // branch passes it to onPersonaFinished. A cancel just pops back.
                    sendAction(PersonaFinishedEvent(output.inquiryId))
                }
                is PersonaOutput.Canceled -> {
                    navigate(PopBackStack)
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is KYCStatusUpdatedEvent -> {
            onKYCStatusUpdated(event.status)
        }

        is HandleUpdateAddressCoordinatorOutput -> {
            // A Cancel output matches an empty branch, so it triggers neither navigation nor
            // sendOutput.
            val output = event.output
            when (output) {
                is UpdateAddressCoordinatorOutput.Cancel -> {
                }
                is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress -> {
                    // The updated address is re-sent as ContinueWithUpdatedAddress, which the
                    // branch above hands to onContinueWithUpdatedAddress.
                    sendAction(ContinueWithUpdatedAddress(output.address))
                }
                else -> {
                    sendOutput()
                }
            }
        }

        is ProfileLoadedEvent -> {
            // Only the event's type matters here, since none of its fields are passed on.
            onProfileLoaded()
        }
    }
}
