/*
 * Compose functions for onboarding screens, helpers that pack a text range into one Long, and
 * Activity and Window utilities. Each composable calls composer.W with a fixed key and merges the
 * incoming bits i with per-argument checks. When those bits and composer.y() allow, it jumps to
 * composer.O(); otherwise it emits its content. Finally it gives the scope from composer.s() an
 * object holding its arguments.
 */
package app.signup.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.fragment.app.FragmentActivity
import app.ui.actions.SwitchLambda
import app.garrevo.pad.DispatchingFunction2
import app.ui.compose.ComposeContentLambda
import app.ui.compose.ComposeLambda
import app.designsystem.SystemBarInsets
import app.holders.ViewStateContentHolder
import app.market.GalveMexOfferDetailViewState
import app.navigation.BackNavigationLambda
import app.recompose.ViewStateLambda
import app.statements.ui.AccountTypeComponents
import app.statements.ui.DrawableResources
import app.ui5.AppBottomSheet
import app.ui5.BodyText
import app.ui5.ButtonWithText
import app.ui5.HeaderText
import app.ui5.SecondaryText

/**
 * Shows an AppBottomSheet with SystemBarInsets.StatusBar whose three lambdas are built from
 * viewState, from onBackClicked, and from onLinkClick with viewState.
 */
fun LinkedTextScreen(
    onLinkClick: (Any) -> Unit,
    onBackClicked: () -> Unit,
    viewState: GalveMexOfferDetailViewState,
    currentComposer: A0.m?,
    i: Int,
) {
    val composer = currentComposer as A0.t_2
    composer.W(-928635657)
    // composer.j adds 4 or 2 for onLinkClick and 32 or 16 for onBackClicked, while viewState adds
    // no bits. After masking with 0x93 the body is skipped only at exactly 146 with composer.y()
    // true; for example, i = 128 with both checks false gives 128 | 2 | 16 = 146.
    if ((
            (
                i or
                    (if (composer.j(onLinkClick)) 4 else 2) or
                    (if (composer.j(onBackClicked)) 32 else 16)
                ) and 0x93
            ) ==
        146 && composer.y()
    ) {
        composer.O()
    } else {
        val insets = SystemBarInsets.StatusBar
        AppBottomSheet(
            A0ComposableLambda(288553484, ComposeLambda(viewState, 7), composer),
            null,
            false,
            A0ComposableLambda(-790661697, BackNavigationLambda(8, onBackClicked), composer),
            A0ComposableLambda(136093056, ComposeContentLambda(15, onLinkClick, viewState), composer),
            null,
            0L,
            null,
            insets,
            null,
            0.0f,
            composer,
            100690950,
            0,
            1766,
        )
    }
    // Nothing is stored when s() returns null; otherwise the scope gets a DispatchingFunction2
    // holding i, both callbacks and viewState.
    val scope = composer.s()
    if (scope != null) {
        scope.d = DispatchingFunction2(i, 2, onLinkClick, onBackClicked, viewState)
    }
}

/**
 * Forwards to I0.j_2.d; every call site passes its own fixed key.
 */
private fun A0ComposableLambda(key: Int, block: Any, composer: A0.t_2) = I0.j_2.d(key, block, composer)

/**
 * Lays out ButtonWithText with the confirm and cancel strings; the collect-PII title and message
 * are not drawn here but go into the SwitchLambda that wraps actionHandler as the click callback.
 */
