/*
 * Maps a fixed numeric kind to one of many single-argument callbacks. Each callback casts its
 * argument to the type that kind expects, then does one of three things: returns an updated copy
 * of immutable state, changes a configuration object in place and returns Unit, or returns the
 * argument unchanged. Every branch casts first, so an argument of the wrong type throws
 * ClassCastException. Kind is set at construction, so one instance always runs the same branch.
 * Any kind outside 0 to 28 falls through to the network options branch.
 */
package app.locationsearch

import android.webkit.WebSettings
import app.conversation3.ConversationItem
import app.conversation3.LoadMore
import app.conversationactions.ConversationClicked
import app.conversationslist.ConversationsListRendering
import app.events.MessagingEvent
import app.messagelog.MessageLogRendering
import app.messaging.ConversationRequest
import app.messaging.QuickReplyItem
import app.messaging.ReplyPayload
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import app.networkconfig.NetworkOptionsBuilder
import app.rendering.ViewRendering
import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsSetters
import app.waittime.WaitTimeBannerRendering
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.models.api.common.CommonPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptFragment

/**
 * Single-argument lambdas for preference and state updates, navigation setup,
 * messaging renderings and network options, selected by [kind].
 */
class CallbackLambda(
    @JvmField val kind: Int
) : Function1<Any, Any?> {

    /**
     * The result is the new state for kinds that copy, the same object for kinds that pass the
     * value through, and Unit for kinds that only change or check the argument.
     */
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                val preferences = p1 as CommonPreferences
                // Returns a new copy with the flag set and leaves the passed preferences as they
                // were. Kind 25 does exactly the same.
                preferences.copy(madeDecisionAboutLocationPermissions = true)
            }
            // Opens the ATM locator screen
            1 -> {
                val config = p1 as ScreenConfig
                // Writes straight into the passed config, so the caller must read that same config
                // object after this call.
                config.clazz = ZalroTecFragment::class.java
                config.cancelable = true
                config.input = NoInput
                Unit
            }
            2 -> {
                // Kinds 2 through 6 only check the argument's type and return Unit.
                p1 as QuickReplyItem
                Unit
            }
            3 -> {
                p1 as ReplyPayload
                Unit
            }
            4 -> {
                p1 as MessagingEvent
                Unit
            }
            5 -> {
                p1 as String
                Unit
            }
            6 -> {
                p1 as ReplyPayload
                Unit
            }
            // Kinds 7, 8, 14 and 17 return the argument itself once its type has been checked.
            7 -> p1 as MessageLogRendering
            8 -> p1 as ViewRendering
            9 -> {
                val holder = p1 as OrganizationSearchStateHolder
                holder.copy(isSelectingOrg = true)
            }
            10 -> {
                val holder = p1 as OrganizationSearchStateHolder
                holder.copy(isSearching = true)
            }
            11 -> {
                val holder = p1 as OrganizationSearchStateHolder
                holder.copy(isSearching = false)
            }
            12 -> {
                val holder = p1 as OrganizationSearchStateHolder
                // Empties organizations and sets page back to 0 while marking isLoadingMore and
                // isSelectingOrg true, so the next load starts from the first page.
                holder.copy(isSelectingOrg = true, organizations = emptyList(), isLoadingMore = true, page = 0)
            }
            13 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Changes the receiver in place through SemanticsSetters with the value 1, and
                // returns Unit.
                SemanticsSetters.setRole(receiver, 1)
                Unit
            }
            14 -> p1 as WaitTimeBannerRendering
            15 -> {
                p1 as ConversationItem
                Unit
            }
            16 -> {
                p1 as LoadMore
                Unit
            }
            17 -> p1 as ConversationsListRendering
            18 -> {
                val conversation = p1 as ConversationRequest
                // Kinds 18 and 19 both wrap the request in a new ConversationClicked and return
                // it.
                ConversationClicked(conversation)
            }
            19 -> {
                val conversation = p1 as ConversationRequest
                ConversationClicked(conversation)
            }
            // Kinds 20 and 21 return whatever the coordinator's configure call returns, not a
            // fixed Unit.
            20 -> GalveMexCoordinatorFragment.configureStartScreen(p1 as ScreenConfig)
            21 -> GalveMexCoordinatorFragment.configureNextScreen(p1 as ScreenConfig)
            22 -> {
                p1 as GalveMexPreferences
                // The passed preferences are only type-checked, and the result is always built
                // from true whatever the input held. Kind 23 follows the same pattern for the
                // state holder.
                GalveMexPreferences(true)
            }
            23 -> {
                p1 as GalveMexCoordinatorStateHolder
                GalveMexCoordinatorStateHolder(true)
            }
            24 -> {
                val webSettings = p1 as WebSettings
                // Both settings are set on the passed WebSettings object itself, so they stay in
                // effect for the view that owns it.
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                Unit
            }
            25 -> {
                val preferences = p1 as CommonPreferences
                preferences.copy(madeDecisionAboutLocationPermissions = true)
            }
            // Opens the Google Pay prompt screen
            26 -> {
                val config = p1 as ScreenConfig
                // Unlike kind 1, this branch leaves cancelable as it already was on the config.
                config.clazz = GooglePayPromptFragment::class.java
                config.input = NoInput
                Unit
            }
            27 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            // Opens the connected accounts flow with the present animation
            28 -> {
                val config = p1 as NavigationConfig
                config.viewClass = ConnectedAccountsCoordinatorActivity::class.java
                // Here the animation type goes into viewModelFactory and NoInput goes into
                // presenter, exactly as assigned.
                config.viewModelFactory = AnimationType.Present
                config.presenter = NoInput
                Unit
            }
            else -> {
                // Every unmatched kind lands here, including negatives and values above 28. It
                // configures the passed network options in place with two fixed strings.
                NetworkOptionsBuilder.configure(
                    p1 as NetworkOptions,
                    "\$this\$build",
                    "https://v2api.example/p1/wallet/"
                )
                Unit
            }
        }
    }
}
