/*
 * Compose functions for a rewards map screen: renderScreen forwards its masked change flags to
 * renderContent, which draws an employer selection section and a button, while renderProBanner and
 * renderPlaceholder draw a banner and a block with a heading, an icon, body text and a card. Each
 * composable follows one pattern: it builds a flag word from its inputs and the incoming n, then
 * either runs its body or skips it. Callback lambdas are kept in the composer slot and rebuilt
 * only when their inputs change or the slot holds A0.l.a. A lambda holding the original arguments
 * is stored on the scope when one is returned. convertListTags is a separate string helper for
 * HTML list markup.
 */
package app.ui5

import app.callbacks.IndexedCallbackLambda
import app.events3.RewardsMapViewState
import app.ui.compose.BranchComposeLambda
import app.ui.compose.WalletContentLambda
import app.dispatch9.ActionDispatcher
import app.map.MapCallbackDispatcherB
import app.events3.ContentDetailsLambda
import app.events3.LocationActionLambda
import app.events3.LocationLambdaWithIndex
import ao.SizedList
import app.location.LocationPermissionState
import app.statements.ui.AccountTypeComponents
import app.statements.ui.ResourceStrings
import app.statements.ui.SavingsComposablesKt
import app.theme.CardType
import app.theme.LocalColorTokens
import app.theme.ThemeKeys
import java.util.regex.Pattern

object ContentScreens {
    @JvmStatic
    fun renderContent(
        viewState: RewardsMapViewState,
        actionHandler: (Any?) -> Unit,
        composer: A0.m,
        n: Int
    ) {
        val composerImpl = composer as A0.t_2
        composerImpl.W(-59379306)
        // Bit 4 or 2 records the result of h(viewState), bit 32 or 16 the result of
        // j(actionHandler), and n's bits are merged in; with both false and n = 0 the word is 2 or
        // 16 = 18.
        val iHandleFlags = (if (composerImpl.h(viewState)) 4 else 2) or n or
            (if (composerImpl.j(actionHandler)) 32 else 16)
        // Masking with 0x13 keeps bits 1, 2 and 16, so the body is skipped only when exactly 2 and
        // 16 are set and y() also returns true; with h(viewState) true the word is 20, 20 and 0x13
        // = 16, and the body runs.
        if (iHandleFlags and 0x13 != 18 || !composerImpl.y()) {
            val permissionState = viewState.hasLocationPermission
            composerImpl.U(-1256502885)
            val iChanged = composerImpl.i(permissionState)
            var newLocationAction = composerImpl.I()
            val mutableState: A0.h0_2
            // The permission state object is recreated only when i(permissionState) returns true
            // or the slot holds the sentinel A0.l.a; otherwise the stored object is reused and
            // handed to WalletContentLambda unchanged.
            if (iChanged || newLocationAction == A0.l.a) {
                val permissionUiState = LocationPermissionState(viewState.hasLocationPermission, 507)
                newLocationAction = A0.c_2.u(permissionUiState)
                composerImpl.f0(newLocationAction)
            }
            mutableState = newLocationAction as A0.h0_2
            composerImpl.q(false)
            val isItemsNotEmpty = viewState.items.isNotEmpty()
            val contentLambda = I0.j_2.d(
                641773245,
                BranchComposeLambda(25, viewState, actionHandler),
                composerImpl
            )
            composerImpl.U(-1256492748)
            // True only when j(actionHandler) set bit 32 and n adds neither 16 nor 64; a word of
            // 34 gives 32 and a new ActionDispatcher is built, while 18 gives 16 and the cached
            // one is kept.
            val iChanged2 = (iHandleFlags and 0x70) == 32
            var actionLambda = composerImpl.I()
            if (iChanged2 || actionLambda == A0.l.a) {
                actionLambda = ActionDispatcher(actionHandler, 13)
                composerImpl.f0(actionLambda)
            }
            composerImpl.q(false)
            // Only the emptiness of viewState.items is passed directly; the rest of the state
            // reaches the section through contentLambda, which captures viewState and
            // actionHandler.
            EmployerSelectionSection.render(isItemsNotEmpty, contentLambda, actionLambda as () -> Unit, null, composerImpl, 48)
            AppButton.render(null, true, 0L, null, 0.0f, I0.j_2.d(
                -1507555289, WalletContentLambda(viewState, actionHandler, mutableState, 9), composerImpl
            ), composerImpl, 196656, 29)
        } else {
            composerImpl.O()
        }
        // Registers the block that re-runs this function on recomposition.
        val scope = composerImpl.s()
        scope ?: return
        // The stored lambda captures the incoming n, not iHandleFlags, together with the original
        // arguments.
        scope.d = LocationLambdaWithIndex(viewState, actionHandler, n, 1)
    }

