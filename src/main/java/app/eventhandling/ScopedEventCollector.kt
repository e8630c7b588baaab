/*
 * Routes values from a Kotlin flow to one of many screens, view models and helpers, picking the
 * branch by the integer kind fixed at construction. ScopedEventCollector implements FlowCollector,
 * so each emitted value reaches emit, which casts both the value and the target to the types that
 * kind expects; a mismatch throws ClassCastException. Kinds 5, 9, 11, 12, 14, 17 and any kind
 * outside 0 to 22 pass the value as an EventPayload to handleStickyEvent, which switches on kind
 * again, and kind 3 hands ConversationMarker events to handleConversationEvent. Most sticky
 * branches call emitNone on the target's event handler before forwarding the payload to a view
 * model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.eventhandling

import accountcoordinator.AccountTabSelected
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.PathInterpolator
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.main.AccountMainFragment
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewModel
import com.alleria.wallet.card.impl.cardcontrols.RefreshCardControls
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.WalletTabSelected
import com.alleria.wallet.core.impl.main.WalletContentLoaded
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import conversation.ConversationAction
import conversation.ConversationActionProcessor
import app.conversation.ConversationMarker
import app.conversation.LaunchVelveLor
import app.conversation.OpenFileAttachment
import conversation.StartPolling
import conversation.StopPolling
import app.coordinator2.DispatchLambda
import effecthandling.EffectHandler
import effects.ScreenEffect
import model.parcel.EventPayload
import guidearticle.GuideArticleError
import guidearticle.GuideArticleIdle
import guidearticle.GuideArticleLoading
import guidearticle.GuideArticleState
import guidearticle.GuideArticleSuccess
import handwriting.HandwritingController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import messaging.ConversationDestination
import messaging.MessagingFailed
import messaging.MessagingLoading
import messaging.MessagingReady
import messaging.MessagingScreenState
import messaging.ScreenShown
import messaging.credentials
import navigation.BottomNavigationHost
import panelayout.AdaptivePaneLayout
import panelayout.WindowLayoutObserver
import plaid.PlaidAuthenticated
import progress.ProgressController
import syvivia.SyviVia
import rewards.ShowOnlineOffer
import session.InactiveState
import session.SessionController
import store.StoredValue
import store.ValueStore
import support.CastFailures
import support.IntStateHolder
import threading.TaskRunner
import transition.DefaultViewTransition
import transition.ViewTransition
import transition.ViewTransitions
import app.updateemail.coordinator.AuthenticateUpdateEmail
import app.updateemail.coordinator.AuthenticateVerifyAccount
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Collects events for one scope and routes them to the target.
 */