fun ActionButtons(actionHandler: (Any) -> Unit, currentComposer: A0.m?, i: Int) {
    val composer: A0.t_2 = currentComposer as A0.t_2
    composer.W(1803826358)
    val i2: Int
    // The 2 and 4 bits of i describe actionHandler; only when both are clear does composer.j
    // decide, so i = 0 becomes 4 when j is true and 2 otherwise.
    if ((i and 6) == 0) {
        i2 = (if (composer.j(actionHandler)) 4 else 2) or i
    } else {
        i2 = i
    }
    // i2 = 2 leaves 2 here and skips when composer.y() holds, while i2 = 4 leaves 0 and always
    // builds the content.
    if ((i2 and 3) == 2 && composer.y()) {
        composer.O()
    } else {
        val title = AccountTypeComponents.getStringResource(composer, R.string.onboarding_title_collect_pii)
        val message = AccountTypeComponents.getStringResource(composer, R.string.onboarding_body_collect_pii)
        val boxScope: FillElement = androidx.compose.foundation.layout.c_2.c
        val boxMeasurePolicy: j1.L_2 = h0.o_2.d(M0.c_2.a, false)
        val compoundKeyHash = composer.P
        val currentCompositionLocalMap: A0.w0_2 = composer.n()
        val boxModifier: M0.r_2 = M0.a_2.c(composer, boxScope)
        val constructor: l1.i_2 = l1.j_2.b
        // composer.O chooses composer.m(constructor) or composer.i0(); the policy, local map and
        // modifier then go through A0.c_2.y under three different l1.j_2 keys.
        composer.Y()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.i0()
        }
        A0.c_2.y(composer, l1.j_2.f, boxMeasurePolicy)
        A0.c_2.y(composer, l1.j_2.e, currentCompositionLocalMap)
        val setCompositeKeyHash: l1.h_2 = l1.j_2.g
        if (composer.O || !(composer.I() == compoundKeyHash)) {
            U0.s_2.t(
                compoundKeyHash,
                composer,
                compoundKeyHash,
                setCompositeKeyHash,
            )
        }
        A0.c_2.y(composer, l1.j_2.d, boxModifier)
        val confirmString = AccountTypeComponents.getStringResource(composer, R.string.onboarding_confirm)
        val cancelString = AccountTypeComponents.getStringResource(composer, R.string.onboarding_cancel)
        // invalid is true when the actionHandler bits in i2 equal 4, as when j returned true
        // above, or when composer.h reports title or message; with i = 0 and j false only the two
        // strings decide.
        composer.U(1598284695)
        // Non-short-circuit "or" so every changed() check runs
        val invalid: Boolean = ((i2 and 0xe) == 4) or
            composer.h(title) or
            composer.h(message)
        // A new SwitchLambda is built and saved through f0 only when invalid holds or composer.I()
        // returns A0.l.a; otherwise the stored one is reused as onButtonClick.
        var rememberedValue = composer.I()
        if (invalid || rememberedValue == A0.l.a) {
            rememberedValue = SwitchLambda(title, message, actionHandler, 24)
            composer.f0(rememberedValue)
        }
        val onButtonClick = rememberedValue as (Any) -> Unit
        composer.q(false)
        ButtonWithText(confirmString, cancelString, onButtonClick, composer, 0)
        composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ViewStateContentHolder(i, 2, actionHandler)
    }
}

/**
 * Fills the width and passes 16f to a_2.n, then shows the viewState.imageRes image, the
 * viewState.headerText header and two fixed texts, preceded by h0.c_2.c calls with c_2.e values
 * 48f, 24f, 16f and 16f.
 */
fun ViewStateContent(viewState: GalveMexOfferDetailViewState, currentComposer: A0.m?, i: Int) {
    val composer = currentComposer as A0.t_2
    composer.W(1930168302)
    // composer.h(viewState) adds 4 or 2; low bits equal to 2 with composer.y() true skip all
    // content.
    if ((((if (composer.h(viewState)) 4 else 2) or i) and 3) == 2 && composer.y()) {
        composer.O()
    } else {
        val contentScope = M0.o_2.b
        val fillModifier = androidx.compose.foundation.layout.c_2.d(contentScope, 1.0f)
        // spacing feeds a_2.n and the last two c_2.e calls, so one edit moves all three.
        val spacing = 16f
        val paddingModifier =
            androidx.compose.foundation.layout.a_2.n(fillModifier, spacing, 0.0f, 2)
        val boxMeasurePolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
        val compoundKeyHash = composer.P
        val currentCompositionLocalMap: A0.w0_2 = composer.n()
        val boxModifier: M0.r_2 = M0.a_2.c(composer, paddingModifier)
        val constructor: l1.i_2 = l1.j_2.b
        composer.Y()
        if (composer.O) {
            composer.m(constructor)
        } else {
            composer.i0()
        }
        A0.c_2.y(composer, l1.j_2.f, boxMeasurePolicy)
        A0.c_2.y(composer, l1.j_2.e, currentCompositionLocalMap)
        val setCompositeKeyHash: l1.h_2 = l1.j_2.g
        if (composer.O || !(composer.I() == compoundKeyHash)) {
            U0.s_2.t(
                compoundKeyHash,
                composer,
                compoundKeyHash,
                setCompositeKeyHash,
            )
        }
        A0.c_2.y(composer, l1.j_2.d, boxModifier)
        h0.c_2.c(
            composer,
            androidx.compose.foundation.layout.c_2.e(contentScope, 48f),
        )
        val painter = DrawableResources.loadPainter(viewState.imageRes, 0, composer)
        val centerAlignment = M0.c_2.e
        val imageWidthModifier = androidx.compose.foundation.layout.c_2.d(contentScope, 1.0f)
        val horizontalAlignment = M0.c_2.n
        mh.c7_2.a(
            painter,
            null,
            imageWidthModifier.g(HorizontalAlignElement(horizontalAlignment)),
            centerAlignment,
            null,
            0.0f,
            null,
            composer,
            3120,
            112,
        )
        h0.c_2.c(
            composer,
            androidx.compose.foundation.layout.c_2.e(contentScope, 24f),
        )
        HeaderText(
            AccountTypeComponents.getStringResource(composer, viewState.headerText),
            null,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022,
        )
        h0.c_2.c(
            composer,
            androidx.compose.foundation.layout.c_2.e(contentScope, spacing),
        )
        BodyText(
            AccountTypeComponents.getStringResource(
                composer,
                R.string.onboarding_body_before_you_continue_0,
            ),
            null,
            0L,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022,
        )
        h0.c_2.c(
            composer,
            androidx.compose.foundation.layout.c_2.e(contentScope, spacing),
        )
        SecondaryText(
            AccountTypeComponents.getStringResource(
                composer,
                R.string.onboarding_body_before_you_continue_1,
            ),
            null,
            0L,
            0,
            null,
            composer,
            0,
            30,
        )
        composer.q(true)
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ViewStateLambda(viewState, i, 9)
    }
}