    @JvmStatic
    fun renderProBanner(
        modifier: M0.r_2,
        actionHandler: (Any?) -> Unit,
        composer: A0.m,
        n: Int
    ) {
        val composerImpl = composer as A0.t_2
        composerImpl.W(969468512)
        val iHandleFlags = (if (composerImpl.h(modifier)) 4 else 2) or n or
            (if (composerImpl.j(actionHandler)) 32 else 16)
        if (iHandleFlags and 0x13 != 18 || !composerImpl.y()) {
            // True only when the card type read from ThemeKeys.LocalCardType equals
            // CardType.UberProCard; the same flag feeds both the click lambda and
            // ContentDetailsLambda, so the action and the content switch together.
            val isUberPro = composerImpl.l(ThemeKeys.LocalCardType) == CardType.UberProCard
            // The banner is sized to 0.73 of the width the caller's modifier allows.
            val widthModifier = SavingsComposablesKt.widthFraction(modifier, 0.73f)
            val spacer = o0.f_2.a(56)
            val primaryColor = LocalColorTokens.primaryColor(composerImpl)
            composerImpl.U(121354036)
            // The click lambda is rebuilt when i(isUberPro) returns true, when the handler bit
            // test holds (the same 0x70 == 32 rule as in renderContent), or on first use when the
            // slot holds A0.l.a.
            val iChanged = composerImpl.i(isUberPro) or ((iHandleFlags and 0x70) == 32)
            var actionLambda = composerImpl.I()
            if (iChanged || actionLambda == A0.l.a) {
                actionLambda = LocationActionLambda(isUberPro, actionHandler, 0)
                composerImpl.f0(actionLambda)
            }
            val actionLambda2 = actionLambda as () -> Unit
            composerImpl.q(false)
            w0.T1_2.b(
                actionLambda2,
                widthModifier,
                false,
                spacer,
                primaryColor,
                0L,
                0.0f,
                null,
                null,
                I0.j_2.d(-1066491733, ContentDetailsLambda(isUberPro), composerImpl),
                composerImpl,
                0,
                996
            )
        } else {
            composerImpl.O()
        }
        val scope = composerImpl.s()
        scope ?: return
        scope.d = IndexedCallbackLambda(modifier, actionHandler, n, 18)
    }