class ScopedEventCollector(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
        // Kind 10 drives MessagingActivity from its screen state; Failed, Ready and Loading each
        // act only on the activity's own views and view model, and any other state is ignored.
        10 -> {
            val state = value as MessagingScreenState
            val activity = target as MessagingActivity
            when (state) {
                is MessagingFailed -> {
                    MessagingActivity.f(activity)
                    // The retry error view is made visible only when activity.h() is true;
                    // otherwise only f runs.
                    if (activity.h()) {
                        val retryErrorView = activity.retryErrorView
                        retryErrorView.setVisibility(View.VISIBLE)
                        val shownRetryErrorView = activity.retryErrorView
                        shownRetryErrorView.a(activity.r)
                    }
                }
                is MessagingReady -> {
                    // forceShow lets a Ready state show a fragment even when h() is false; in both
                    // cases f is called and ScreenShown is sent afterwards, so the view model
                    // hears of every Ready state.
                    if (activity.h() || state.forceShow) {
                        val navigator = activity.messagingNavigator
                        // Tag and fragment follow the same test: a ConversationDestination yields
                        // a ConversationFragment for its conversationId and options under tag
                        // "ConversationFragment", and anything else yields a fresh
                        // ConversationListFragment tagged "ConversationListFragment".
                        val tag = if (state.destination is ConversationDestination) {
                            "ConversationFragment"
                        } else {
                            "ConversationListFragment"
                        }
                        val credentials = activity.intent.credentials
                        val dest = state.destination
                        val fragment = if (dest is ConversationDestination) {
                            ConversationFragment.Companion.a(credentials, dest.conversationId, dest.options)
                        } else {
                            // The list fragment receives the credentials through its arguments
                            // Bundle under the key string shown, not through a factory call.
                            ConversationListFragment().also { fragment ->
                                fragment.setArguments(
                                    Bundle().apply {
                                        putString("ConversationListFragment.ARG_CREDENTIALS", credentials)
                                    },
                                )
                            }
                        }
                        navigator.show(fragment, tag)
                    }
                    MessagingActivity.f(activity)
                    val vm = activity.messagingScreenViewModel
                    vm.onAction(ScreenShown)
                }
                is MessagingLoading -> {
                    val retryErrorView = activity.retryErrorView
                    // A retry error view left visible by an earlier failure is hidden as soon as
                    // loading starts.
                    if (retryErrorView.getVisibility() == View.VISIBLE) {
                        val shownRetryErrorView = activity.retryErrorView
                        shownRetryErrorView.setVisibility(View.GONE)
                    }
                    if (activity.h()) {
                        val indicator = activity.circularProgressIndicator
                        val runnable = indicator.j
                        val delay = indicator.d
                        // With a positive value the runnable is removed before being posted again,
                        // so repeated loading states keep a single pending post and the wait
                        // restarts; with zero or less it runs at once.
                        if (delay > 0) {
                            indicator.removeCallbacks(runnable)
                            indicator.postDelayed(runnable, delay.toLong())
                        } else {
                            runnable.run()
                        }
                    }
                }
                else -> {}
            }
        }
        // Kind 18 accepts any Number and converts it to Float, so an Int 1 is stored as 1.0f.
        18 -> {
            (target as ProgressController).state.setValue((value as Number).toFloat())
        }
        12 -> handleStickyEvent(value as EventPayload)
        // Kind 15 expects a Pair whose first is a List and second is BrazeCards; other element
        // types throw ClassCastException while the action is built.
        15 -> {
            val pair = value as Pair<*, *>
            (target as WalletMainViewModel)
                .onAction(WalletContentLoaded(pair.first as List<*>, pair.second as BrazeCards))
        }
        // Kind 1 ignores the value itself and refreshes the session with true only while its
        // current state is not InactiveState.
        1 -> {
            val controller = target as SessionController
            if (controller.state.current() !is InactiveState) {
                controller.refresh(true)
            }
        }
        // Kind 16 keeps the received value in the ref and throws AbortFlowException carrying this
        // collector, which stops collection after the first emission; the value stays readable
        // through the ref afterwards.
        16 -> {
            (target as Ref.ObjectRef<Any?>).element = value
            throw AbortFlowException(this)
        }
        13 -> {
            val enabled = value as Boolean
            // Only true triggers a refresh; false is dropped.
            if (enabled) {
                (target as CardControlsViewModel)
                    .onAction(RefreshCardControls)
            }
        }
        // Kind 20 truncates through toInt, so 2.9 becomes 2.
        20 -> {
            (target as IntStateHolder).update((value as Number).toInt())
        }
        9 -> handleStickyEvent(value as EventPayload)
        // Kind 2 overwrites the store's latest value, replacing any earlier one.
        2 -> {
            (target as ValueStore).latest.set(value as StoredValue)
        }
        // Kind 19 does nothing when the observer has no listener.
        19 -> {
            val info = value as androidx.window.layout.f_2
            val wrapper = (target as WindowLayoutObserver).listener
            if (wrapper != null) {
                val layout = wrapper.b as AdaptivePaneLayout
                // The new feature is stored before the transition begins and layout is requested
                // after it, so the relayout this triggers is the change the 300 ms transition
                // covers; the four numbers are the control points of the PathInterpolator cubic
                // curve.
                layout.layoutFeature = info
                val transition: ViewTransition = DefaultViewTransition()
                transition.duration = 300L
                transition.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                ViewTransitions.beginDelayed(layout, transition)
                layout.requestLayout()
            }
        }
        21 -> {
            val controller = target as HandwritingController
            // Below SDK 34 the value is ignored and nothing happens.
            if (Build.VERSION.SDK_INT >= 34) {
                controller.inputMethodManager().startStylusHandwriting(controller.view as View)
            }
        }
        // Each emission performs one CLOCK_TICK haptic on the target view, whatever the number.
        22 -> {
            (value as Number).toInt()
            (target as View).performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
        // Kind 6 forwards each ScreenEffect to the handler unchanged.
        6 -> {
            val notification = value as ScreenEffect
            (target as EffectHandler).handleEffect(notification)
        }
        17 -> handleStickyEvent(value as EventPayload)
        0 -> {
            val isNewStep = value as Boolean
            val holder = target as ComposerLabels
            val labels = holder.labels
            if (isNewStep) {
                for (key in labels.keys) {
                    if (key != null) {
                        throw ClassCastException()
                    }
                    val iterator = (labels.get(null) as List<*>?)?.iterator()
                    if (iterator != null && iterator.hasNext()) {
                        throw CastFailures.fromNext(iterator)
                    }
                }
            } else {
                for (key in labels.keys) {
                    if (key != null) {
                        throw ClassCastException()
                    }
                    val iterator = (labels.get(null) as List<*>?)?.iterator()
                    if (iterator != null && iterator.hasNext()) {
                        val first = iterator.next()
                        if (first != null) {
                            throw ClassCastException()
                        }
                        (holder.clock.invoke() as Number).toLong()
                        throw NullPointerException()
                    }
                }
            }
        }
        // Kind 4 does not process the action on the collecting coroutine; it wraps processor and
        // action in a DispatchLambda and hands it to the processor's dispatcher, which must be a
        // TaskRunner.
        4 -> {
            val action = value as ConversationAction
            val processor = target as ConversationActionProcessor
            (processor.dispatcher as TaskRunner).execute(DispatchLambda(8, processor, action))
        }
        // Kind 8 reacts only to a ChangeTab whose sub-action is RewardsOnlineOffer, and only while
        // the fragment's activity is a BottomNavigationHost; any other payload is left untouched.
        8 -> {
            val payload = value as EventPayload
            if (payload is StickyEvent.ChangeTab && payload.subAction is StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer) {
                val fragment = target as RewardsCoordinatorFragment
                if (fragment.activity is BottomNavigationHost) {
                    val offer = payload.subAction as StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer
                    fragment.viewModel.onAction(ShowOnlineOffer(offer.offerId))
                    fragment.eventHandler.emitNone()
                }
            }
        }
        14 -> handleStickyEvent(value as EventPayload)
        5 -> handleStickyEvent(value as EventPayload)
        // Kind 7 renders each state on the bottom sheet; GuideArticleIdle renders nothing.
        7 -> {
            val state = value as GuideArticleState
            val fragment = target as GuideArticleViewerBottomSheetFragment
            when (state) {
                is GuideArticleError -> fragment.renderError(state)
                is GuideArticleLoading -> fragment.renderLoading(state)
                is GuideArticleSuccess -> fragment.renderGuideArticleSuccess(state)
                is GuideArticleIdle -> {}
            }
        }
        // Kind 3 is the only kind routed to handleConversationEvent.
        3 -> handleConversationEvent(value as ConversationMarker)
        11 -> handleStickyEvent(value as EventPayload)
        else -> handleStickyEvent(value as EventPayload)
        }
    }

    /**
     * Reached only from kind 3, so the target must be a ConversationFragment.
     */
    suspend fun handleConversationEvent(event: ConversationMarker) {
        val conversation = target as ConversationFragment
        when (event) {
        is LaunchVelveLor -> {
            // awaitConversationId suspends this collector until the view model supplies an id;
            // with no view model the id is null, and launchVelveLor runs only when the event's id
            // equals the awaited one.
            val conversationId = conversation.conversationScreenViewModel?.awaitConversationId()
            if (event.conversationId == conversationId) {
                conversation.launchVelveLor(event.extensionId, event.inputText)
            }
        }
        is OpenFileAttachment -> {
            conversation.openFileFromStorage(event)
        }
        is StartPolling -> {
            conversation.startPolling()
        }
        is StopPolling -> {
            // A null pollingJob makes StopPolling a no-op; cancel is given a null cause.
            conversation.pollingJob?.cancel(null)
        }
        }
    }

    /**
     * Switches on the same kind as emit, so each kind reaches exactly one branch; the final branch
     * also serves every kind that emit passes here without a branch of its own.
     */
    suspend fun handleStickyEvent(payload: EventPayload) {
        when (kind) {
        5 -> {
            val home = target as HomeActivity
            when (payload) {
            is StickyEvent.ChangeTab -> {
                // emitNone is skipped for a ChangeTab with a concrete sub-action; the Rewards,
                // Account and Wallet branches, which read subAction, call emitNone themselves. The
                // tab is selected in every case.
                if (payload.subAction == null || payload.subAction == StickyEvent.ChangeTab.SubAction.Unknown) {
                    val eventHandler = home.eventHandler
                    eventHandler.emitNone()
                }
                home.selectTab(payload.tab)
            }
            is StickyEvent.ChangeLocation -> {
                // ChangeLocation calls emitNone before changing location; any other payload is
                // ignored.
                val eventHandler = home.eventHandler
                eventHandler.emitNone()
                home.changeLocation(payload.locId)
            }
            else -> {}
            }
        }
        9 -> {
            // Payloads are matched by tag string, so an Authenticate with a different tag is
            // ignored here; this branch forwards the token, while the other Authenticate branches
            // forward result.
            if (payload is Authenticate && payload.tag == "DEBIT_CARD_TAG") {
                val eventHandler = (target as WelraVoCoordinatorActivity).eventHandler
                eventHandler.emitNone()
                target.viewModel.sendAction(welravo.WelraVoAction.CreatePublicCard(payload.token))
            }
        }
        11 -> {
            if (payload is StickyEvent.ChangeTab && payload.tab is BottomNavigationTab.Account) {
                val fragment = target as AccountCoordinatorFragment
                if (fragment.activity is BottomNavigationHost) {
                    fragment.eventHandler.emitNone()
                    // True when a screen other than the main one is in the child stack.
                    val hasOtherScreens = fragment.childFragmentManager.fragments.any { it !is AccountMainFragment }
                    // An empty child stack gives false for hasOtherScreens.
                    fragment.viewModel.onAction(AccountTabSelected(payload.subAction, hasOtherScreens))
                }
            }
        }
        12 -> {
            if (payload is Authenticate && payload.tag == "ADD_BANK_TAG") {
                val eventHandler = (target as PlaidCoordinatorActivity).eventHandler
                eventHandler.emitNone()
                target.viewModel.onAction(PlaidAuthenticated(payload.result, null, 6))
            }
        }
        14 -> {
            if (payload is StickyEvent.ChangeTab && payload.tab is BottomNavigationTab.Wallet) {
                val fragment = target as WalletCoordinatorFragment
                if (fragment.activity is BottomNavigationHost) {
                    fragment.eventHandler.emitNone()
                    // True when a screen other than the main one is in the child stack.
                    val hasOtherScreens = fragment.childFragmentManager.fragments.any { it !is WalletMainFragment }
                    // An empty child stack gives false here as well.
                    fragment.viewModel.onAction(WalletTabSelected(payload.subAction, hasOtherScreens))
                }
            }
        }
        17 -> {
            if (payload is Authenticate && payload.tag == "PASSCODE_TAG") {
                val eventHandler = (target as SyviViaCoordinatorActivity).eventHandler
                eventHandler.emitNone()
                target.viewModelLazy.value.onAction(SyviVia(payload.result))
            }
        }
        else -> {
            // Any kind without its own branch lands here, so its target must be
            // UpdateEmailCoordinatorActivity; EMAIL_TAG and VERIFY_ACCOUNT_TAG each call emitNone
            // and then send their action, and any other payload does nothing.
            val activity = target as UpdateEmailCoordinatorActivity
            when {
                payload is Authenticate && payload.tag == "EMAIL_TAG" -> {
                    val eventHandler = activity.eventHandler
                    eventHandler.emitNone()
                    activity.viewModel.onAction(AuthenticateUpdateEmail(payload.result))
                }
                payload is Authenticate && payload.tag == "VERIFY_ACCOUNT_TAG" -> {
                    val eventHandler = activity.eventHandler
                    eventHandler.emitNone()
                    activity.viewModel.onAction(AuthenticateVerifyAccount(payload.result))
                }
            }
        }
        }
    }
}