/**
 * Negative inputs are reported through C1.a_2.a with both values in the message. Masking end with
 * 4294967295L keeps a negative end from sign-extending over start's bits; packTextRange(3, 7)
 * gives 3 * 4294967296 + 7 = 12884901895.
 */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        C1.a_2.a("start and end cannot be negative. [start: $start, end: $end]")
    }
    // Start in the high 32 bits, end in the low 32 bits
    val l = ((start.toLong()) shl 32) or (end.toLong() and 4294967295L)
    return l
}

/**
 * Clamps both halves of a packed range into 0..length without reordering them: with length 5,
 * packTextRange(2, 9) becomes packTextRange(2, 5), and packTextRange(4, 1) is returned unchanged.
 */
fun coerceTextRange(length: Int, range: Long): Long {
    var start = (range shr 32).toInt()
    if (start < 0) {
        start = 0
    }
    if (start > length) {
        start = length
    }
    // The masked low half turns back into a signed int, so a low half of 4294967295 comes out as
    // -1 and is clamped to 0.
    var end = (4294967295L and range).toInt()
    if (end < 0) {
        end = 0
    }
    if (end > length) {
        end = length
    }
    if (start != (range shr 32).toInt() || end != (4294967295L and range).toInt()) {
        return packTextRange(start, end)
    }
    return range
}

/**
 * True only while the activity is neither finishing nor destroyed.
 */
fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}

/**
 * Opens the system app-details settings for this package, with the result returning to the
 * activity under requestCode.
 */
fun FragmentActivity.openAppSettings(requestCode: Int) {
    val packageName = getPackageName() ?: return
    val i = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    val fromParts = Uri.fromParts("package", packageName, null)
    i.setData(fromParts)
    startActivityForResult(i, requestCode)
}

/**
 * On API 30 and above, the platform insetsController is passed to r2.x_2.x when it is not null,
 * and the function returns whether or not it was.
 */
fun Window.setLightStatusBars() {
    if (Build.VERSION.SDK_INT >= 30) {
        val windowInsetsController: WindowInsetsController? = insetsController
        if (windowInsetsController != null) {
            r2.x_2.x(windowInsetsController)
        }
        return
    }
    // Otherwise the window and on.k_2 of the decor view build an r2 controller picked by SDK
    // level, and d(true) is called on it.
    val decorView: View = getDecorView()
    val requestNotificationUserInteraction = on.k_2(decorView)
    val sdkInt = Build.VERSION.SDK_INT
    val insetsControllerCompat = if (sdkInt >= 35) {
        r2.v0_2(this, requestNotificationUserInteraction)
    } else if (sdkInt >= 30) {
        r2.u0(this, requestNotificationUserInteraction)
    } else {
        r2.s0_2(this, requestNotificationUserInteraction)
    }
    insetsControllerCompat.d(true)
}

/**
 * Same steps as setLightStatusBars, but with r2.x_2.z and d(false).
 */
fun Window.setDarkStatusBars() {
    if (Build.VERSION.SDK_INT >= 30) {
        val windowInsetsController: WindowInsetsController? = insetsController
        if (windowInsetsController != null) {
            r2.x_2.z(windowInsetsController)
        }
        return
    }
    val decorView: View = getDecorView()
    val requestNotificationUserInteraction = on.k_2(decorView)
    val sdkInt = Build.VERSION.SDK_INT
    val insetsControllerCompat = if (sdkInt >= 35) {
        r2.v0_2(this, requestNotificationUserInteraction)
    } else if (sdkInt >= 30) {
        r2.u0(this, requestNotificationUserInteraction)
    } else {
        r2.s0_2(this, requestNotificationUserInteraction)
    }
    insetsControllerCompat.d(false)
}
