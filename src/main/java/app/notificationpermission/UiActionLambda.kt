/*
 * A single function object whose id picks one of many unrelated one-argument actions. Each branch
 * first casts its argument to the type it expects, so an argument of the wrong type throws. Some
 * ids only cast and return Unit, and some return the argument unchanged. Others build values:
 * enabled notification preferences, mapped terms data, HTML-escaped match text, web view settings
 * or screen configurations. Any id outside 0 to 28 falls to the last branch.
 */
package app.notificationpermission

import android.webkit.WebSettings
import app.button.ButtonModel
import app.buttonbanner.ButtonBannerModel
import app.connectionbanner.ConnectionBannerModel
import app.layout.LayoutPainter
import app.loadmore.LoadMoreModel
import app.navigation.sheet.ScreenConfig
import app.semantics.SemanticsReceiver
import app.statements.ui.TermsDataMapper
import app.ui.CallbackValue
import com.alleria.models.api.notifications.NotificationsPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment

class UiActionLambda(val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> {
                // The old preferences are only type-checked; the result is always
                // NotificationsPreferences(true).
                arg as NotificationsPreferences
                return NotificationsPreferences(true)
            }
            1 -> {
                arg as SemanticsReceiver
                return Unit
            }
            2 -> {
                arg as SemanticsReceiver
                return Unit
            }
            3 -> {
                // The only branch whose cast is to a nullable type, so a null argument passes
                // here.
                arg as LayoutPainter?
                return Unit
            }
            // Ids 4, 6, 8 and 13 return their argument unchanged after the cast.
            4 -> return arg as ButtonModel
            5 -> {
                val settings = arg as WebSettings
                settings.setJavaScriptEnabled(true)
                settings.setUseWideViewPort(true)
                settings.setLoadWithOverviewMode(true)
                // Built-in zoom is on but setDisplayZoomControls(false) hides the on-screen zoom
                // buttons.
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
                return Unit
            }
            6 -> return arg as ButtonBannerModel
            7 -> {
                val holder = arg as UnacceptedTermsCoordinatorStateHolder
                // A new holder is built from the mapped terms; the input holder is not changed.
                val data: TermsData = TermsDataMapper.map(holder.terms)
                return UnacceptedTermsCoordinatorStateHolder(data)
            }
            8 -> return arg as ConnectionBannerModel
            9 -> {
                arg as SemanticsReceiver
                return Unit
            }
            10 -> {
                arg as SemanticsReceiver
                return Unit
            }
            11 -> {
                arg as SemanticsReceiver
                return Unit
            }
            12 -> {
                // Escapes each matched text: newlines become a literal backslash-n, and each space
                // becomes &nbsp; so runs of spaces are kept in HTML.
                val matchResult = arg as MatchResult
                // Newlines are replaced before spaces. Example: "Hi there" plus a newline becomes
                // "Hi&nbsp;there" followed by a backslash and n.
                return matchResult.value.replace("\n", "\\n", false).replace(" ", "&nbsp;", false)
            }
            13 -> return arg as LoadMoreModel
            14 -> {
                arg as SemanticsReceiver
                return Unit
            }
            15 -> {
                arg as SemanticsReceiver
                return Unit
            }
            16 -> {
                // Ids 16 to 26 only check the CallbackValue type and return Unit.
                arg as CallbackValue
                return Unit
            }
            17 -> {
                arg as CallbackValue
                return Unit
            }
            18 -> {
                arg as CallbackValue
                return Unit
            }
            19 -> {
                arg as CallbackValue
                return Unit
            }
            20 -> {
                arg as CallbackValue
                return Unit
            }
            21 -> {
                arg as CallbackValue
                return Unit
            }
            22 -> {
                arg as CallbackValue
                return Unit
            }
            23 -> {
                arg as CallbackValue
                return Unit
            }
            24 -> {
                arg as CallbackValue
                return Unit
            }
            25 -> {
                arg as CallbackValue
                return Unit
            }
            26 -> {
                arg as CallbackValue
                return Unit
            }
            27 -> {
                val config = arg as ScreenConfig
                // Id 27 opens email entry with a push animation and onboarding input, leaving
                // clearBackStack as it was.
                config.fragmentClass = EmailEntryFragment::class.java
                config.animation = AnimationType.Push
                config.input = EmailEntryInput.Onboarding
                return Unit
            }
            28 -> {
                val config = arg as ScreenConfig
                // Id 28 clears the back stack before showing the already-active screen.
                config.clearBackStack = true
                config.fragmentClass = AccountAlreadyActiveFragment::class.java
                config.animation = AnimationType.Push
                return Unit
            }
            else -> {
                // Reached by every other id, negatives included; no animation is set here.
                val config = arg as ScreenConfig
                config.fragmentClass = ClaimAccountWelcomeFragment::class.java
                config.clearBackStack = true
                return Unit
            }
        }
    }
}
