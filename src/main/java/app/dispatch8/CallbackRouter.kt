/*
 * Routes a one-argument callback to a branch chosen by an integer opcode. The receiver is fixed
 * when the router is built, and the value comes with each call. Opcodes 0 to 28 each pick an
 * explicit branch, and any other number falls through to the camera-centering branch. Most
 * branches do one of four things: fill in a navigation config in place, return a changed copy of
 * an immutable state, forward the value to a method on a fragment or activity, or add items to a
 * lazy list. The secondary constructor stores a block with opcode 16, so invoking the router runs
 * that block.
 */
package app.dispatch8

import account.main.coordinator.NavigateToAppearance
import account.main.coordinator.NavigateToEditProfile
import account.main.coordinator.NavigateToWorkplaces
import app.action.FragmentCallbackAdapter
import welravo.NavigateToCardEntry
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui3.HandleSelectedThemeSetting
import app.state.HandleBranchLandingOutput
import app.state2.CameraState
import app.tortezo.NavigateToCardReorderReason
import app.tortezo.NavigateToReplacementCard
import clustering.MapCluster
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorInput
import com.alleria.branch.onboarding.impl.landing.BranchLandingOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorStateHolder
import com.alleria.models.api.common.CommonPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.card.impl.welravo.entry.CardEntryFragment
import com.alleria.wallet.card.impl.welravo.entry.CardEntryInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardFragment
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardInput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.google.android.gms.maps.model.CameraPosition
import duplicateemail.DuplicateEmailOutput
import ewaconfirmation.SignatureCallback
import immutable.CollectionConverter
import kotlin.jvm.internal.Ref
import lookup.IndexLookup
import navhost.EntryObserver
import ui3.LifecycleHandler
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import navstack.BackStackEntry
import app.parcel2.AccountOption
import app.briradex.coordinator.ContinueFromAdvanceAmount
import app.briradex.coordinator.NavigateToConfirmation
import app.onboarding.phonenumber.HandleUpdatedCountryCode
import app.onboarding.phonenumber.PhoneNumberEntryViewState
import retry.RetryErrorRendering
import retry2.RetryErrorState
import rewards.history.MonthSummary
import rewardshistory.PendingRewardsHeader
import rewards.history.RewardItemContent
import rewardshistory.RewardsHistoryComposables
import app.map.HandleOnResume
import app.events3.OfferClusterItem
import app.events3.RewardsMapViewState
import app.ui.theme.ThemeMode
import app.statements.ui.ArgumentParser
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** Runs the single-argument callback selected by [opcode] against the captured [receiver]. */
class CallbackRouter(val receiver: Any?, val opcode: Int) :
	kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {

	/** Wraps a no-argument block; every call runs it and returns its result. */
	constructor(block: Function0<*>) : this(block, 16)

	/**
	 * Each branch casts the receiver and the value to the types it expects, so a mismatched pair
	 * throws ClassCastException. The result is a copied state, a newly built object, a forwarded
	 * call's return value, or Unit for branches that only fill in a config.
	 */
	override fun invoke(value: Any?): Any? =
		when (opcode) {
			// Opcodes 0 to 2 hand the captured navigation action and the config to be filled to
			// static helpers on the rewards coordinator fragment.
			0 -> RewardsCoordinatorFragment.configureRewardsDetailsNavigation(receiver as NavigateToRewardsDetails, value as ScreenConfig)
			1 -> RewardsCoordinatorFragment.configureRewardsListNavigation(receiver as NavigateToRewardsList, value as ScreenConfig)
			2 -> RewardsCoordinatorFragment.configureRewardsMapNavigation(receiver as NavigateToRewardsMap, value as ScreenConfig)
			// Passes the tapped URL string to the captured fragment's handler.
			3 -> GalveMexOfferDetailFragment.onOfferUrlClicked(receiver as GalveMexOfferDetailFragment, value as String)
			// Replace themeMode with the selected setting.
			4 -> (value as CommonPreferences).copy(themeMode = (receiver as HandleSelectedThemeSetting).themeSetting)
			// Configure the card entry navigation.
			5 -> {
				// The incoming config is changed in place and the branch yields Unit, so the
				// caller must read clazz and input from that same object afterwards.
				val config = value as ScreenConfig
				config.clazz = CardEntryFragment::class.java
				val nav = receiver as NavigateToCardEntry
				// The first argument is a fixed resource ID. The two nulls fill the third and
				// fourth parameters, and the card ID and business bins come from the captured
				// action.
				config.input = CardEntryInput(2131952820, nav.cardId, null, null, nav.businessBins)
			}
			// Rebuilds the retry-error rendering with the messaging theme and a retry callback.
			6 -> {
				val rendering = value as RetryErrorRendering
				val app = (receiver as MessagingActivity)
				// The new state starts from what cleaner() returns for the incoming rendering, and
				// the result is a fresh RetryErrorRendering around it.
				val vs = rendering.cleaner()
				// The accent color goes into both color slots, and both strings are read from
				// fixed resource IDs through the activity's getString.
				vs.state = RetryErrorState.create(
					app.messagingTheme.accentColor,
					app.messagingTheme.accentColor,
					app.getString(2131953674),
					app.getString(2131953672),
				)
				// The retry action is an adapter that captures the activity, with selector 15.
				vs.onRetry = FragmentCallbackAdapter(app, 15)
				RetryErrorRendering(vs)
			}
			// Navigate to the appearance screen.
			7 -> AccountCoordinatorFragment.configureAppearanceNavigation(receiver as NavigateToAppearance, value as ScreenConfig)
			// Navigate to the workplaces screen.
			8 -> AccountCoordinatorFragment.configureWorkplacesNavigation(receiver as NavigateToWorkplaces, value as ScreenConfig)
			// Navigate to the edit profile screen.
			9 -> AccountCoordinatorFragment.configureEditProfileNavigation(receiver as NavigateToEditProfile, value as ScreenConfig)
			// Build the coordinator state.
			10 -> AccountCoordinatorStateHolder(initialThemeMode = receiver as ThemeMode)
			// Handle a duplicate-email bottom-sheet outcome.
			11 -> DuplicateEmailBottomSheetFragment.handleOutput(receiver as DuplicateEmailBottomSheetFragment, value as DuplicateEmailOutput)
			// True unless the captured bundle holds the key.
			12 -> {
				val key = value as String
				// The receiver is a mutable reference, so the bundle checked is whatever it holds
				// when invoked, not when the router was built. For example, a null element gives
				// true, a bundle containing the key gives false, and a bundle without it gives
				// true.
				val bundle = (receiver as Ref.ObjectRef<*>).element
				!(bundle != null && (bundle as Bundle).containsKey(key))
			}
			// Navigate to the Branch onboarding coordinator.
			13 -> {
				val config = value as NavigationConfig
				config.clazz = BranchOnboardingCoordinatorActivity::class.java
				config.animation = AnimationType.Present
				// The presenter carries the captured account option into the onboarding
				// coordinator.
				config.presenter = BranchOnboardingCoordinatorInput(
					receiver as AccountOption,
				)
				// The flags integer is assigned as it stands.
				config.flags = 268468224
			}
			// Update the phone number entry country code.
			14 -> {
				val vm = value as PhoneNumberEntryViewState
				// Only countryCode changes, and every other field of the view state is kept.
				vm.copy(countryCode = (receiver as HandleUpdatedCountryCode).countryCode)
			}
			// Lists the month's withdrawn, pending and paid rewards; each section only when it has items.
			15 -> {
				val summary = value as LazyListScope
				val month = receiver as MonthSummary
				// Sections are emitted in the order withdrawn, pending, paid, each as a header
				// item, one item per transaction, then a closing item. For example, 2 withdrawn, 0
				// pending and 1 paid transactions add 4 + 3 = 7 items.
				if (month.withdrawnTransactions.isNotEmpty()) {
					summary.item(content = RewardsHistoryComposables.WITHDRAWN_HEADER)
					summary.items(month.withdrawnTransactions) { reward ->
						RewardItemContent(reward, month)
					}
					summary.item(content = RewardsHistoryComposables.WITHDRAWN_HEADER_END)
				}
				if (month.pendingTransactions.isNotEmpty()) {
					// The pending header is built from the month itself rather than from a fixed
					// composable.
					summary.item {
						PendingRewardsHeader(month)
					}
					summary.items(month.pendingTransactions) { reward ->
						RewardItemContent(reward, month)
					}
					summary.item(content = RewardsHistoryComposables.PENDING_HEADER_END)
				}
				if (month.paidTransactions.isNotEmpty()) {
					summary.item(content = RewardsHistoryComposables.PAID_HEADER)
					summary.items(month.paidTransactions) { reward ->
						RewardItemContent(reward, month)
					}
					summary.item(content = RewardsHistoryComposables.PAID_HEADER_END)
				}
				// Returning Unit makes this branch a plain list-building lambda.
				Unit
			}
			// Runs the wrapped block.
			16 -> (receiver as Function0<*>).invoke()
			// Passes the landing output to the owning activity's view model.
			17 -> {
				val payload = value as BranchLandingOutput
				val owner = receiver as BranchOnboardingCoordinatorActivity
				// The output is wrapped in HandleBranchLandingOutput before it is handed on, and
				// this branch returns whatever handleOutput returns.
				owner.vm.handleOutput(
					HandleBranchLandingOutput(
						param = payload,
					),
				)
			}
			// Copies the location-permission flag into the state holder.
			18 -> (value as RewardsLandingStateHolder).copy(
				hasLocationPermission = (receiver as HandleOnResume).hasLocationPermission,
			)
			// Navigate to the card reorder reason screen.
			19 -> {
				val config = value as ScreenConfig
				config.clazz = CardReorderReasonFragment::class.java
				// The same eligibility flag feeds both the screen input and the animation choice,
				// so the two cannot disagree.
				val eligible = (receiver as NavigateToCardReorderReason).isEligible
				val input = CardReorderReasonInput(
					eligible = eligible,
				)
				config.input = input
				config.coordinator = ArgumentParser.animationFor(
					eligible,
					AnimationType.Push,
				)
			}
			// Navigate to the replacement card screen.
			20 -> {
				val config = value as ScreenConfig
				config.clazz = ReplacementCardFragment::class.java
				// Only the shipping estimate is carried into the replacement card screen.
				config.input = ReplacementCardInput(
					shippingEstimate = (receiver as NavigateToReplacementCard).shippingEstimate,
				)
			}
			// Copies the chosen reason into the coordinator state.
			21 -> {
				val source = value as TorteZoCoordinatorStateHolder
				val callback = receiver as CardReorderReasonOutput
				// Only a Continue output is accepted here, and any other CardReorderReasonOutput
				// subtype throws ClassCastException.
				val outcome = callback as CardReorderReasonOutput.Continue
				source.copy(
					selectedReason = outcome.reason,
				)
			}
			// Forwards the copied text to the fragment's toast helper.
			22 -> AccountNumbersFragment.showCopiedToast(receiver as AccountNumbersFragment, value as String)
			// Returns the lookup result for the integer index.
			23 -> (receiver as IndexLookup).lookup(value as Int)
			24 -> {
				val entry = value as BackStackEntry
				val handler = receiver as LifecycleHandler
				// Builds a new observer for each back-stack entry, with a leading 0 and the
				// captured handler.
				EntryObserver(0, handler, entry)
			}
			// Copies in the captured signature.
			25 -> {
				val stateHolder = value as EwaConfirmationStateHolder
				stateHolder.copy(signature = (receiver as SignatureCallback).signature)
			}
			// Shows the offers of the tapped map cluster in the bottom sheet.
			26 -> {
				val state = value as RewardsMapViewState
				val tap = receiver as MapCluster
				// Each cluster item is mapped to its offer in order and converted to an immutable
				// list, so a cluster of 3 items shows 3 offers.
				state.copy(bottomSheetOffers = CollectionConverter.toImmutableList(tap.items.map(OfferClusterItem::offer)))
			}
			// Navigate to the advance confirmation screen.
			27 -> {
				val config = value as ScreenConfig
				val nav = receiver as NavigateToConfirmation
				config.clazz = EwaConfirmationFragment::class.java
				config.input = EwaConfirmationInput(
					nav.nextPayDay,
					nav.requestValue,
					nav.isUsingTelvoZo,
				)
				// The TelvoZo flag drives three settings at once. When it is true the coordinator
				// is null and the screen is cancelable; when it is false the coordinator is Push
				// and the screen is not cancelable. The flag also goes into the input.
				config.coordinator = if (nav.isUsingTelvoZo) null else AnimationType.Push
				config.cancelable = nav.isUsingTelvoZo
			}
			// Copies the captured request value into the coordinator state.
			28 -> {
				val state = value as BriraDexCoordinatorStateHolder
				val action = receiver as ContinueFromAdvanceAmount
				// Only requestValue is replaced, and the rest of the coordinator state is kept.
				state.copy(
					requestValue = action.requestValue,
				)
			}

			else -> {
				// Centers the camera on the captured point at zoom 13.
				(value as CameraState).updatePosition(
					CameraPosition.fromLatLngZoom(
						receiver as com.google.android.gms.maps.model.LatLng,
						13.0f,
					),
				)
			}
		}
}
