/*
 * Routes one callback through a single Function1 object. The constructor fixes a payload and an
 * integer kind, and each invoke(arg) picks a branch by kind and casts both payload and arg to the
 * types that branch expects. The branch then calls a helper, fills in a ScreenConfig or
 * SheetHolder passed as arg, or returns a new state-holder value built from arg. Config-filling
 * branches only write into arg, so the caller owns that object and reads it after the call. The
 * class holds no state beyond the two constructor values.
 */
package app.callbacks2

import app.comparisontable.ColorSpec
import app.config3.ComponentGraph
import app.coordinator.ComposerLabels
import app.eventbus.AppEvent
import app.eventhandling.AppEventHandler
import app.insets.InsetsType
import app.kycstatus.NavigateToAccountApproved
import app.kycstatus.NavigateToAccountFeatureList
import app.kycstatus.NavigateToCardTermsPrimer
import app.kycstatus.NavigateToDobEntry
import app.kycstatus.NavigateToKycPrecursor
import app.kycstatus.NavigateToKycStatus
import app.kycstatus.NavigateToPaycardRequirements
import app.kycstatus.NavigateToPasscodeEntry
import app.kycstatus.NavigateToPersona
import app.kycstatus.NavigateToTerms
import app.movefunds.MoveFundsContinuation
import app.navigation.events.NavigateToLocationPasscode
import app.navigation.sheet.ScreenConfig
import app.navigation.sheet.SheetHolder
import app.retry.RetryAction
import app.retry.RetryHolder
import app.screen.ScreenState
import app.statements.ui.OffsetFactory

import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment
import com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.torredor.TorreDorFragment
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerFragment
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsFragment

import dispatch2.BusinessTypeHolder

import java.time.format.DateTimeFormatter

/**
 * Pairs a payload with a kind code, and the kind decides which type the payload must have. The
 * creator must pass a matching pair, or invoke throws ClassCastException when the branch casts the
 * payload. Both values are read-only and are read again on every invoke.
 */