    @JvmStatic
    fun renderPlaceholder(
        sizedList: SizedList,
        actionHandler: (Any?) -> Unit,
        composer: A0.m,
        n: Int
    ) {
        val composerImpl = composer as A0.t_2
        composerImpl.W(674669805)
        // Here sizedList is tested with j instead of h, but it fills bit 4 or 2 in the same way.
        val iHandleFlags = n or
            (if (composerImpl.j(sizedList)) 4 else 2) or
            (if (composerImpl.j(actionHandler)) 32 else 16)
        if (iHandleFlags and 0x13 != 18 || !composerImpl.y()) {
            val modifier = M0.o_2.b
            // The outer block uses the layout from h0.u_2.a and the inner one the policy from
            // h0.f0_2.a; the factory and the three setters fetched for the outer block are reused
            // for the inner one.
            val rowMeasure = h0.u_2.a(h0.i_2.c, M0.c_2.m, composerImpl, 0)
            val compositionCount = composerImpl.P
            val compositionContext = composerImpl.n()
            val companion = M0.a_2.c(composerImpl, modifier)
            val factory = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(factory)
            } else {
                composerImpl.i0()
            }
            val setMeasure = l1.j_2.f
            A0.c_2.y(composerImpl, setMeasure, rowMeasure)
            val setContext = l1.j_2.e
            A0.c_2.y(composerImpl, setContext, compositionContext)
            val setCompositionCount = l1.j_2.g
            // The count setter is skipped when O is false and the slot value already equals the
            // count read from P before the block opened.
            if (composerImpl.O || composerImpl.I() != compositionCount) {
                U0.s_2.t(compositionCount, composerImpl, compositionCount, setCompositionCount)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composerImpl, setModifier, companion)
            val rowModifier = androidx.compose.foundation.layout.a_2.n(
                b0.v_2.g(modifier, 16f, composerImpl, modifier, 1.0f), 16f, 0.0f, 2
            )
            val columnPolicy = h0.f0_2.a(h0.i_2.g, M0.c_2.j, composerImpl, 6)
            val compositionCount2 = composerImpl.P
            val compositionContext2 = composerImpl.n()
            val companion2 = M0.a_2.c(composerImpl, rowModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(factory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, setMeasure, columnPolicy)
            A0.c_2.y(composerImpl, setContext, compositionContext2)
            if (composerImpl.O || composerImpl.I() != compositionCount2) {
                U0.s_2.t(compositionCount2, composerImpl, compositionCount2, setCompositionCount)
            }
            A0.c_2.y(composerImpl, setModifier, companion2)
            val paddingModifier = androidx.compose.foundation.layout.c_2.d(modifier, 0.75f)
            AppText.heading(
                ResourceStrings.string(composerImpl, 2131952642),
                paddingModifier, 0L, null, 0, 0, null, null, null,
                composerImpl, 48, 1020
            )
            val paddingModifierP = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
            composerImpl.U(-852975153)
            // Same 0x70 == 32 handler test as in the other functions; it decides whether the
            // icon's click lambda is rebuilt.
            val iChanged = (iHandleFlags and 0x70) == 32
            var actionLambda = composerImpl.I()
            if (iChanged || actionLambda == A0.l.a) {
                actionLambda = ActionDispatcher(actionHandler, 14)
                composerImpl.f0(actionLambda)
            }
            val actionLambda2 = actionLambda as () -> Unit
            composerImpl.q(false)
            val iconModifier = ClickableSurface.clickable(
                paddingModifierP, false, null, null, actionLambda2, composerImpl, 6, 31
            )
            ContentBlockMapper.render(
                AccountTypeComponents.painter(2131231060, 0, composerImpl),
                null, iconModifier, null, null, 0.0f, null,
                composerImpl, 48, 120
            )
            // The first q(true) follows the icon and the second follows the card, mirroring the
            // two Y() calls above in reverse order.
            composerImpl.q(true)
            h0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            val paddingModifier3 = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
            AppText.body(
                ResourceStrings.string(composerImpl, 2131952735),
                paddingModifier3, 0L, null, 0, 0, null, null, null,
                composerImpl, 48, 1020
            )
            h0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
            // This is the only place in the body that sizedList is used; it reaches the card
            // through BranchComposeLambda along with actionHandler.
            ContentCard.render(
                null, null, null, null,
                I0.j_2.d(868145017, BranchComposeLambda(26, sizedList, actionHandler), composerImpl),
                composerImpl, 24576, 15
            )
            composerImpl.q(true)
        } else {
            composerImpl.O()
        }
        val scope = composerImpl.s()
        scope ?: return
        scope.d = MapCallbackDispatcherB(sizedList, actionHandler, n, 2)
    }

    @JvmStatic
    fun renderScreen(
        viewState: RewardsMapViewState,
        actionHandler: (Any?) -> Unit,
        composer: A0.m,
        n: Int
    ) {
        val composerImpl = composer as A0.t_2
        composerImpl.W(-1197049713)
        val iHandleFlags = (if (composerImpl.h(viewState)) 4 else 2) or n or
            (if (composerImpl.j(actionHandler)) 32 else 16)
        if (iHandleFlags and 0x13 != 18 || !composerImpl.y()) {
            // Only bits 2 through 64 (0x7E) are forwarded; a word of 37 is passed as 36, so bit 1
            // and anything from 128 up are dropped, and renderContent then ors its own checks into
            // the rest.
            renderContent(viewState, actionHandler, composerImpl, iHandleFlags and 0x7E)
        } else {
            composerImpl.O()
        }
        val scope = composerImpl.s()
        scope ?: return
        scope.d = LocationLambdaWithIndex(viewState, actionHandler, n, 0)
    }

    // Renames HTML list tags (case-insensitive) to custom tag names.
    @JvmStatic
    fun convertListTags(listTags: String): String {
        // Attributes inside each tag are discarded and matching ignores case, so <UL
        // class="x"><li>A</LI></ul> becomes <unordered><listitem>A</listitem></unordered>; text
        // outside these tags is left as is, and each Pattern is compiled again on every call.
        val str1 = Pattern.compile("(?i)<ul[^>]*>").matcher(listTags).replaceAll("<unordered>")
        val str2 = Pattern.compile("(?i)</ul>").matcher(str1).replaceAll("</unordered>")
        val str3 = Pattern.compile("(?i)<ol[^>]*>").matcher(str2).replaceAll("<ordered>")
        val str4 = Pattern.compile("(?i)</ol>").matcher(str3).replaceAll("</ordered>")
        val str5 = Pattern.compile("(?i)<li[^>]*>").matcher(str4).replaceAll("<listitem>")
        return Pattern.compile("(?i)</li>").matcher(str5).replaceAll("</listitem>")
    }
}