class CallbackDispatcher(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Returns whatever the chosen branch yields: a helper's result, a new state holder,
     * concatenated text, or Unit for branches that only write into arg. arg is cast in each branch
     * as well, so an arg of the wrong type for the kind throws instead of being ignored.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 11 have the same shape. The payload is the fragment itself and arg is
            // the ScreenState handed to its buildScreenContent.
            0 -> EwaAddDirectDepositFragment.buildScreenContent(
                payload as EwaAddDirectDepositFragment,
                arg as ScreenState
            )

            // Fills the caller's ScreenConfig so that TorreDorFragment is presented with the
            // payload as its input. cancelable is not written, so it keeps whatever value the
            // config already held.
            1 -> {
                val config = arg as ScreenConfig
                ContactSupportCoordinatorActivity.Companion.defaultIndex
                config.clazz = TorreDorFragment::class.java
                config.input = payload as TorreDorInput
                config.coordinator = AnimationType.Present
            }

            // Installs a new bottom sheet fragment on every call, so a holder reused across calls
            // never keeps the previous instance. The payload becomes the sheet's input.
            2 -> {
                val sheetHolder = arg as SheetHolder
                sheetHolder.dialogFragment = ContactSupportBottomSheetFragment()
                sheetHolder.input = payload as ContactSupportBottomSheetInput
            }

            // arg is ignored here. The result is a new BusinessTypeSelectionStateHolder seeded
            // with the businessType carried by the payload holder.
            3 -> {
                val factory = payload as BusinessTypeHolder
                BusinessTypeSelectionStateHolder(factory.businessType)
            }

            // The payload is the fragment and arg is the Address forwarded to its
            // navigateToUpdateAddress.
            4 -> SelectSecondaryAddressFragment.navigateToUpdateAddress(
                payload as SelectSecondaryAddressFragment,
                arg as Address
            )

            5 -> {
                val canvas = arg as V0.d_2
                val lineWidth = MoveFundsContinuation.Companion.lineWidth
                val lineColor = (payload as ColorSpec.SolidColor).color

                // barWidth is the smaller of canvas.b0(0) and S0.d_2.b(canvas.e()), so it never
                // exceeds the latter.
                val barWidth = minOf(canvas.b0(0), S0.d_2.b(canvas.e()))

                // inset is half of what is left once barWidth is taken out of
                // S0.d_2.b(canvas.e()). With b0(0) = 4 and b(e()) = 10, barWidth is 4 and inset is
                // 3.
                val inset = (S0.d_2.b(canvas.e()) - barWidth) / 2

                // With those numbers, the call receives 2 as the value after the color. The
                // offset's x is S0.d_2.d(canvas.e()) minus 2 minus 3, and its y is 10 / 2 = 5.
                V0.d_2.u0(
                    canvas,
                    lineColor,
                    barWidth / 2.0f,
                    OffsetFactory.create(
                        (S0.d_2.d(canvas.e()) - barWidth / 2.0f) - inset,
                        S0.d_2.b(
                            canvas.e()
                        ) / 2.0f
                    ),
                    null,
                    120
                )
            }

            // Forwards the String arg to the fragment's onOpenLink, with the payload as the
            // fragment.
            6 -> CardTermsPrimerFragment.onOpenLink(
                payload as CardTermsPrimerFragment,
                arg as String
            )

            // Kinds 7, 8 and 9 all pass an address into
            // UpdateAddressCoordinatorStateHolder.withAddress and return its result. They differ
            // only in which output type carries the address and in that property's name.
            7 -> {
                val stateHolder = arg as UpdateAddressCoordinatorStateHolder
                UpdateAddressCoordinatorStateHolder.withAddress(
                    stateHolder,
                    (payload as RaltaRelOutput.Continue).selectedAddress
                )
            }

            8 -> {
                val stateHolder2 = arg as UpdateAddressCoordinatorStateHolder
                UpdateAddressCoordinatorStateHolder.withAddress(
                    stateHolder2,
                    (payload as SelmeZoOutput.PrimaryButtonClicked).address
                )
            }

            9 -> {
                val stateHolder3 = arg as UpdateAddressCoordinatorStateHolder
                UpdateAddressCoordinatorStateHolder.withAddress(
                    stateHolder3,
                    (payload as AddressEntryOutput.ContinueNormally).updatedAddress
                )
            }

            // a() runs first and its return value is dropped. Then c0 receives the same object,
            // the payload and fixed zero values.
            10 -> {
                val cropParams = arg as l1.I_2
                cropParams.a()
                V0.d_2.c0(cropParams, payload as T0.B_2, 0L, 0L, 0.0f, null, 62)
            }

            11 -> EwaOrderCardFragment.buildScreenContent(
                payload as EwaOrderCardFragment,
                arg as ScreenState
            )

            // Both bounds are formatted with the same payload formatter and passed to
            // ComposerLabels.concat, lower bound first, with " - " between them. With an "HH:mm"
            // formatter, 9:00 and 17:30 become "09:00", " - " and "17:30".
            12 -> {
                val timeRange = arg as LocalTimeRange
                ComposerLabels.concat(
                    timeRange.lowerBound.format(payload as DateTimeFormatter),
                    " - ",
                    timeRange.upperBound.format(payload as DateTimeFormatter)
                )
            }

            // Kinds 13 to 22 each fill the caller's ScreenConfig for one wallet onboarding screen:
            // the fragment class, an input taken from the payload event, and usually Push or
            // Present as the coordinator. Branches that do not set cancelable or coordinator leave
            // those fields untouched.
            13 -> {
                val config2 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config2.clazz = PaycardRequirementsFragment::class.java
                config2.coordinator = AnimationType.Push
                config2.input = (payload as NavigateToPaycardRequirements).input
            }

            14 -> {
                val config3 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config3.clazz = KycPrecursorFragment::class.java
                // Unlike most of the onboarding branches, this one sets no coordinator, so the
                // config keeps whatever it already held.
                config3.cancelable = true
                config3.input = (payload as NavigateToKycPrecursor).input
            }

            15 -> {
                val config4 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config4.clazz = KycStatusFragment::class.java
                // This screen uses Present rather than Push. Its input is built here from the
                // event's state with SystemBars insets, instead of being passed through as is.
                config4.coordinator = AnimationType.Present
                config4.input =
                    KycStatusInput((payload as NavigateToKycStatus).state, InsetsType.SystemBars)
            }

            16 -> {
                val config5 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config5.clazz = PersonaFragment::class.java
                config5.coordinator = AnimationType.Push
                config5.input = (payload as NavigateToPersona).personaInput
            }

            17 -> {
                val config6 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config6.clazz = DobEntryFragment::class.java
                config6.input = (payload as NavigateToDobEntry).input
                config6.coordinator = AnimationType.Push
            }

            18 -> {
                val config7 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config7.clazz = CardTermsPrimerFragment::class.java
                config7.input = (payload as NavigateToCardTermsPrimer).input
                config7.coordinator = AnimationType.Push
            }

            19 -> {
                val config8 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config8.clazz = PasscodeEntryFragment::class.java
                config8.coordinator = AnimationType.Push
                // cancelable is copied straight from the event's clearBackStack flag. The payload
                // is cast twice, once for each property read.
                config8.cancelable =
                    (payload as NavigateToPasscodeEntry).clearBackStack
                config8.input = (payload as NavigateToPasscodeEntry).input
            }

            20 -> {
                val config9 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config9.clazz = TermsFragment::class.java
                config9.coordinator = AnimationType.Push
                config9.input = (payload as NavigateToTerms).input
            }

            21 -> {
                val config10 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config10.clazz = AccountApprovedFragment::class.java
                config10.coordinator = AnimationType.Push
                config10.input = (payload as NavigateToAccountApproved).input
            }

            22 -> {
                val config11 = arg as ScreenConfig
                WalletOnboardingCoordinatorActivity.Companion.zero
                config11.clazz = AccountFeatureListFragment::class.java
                config11.coordinator = AnimationType.Push
                // Together with kind 14, this is one of only two onboarding branches that set
                // cancelable to true.
                config11.cancelable = true
                config11.input = (payload as NavigateToAccountFeatureList).input
            }

            // Replaces only cardAccount through copy and returns the result. arg itself is never
            // assigned to.
            23 -> {
                val stateHolder4 = arg as WalletOnboardingCoordinatorStateHolder
                stateHolder4.copy(cardAccount = payload as CardAccount)
            }

            24 -> {
                val stateHolder5 = arg as WalletOnboardingCoordinatorStateHolder
                val currentKycStatus = stateHolder5.kycStatus
                // If the current kycStatus is null, let is skipped and the payload is never cast.
                // Otherwise every field is carried over except dateOfBirth, which comes from the
                // DobEntry output. The arguments are positional, so this list must follow the
                // KycStatus constructor's parameter order, and a new parameter must be added at
                // the matching place.
                val newKycStatus =
                    currentKycStatus?.let { status ->
                        KycStatus(
                            status.attempted,
                            (payload as DobEntryOutput.ContinueClicked).dateOfBirth,
                            status.status,
                            status.inquiryId,
                            status.message,
                            status.allowAdditionalDocumentation,
                            status.passed,
                            status.address,
                            status.raltaRel,
                            status.underAge,
                            status.hasExistingAccount,
                            status.needsReview,
                            status.additionalDocumentationAttempted,
                            status.minorAccountsAllowed,
                            status.isPaycardAccount,
                            status.minimumAge,
                        )
                    }
                // Returns a copy whose kycStatus is the rebuilt value, or null when there was none
                // to rebuild.
                stateHolder5.copy(kycStatus = newKycStatus)
            }

            // Kinds 25 and 26 each copy one selection from a ContinueClicked output into the
            // onboarding state: businessType here and accountType in the next branch.
            25 -> {
                val stateHolder6 = arg as WalletOnboardingCoordinatorStateHolder
                stateHolder6.copy(
                    businessType = (payload as BusinessTypeSelectionOutput.ContinueClicked).selectedBusinessType
                )
            }

            26 -> {
                val stateHolder7 = arg as WalletOnboardingCoordinatorStateHolder
                stateHolder7.copy(
                    accountType = (payload as AccountTypeSelectionOutput.ContinueClicked).accountType
                )
            }

            // The callback is optional. When it is null nothing runs and the branch still returns
            // Unit, just as it does after a call.
            27 -> {
                val action = arg as RetryAction
                val retryHolder = payload as RetryHolder
                retryHolder.callback?.invoke(action)
                Unit
            }

            // Builds an AppEventHandler from the component graph and the event. It hands that
            // handler, along with a logger fetched from loggerProvider on each call, to eo.y_2.w,
            // and keeps neither.
            28 -> {
                val appEvent = arg as AppEvent
                val holder = payload as ComponentGraph
                eo.y_2.w(
                    holder.loggerProvider.get(),
                    null,
                    AppEventHandler(holder, appEvent, null),
                    3
                )
                // The explicit Unit makes this branch's value independent of whatever eo.y_2.w
                // returns.
                Unit
            }

            else -> {
                // Every kind not matched above lands here, including negatives and anything past
                // 28, and is treated as navigation to LocationPasscodeFragment. A stray kind
                // therefore fails on a cast only when arg or payload has another type.
                val config12 = arg as ScreenConfig
                AddWorkplaceCoordinatorActivity.Companion.INITIAL_FLAG
                config12.clazz = LocationPasscodeFragment::class.java
                config12.input = (payload as NavigateToLocationPasscode).input
                // Push is set last, after clazz and input. No branch reads the config back, so the
                // order of these writes does not matter.
                config12.coordinator = AnimationType.Push
            }
        }
    }
}
