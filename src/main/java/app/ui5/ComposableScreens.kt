/*
 * Builds seven pieces of UI: a banner with an icon and text, an address-entry bottom sheet that
 * checks its fields as they change, an info sheet with bullets, a button and a footer, an amount
 * section that contains that info sheet, an info dialog sheet, a colored count pill, and text with
 * one highlighted character. Each function casts composer to A0.t_2, opens with impl.W and its own
 * fixed key, and calls impl.O() instead of drawing when its changed bits match the skip pattern
 * and impl.y() is true. Nested layouts repeat the same steps: impl.Y, then impl.m or impl.i0, then
 * A0.c_2.y setters for measure, locals and modifier. At the end, if impl.s() returns non-null,
 * each function stores an object built from its own arguments in scope.d.
 */
package app.ui5

import app.addressentry.AddressEntryContent
import app.addressentry.AddressEntryViewState
import app.addressentry.AddressSheetContent
import app.benefit.option.SwitchDispatcher
import app.deposit.ScreenContent
import app.onboarding.ModeDispatch
import app.resend.CloseAction
import app.rewards.ClickLambda
import rewards.compose.RewardsContentLambda
import app.statements.ui.AccountTypeComponents
import app.statements.ui.ModifierClips
import app.statements.ui.ResourceIcons
import app.theme.LocalColorTokens
import app.ui.compose3.ComposableRunner
import app.ui.compose3.ComposableSingletons
import app.ui.compose3.CountInvoker
import app.ui.compose3.InfoDialogContent
import app.ui.compose3.ScreenInvoker
import com.alleria.wallet.valsavex.impl.landing.LandingActionLambda

/**
 * Takes no data except changed, so the skip test needs only changed == 0 and impl.y(). Otherwise
 * it draws a full-width box, padded by 16 on the sides, with an 8-radius onBackground fill. The
 * box holds a vertically centered row with an icon and a text.
 */
fun ImageWithText(composer: A0.m, changed: Int) {
    val impl = composer as A0.t_2
    impl.W(-1740436102)
    if (changed == 0 && impl.y()) {
        impl.O()
    } else {
        val modifier = M0.o_2.b
        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val pad = 16f
        val padded = androidx.compose.foundation.layout.a_2.n(fullWidth, pad, 0.0f, 2)
        val background = androidx.compose.foundation.a_2.b(padded, LocalColorTokens.currentOnBackground(impl), o0.f_2.a(8f))
        val boxMeasure = h0.o_2.d(M0.c_2.a, false)
        val compoundKey = impl.P
        val locals = impl.n()
        val boxModifier = M0.a_2.c(impl, background)
        val nodeFactory = l1.j_2.b
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        val setMeasure = l1.j_2.f
        A0.c_2.y(impl, setMeasure, boxMeasure)
        val setLocals = l1.j_2.e
        A0.c_2.y(impl, setLocals, locals)
        val setKey = l1.j_2.g
        // The key setter runs only when impl.O is true or impl.I() differs from compoundKey.
        // Otherwise that step is skipped.
        if (impl.O || impl.I() != compoundKey) {
            U0.s_2.t(compoundKey, impl, compoundKey, setKey)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(impl, setModifier, boxModifier)
        val center = M0.c_2.k
        val rowMeasure = h0.f0_2.a(h0.i_2.a, center, impl, 48)
        val compoundKey2 = impl.P
        val locals2 = impl.n()
        val rowModifier = M0.a_2.c(impl, modifier)
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, setMeasure, rowMeasure)
        A0.c_2.y(impl, setLocals, locals2)
        if (impl.O || impl.I() != compoundKey2) {
            U0.s_2.t(compoundKey2, impl, compoundKey2, setKey)
        }
        A0.c_2.y(impl, setModifier, rowModifier)
        image(ResourceIcons.painter(2131231038, 0, impl), null, androidx.compose.foundation.layout.a_2.l(modifier, pad), null, null, 0.0f, null, impl, 432, 120)
        val textModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, pad, pad, pad, 1)
        TextWithFontAndFamily(AccountTypeComponents.getStringResource(impl, 2131953128), textModifier, 0L, null, 0, 0, null, null, null, null, impl, 0, 1020)
        // There are two calls, one for each impl.Y() above, the box first and then the row inside
        // it.
        impl.q(true)
        impl.q(true)
    }
    // This runs after both branches, so ModeDispatch always gets the changed value the function
    // was called with.
    val scope = impl.s()
    if (scope != null) {
        scope.d = ModeDispatch(changed, 13)
    }
}

/**
 * Keeps one remembered holder for each address field and a derived isValid holder. It passes them
 * to AppBottomSheet with the view state, actionHandler and focus manager.
 */
fun VerificationCodeScreen(
    viewState: AddressEntryViewState, actionHandler: (Any?) -> Unit,
    composer: A0.m, changed: Int
) {
    val impl = composer as A0.t_2
    impl.W(912533261)
    // Each parameter adds 4 or 2, or 32 or 16, based on impl.h or impl.j, and the sum is masked
    // with 0x13. For example, changed = 0 with both checks false gives 2 | 16 = 18, so the body is
    // skipped if impl.y() is also true. If either check returns true, the matching bit drops out
    // of the mask and the fields are drawn.
    if ((((if (impl.h(viewState)) 4 else 2) or changed or (if (impl.j(actionHandler)) 32 else 16)) and 0x13) == 18 && impl.y()) {
        impl.O()
    } else {
        val focusManager = impl.l(m1.p0_2.i) as R0.i_2
        // Each address field is remembered as its own state, seeded from the view state
        impl.U(-3291799)
        // A new holder seeded from viewState is created and passed to impl.f0 only when the read
        // value equals A0.l.a. Otherwise the existing holder is reused, and viewState is not read
        // for this field.
        var addressLine1Holder = impl.I()
        val empty = A0.l.a
        if (addressLine1Holder == empty) {
            addressLine1Holder = A0.c_2.u(viewState.addressLine1)
            impl.f0(addressLine1Holder)
        }
        val addressLine1 = addressLine1Holder as A0.h0_2
        // Each remaining field first reads its slot through b0.v_2.k under its own key. It then
        // applies the same A0.l.a comparison and seeding as addressLine1.
        var addressLine2Holder = b0.v_2.k(-3289304, impl, false)
        if (addressLine2Holder == empty) {
            addressLine2Holder = A0.c_2.u(viewState.addressLine2)
            impl.f0(addressLine2Holder)
        }
        val addressLine2 = addressLine2Holder as A0.h0_2
        var cityHolder = b0.v_2.k(-3286877, impl, false)
        if (cityHolder == empty) {
            cityHolder = A0.c_2.u(viewState.city)
            impl.f0(cityHolder)
        }
        val city = cityHolder as A0.h0_2
        var stateHolder = b0.v_2.k(-3284572, impl, false)
        if (stateHolder == empty) {
            stateHolder = A0.c_2.u(viewState.state)
            impl.f0(stateHolder)
        }
        val state = stateHolder as A0.h0_2
        var zipCodeHolder = b0.v_2.k(-3282170, impl, false)
        if (zipCodeHolder == empty) {
            zipCodeHolder = A0.c_2.u(viewState.zipCode)
            impl.f0(zipCodeHolder)
        }
        val zipCode = zipCodeHolder as A0.h0_2
        // Closes the impl.U(-3291799) group that was opened before the five holders.
        impl.q(false)
        val addressLine1Value = addressLine1.value as String
        val cityValue = city.value as String
        val stateValue = state.value as String
        val zipCodeValue = zipCode.value as String
        impl.U(-3279310)
        // Only these four values are checked, so a change to addressLine2 alone never forces
        // isValid to be recomputed.
        val changedInputs = impl.h(addressLine1Value) or impl.h(cityValue) or impl.h(stateValue) or impl.h(
            zipCodeValue
        )
        var isValidHolder = impl.I()
        if (changedInputs || isValidHolder == empty) {
            // Valid when the required fields are filled in and the zip code has five characters
            isValidHolder = A0.c_2.u(
                !Xn.n_2.E(addressLine1.value as CharSequence) && !Xn.n_2.E(city.value as CharSequence) && !Xn.n_2.E(
                    state.value as CharSequence
                ) && !Xn.n_2.E(zipCode.value as CharSequence) && (zipCode.value as String).length == 5
            )
            impl.f0(isValidHolder)
        }
        val isValid = isValidHolder as A0.h0_2
        impl.q(false)
        // Four pieces of content are each wrapped by I0.j_2.d under a fixed key.
        // AddressEntryContent and RewardsContentLambda receive the same holder objects and the
        // same isValid holder.
        AppBottomSheet(
            I0.j_2.d(
                1724945880,
                AddressEntryContent(
                    viewState,
                    addressLine1,
                    actionHandler,
                    addressLine2,
                    city,
                    focusManager,
                    state,
                    zipCode,
                    isValid
                ),
                impl
            ), null, false, I0.j_2.d(-768507579, LandingActionLambda(actionHandler, 6), impl),
            I0.j_2.d(-514118172, RewardsContentLambda(isValid, addressLine1, addressLine2, city, state, zipCode, actionHandler, focusManager), impl),
            I0.j_2.d(-259728765, AddressSheetContent(viewState, 1), impl), 0L, null, null, null, 0.0f, impl, 224262,
            0, 1990
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = SwitchDispatcher(viewState, actionHandler, changed, 3)
    }
}

/**
 * Draws a bordered, clipped card. The card holds a padded column with a title, four bullets and a
 * button, then a footer box with a shadow background and three lines of text.
 */
fun InfoSheetContent(onClick: () -> Unit, composer: A0.m, changed: Int) {
    var flags = changed
    val impl = composer as A0.t_2
    impl.W(-1043783910)
    // The onClick bit is computed only when the caller left bits 1–2 of changed at zero. A caller
    // that already set them, as AmountDetailsSection does, decides it directly.
    if ((changed and 6) == 0) {
        val onClickChanged = impl.j(onClick)
        flags = changed or (if (onClickChanged) 4 else 2)
    }
    // For example, flags = 2 (onClick unchanged) gives 2 & 3 = 2, so the card is skipped when
    // impl.y() is true. With 4, (4 & 3) = 0 and the card is drawn.
    if ((flags and 3) == 2 && impl.y()) {
        impl.O()
    } else {
        val modifier = M0.o_2.b
        val surface = LocalColorTokens.currentSurface(impl)
        val radius = 16f
        // The border uses width 1 with a 16 radius, while the clip right after it uses radius 8.
        val bordered = withBorder(modifier, 1f, surface, o0.f_2.a(radius))
        val smallSpacing = 8f
        val clipped = ModifierClips.clip(bordered, o0.f_2.a(smallSpacing))
        val topStart = M0.c_2.a
        val boxMeasure = h0.o_2.d(topStart, false)
        val compoundKey = impl.P
        val locals0 = impl.n()
        val boxModifier = M0.a_2.c(impl, clipped)
        val nodeFactory = l1.j_2.b
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        val setMeasure = l1.j_2.f
        A0.c_2.y(impl, setMeasure, boxMeasure)
        val setLocals = l1.j_2.e
        A0.c_2.y(impl, setLocals, locals0)
        val setKey = l1.j_2.g
        if (impl.O || impl.I() != compoundKey) {
            U0.s_2.t(compoundKey, impl, compoundKey, setKey)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(impl, setModifier, boxModifier)
        val arrangement = h0.i_2.c
        val start = M0.c_2.m
        val colMeasure = h0.u_2.a(arrangement, start, impl, 0)
        val compoundKey2 = impl.P
        val locals = impl.n()
        val colModifier = M0.a_2.c(impl, modifier)
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, setMeasure, colMeasure)
        A0.c_2.y(impl, setLocals, locals)
        if (impl.O || impl.I() != compoundKey2) {
            U0.s_2.t(compoundKey2, impl, compoundKey2, setKey)
        }
        A0.c_2.y(impl, setModifier, colModifier)
        // title is not drawn on its own. It is the format argument for secondBullet below.
        val title = AccountTypeComponents.getStringResource(impl, 2131951778)
        val sidePadding = 24f
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, sidePadding, 0.0f, 2)
        val colMeasure2 = h0.u_2.a(arrangement, start, impl, 0)
        val compoundKey3 = impl.P
        val locals2 = impl.n()
        val colModifier2 = M0.a_2.c(impl, paddedModifier)
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, setMeasure, colMeasure2)
        A0.c_2.y(impl, setLocals, locals2)
        if (impl.O || impl.I() != compoundKey3) {
            U0.s_2.t(compoundKey3, impl, compoundKey3, setKey)
        }
        A0.c_2.y(impl, setModifier, colModifier2)
        TextWithLetterSpacing(b0.v_2.n(modifier, sidePadding, impl, 2131952560, impl), null, 0L, null, 0, 0, null, null, null, impl, 0, 1022)
        TextWithFontFamily(b0.v_2.n(modifier, smallSpacing, impl, 2131952565, impl), null, 0L, null, 0, 0, null, null, null, impl, 0, 1022)
        val firstBullet = b0.v_2.n(modifier, smallSpacing, impl, 2131952562, impl)
        val bulletSpacing = 4f
        LabelLayout(firstBullet, null, ComposableSingletons.FIRST_BULLET_ICON, null, bulletSpacing, impl, 24960, 10)
        val secondBullet = AccountTypeComponents.getFormattedString(2131952564, arrayOf<Any>(title), impl)
        LabelLayout(
            secondBullet,
            null,
            ComposableSingletons.SECOND_BULLET_ICON,
            null,
            bulletSpacing,
            impl,
            24960,
            10
        )
        val thirdBullet = AccountTypeComponents.getStringResource(impl, 2131952563)
        LabelLayout(thirdBullet, null, ComposableSingletons.THIRD_BULLET_ICON, null, bulletSpacing, impl, 24960, 10)
        val fourthBullet = AccountTypeComponents.getStringResource(impl, 2131952561)
        LabelLayout(fourthBullet, null, ComposableSingletons.FOURTH_BULLET_ICON, null, bulletSpacing, impl, 24960, 10)
        val buttonText = b0.v_2.n(modifier, radius, impl, 2131952627, impl)
        impl.U(-349935948)
        // The check is true only when bits 1–3 of flags equal exactly 4, which is the value set at
        // 174 when impl.j(onClick) was true. Example: flags = 6 gives 6 & 14 = 6, so the lambda is
        // not rebuilt for that reason.
        val onClickChanged = if ((flags and 14) == 4) 1 else 0
        var clickHolder = impl.I()
        // A new ClickLambda(11, onClick) is stored when onClick changed or nothing has been stored
        // yet. Otherwise the previous lambda object is passed to AppButton.
        if (onClickChanged != 0 || clickHolder == A0.l.a) {
            clickHolder = ClickLambda(11, onClick)
            impl.f0(clickHolder)
        }
        @Suppress("UNCHECKED_CAST")
        val buttonClick = clickHolder as () -> Unit
        impl.q(false)
        AppButton(buttonText, buttonClick, null, false, null, null, false, false, null, false, impl, 0, 1020)
        b0.v_2.w(modifier, radius, impl, true)
        // radius goes only to the third and fourth corner arguments of o0.f_2.b, and the first two
        // get 0.
        val footerClip = ModifierClips.clip(modifier, o0.f_2.b(0.0f, 0.0f, radius, radius, 3))
        val footerBackground = androidx.compose.foundation.a_2.b(footerClip, LocalColorTokens.currentShadow(impl), T0.n_2.a)
        val footerMeasure = h0.o_2.d(topStart, false)
        val compoundKey4 = impl.P
        val locals3 = impl.n()
        val footerModifier = M0.a_2.c(impl, footerBackground)
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, setMeasure, footerMeasure)
        A0.c_2.y(impl, setLocals, locals3)
        if (impl.O || impl.I() != compoundKey4) {
            U0.s_2.t(compoundKey4, impl, compoundKey4, setKey)
        }
        A0.c_2.y(impl, setModifier, footerModifier)
        val footerPadding = androidx.compose.foundation.layout.a_2.n(modifier, sidePadding, 0.0f, 2)
        val colMeasure3 = h0.u_2.a(arrangement, start, impl, 0)
        val compoundKey5 = impl.P
        val locals4 = impl.n()
        val colModifier3 = M0.a_2.c(impl, footerPadding)
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, setMeasure, colMeasure3)
        A0.c_2.y(impl, setLocals, locals4)
        if (impl.O || impl.I() != compoundKey5) {
            U0.s_2.t(compoundKey5, impl, compoundKey5, setKey)
        }
        A0.c_2.y(impl, setModifier, colModifier3)
        val footerTitle = b0.v_2.n(modifier, sidePadding, impl, 2131953162, impl)
        TextWithFontAndStyle(footerTitle, null, 0L, null, 0, 0, null, null, null, null, impl, 0, 1022)
        val footerBody = b0.v_2.n(modifier, 12f, impl, 2131953163, impl)
        TextWithFontAndFamily(footerBody, null, 0L, null, 0, 0, null, null, null, null, impl, 0, 1022)
        val footerNote = b0.v_2.n(modifier, bulletSpacing, impl, 2131953164, impl)
        TextWithFontAndFamily(footerNote, null, 0L, null, 0, 0, null, null, null, null, impl, 0, 1022)
        h0.c_2.c(impl, androidx.compose.foundation.layout.c_2.e(modifier, sidePadding))
        impl.q(true)
        impl.q(true)
        impl.q(true)
        impl.q(true)
    }
    // ComposableRunner gets the original changed value, not flags.
    val scope = impl.s()
    if (scope != null) {
        scope.d = ComposableRunner(changed, onClick)
    }
}

/**
 * Shows a heading, a description, a count pill, optional detail text and then the info sheet. Note
 * that changed and composer come before the text and callback parameters here.
 */
fun AmountDetailsSection(
    amount: Int, changed: Int, composer: A0.m, onClick: () -> Unit, primaryText: String,
    secondaryText: String
) {
    val impl = composer as A0.t_2
    impl.W(-1199802733)
    // Each parameter has its own pair of bits: amount uses 4/2, primaryText 32/16, secondaryText
    // 256/128 and onClick 2048/1024.
    val flags = changed or (if (impl.f(amount)) 4 else 2) or (if (impl.h(primaryText)) 32 else 16) or
        (if (impl.h(secondaryText)) 256 else 128) or (if (impl.j(onClick)) 2048 else 1024)
    // 0x493 keeps bit 0 plus one bit from each pair. The total is 1170 (1024+128+16+2) only when
    // all four checks return false and bit 0 of changed is clear.
    if ((flags and 0x493) == 1170 && impl.y()) {
        impl.O()
    } else {
        val modifier = M0.o_2.b
        val pad = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, pad, 0.0f, 2)
        val colMeasure = h0.u_2.a(h0.i_2.c, M0.c_2.m, impl, 0)
        val compoundKey = impl.P
        val locals = impl.n()
        val colModifier = M0.a_2.c(impl, paddedModifier)
        val nodeFactory = l1.j_2.b
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, l1.j_2.f, colMeasure)
        A0.c_2.y(impl, l1.j_2.e, locals)
        val setKey = l1.j_2.g
        if (impl.O || impl.I() != compoundKey) {
            U0.s_2.t(compoundKey, impl, compoundKey, setKey)
        }
        A0.c_2.y(impl, l1.j_2.d, colModifier)
        val heading = AccountTypeComponents.getStringResource(impl, 2131952518)
        TextWithLetterSpacing(heading, null, 0L, null, 0, 0, null, null, null, impl, 0, 1022)
        val description = b0.v_2.n(modifier, pad, impl, 2131952264, impl)
        TextWithFontAndFamily(description, null, 0L, null, 0, 0, null, null, null, null, impl, 0, 1022)
        val sectionSpacing = 24f
        h0.c_2.c(impl, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
        // Only amount's bits 1–3 are passed on, so PluralCountLabel sees the same changed or
        // unchanged state for amount.
        val amountFlags = flags and 0xe
        PluralCountLabel(amount, amountFlags, impl)
        h0.c_2.c(impl, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
        impl.U(-400697751)
        // The details line is drawn only when neither text passes Xn.n_2.E. If either one does,
        // only the spacers around it remain.
        if (!Xn.n_2.E(primaryText) && !Xn.n_2.E(secondaryText)) {
            val details = AccountTypeComponents.getFormattedString(2131953573, arrayOf<Any>(primaryText, secondaryText), impl)
            TextWithFontAndFamily(details, null, 0L, null, 0, 0, null, null, null, null, impl, 0, 1022)
        }
        impl.q(false)
        h0.c_2.c(impl, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
        // Shifting right by 9 moves onClick's 2048/1024 bits down to 4/2, the bits
        // InfoSheetContent reads. For example, 2048 >> 9 = 4, and 4 & 14 = 4, which marks onClick
        // as changed.
        val sheetFlags = (flags shr 9) and 14
        InfoSheetContent(onClick, impl, sheetFlags)
        impl.q(true)
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = ScreenContent(amount, primaryText, secondaryText, onClick, changed)
    }
}

/**
 * Passes InfoDialogContent and a CloseAction to AppBottomSheet. Unlike AmountDetailsSection, it
 * accepts nullable texts.
 */
fun InfoDialog(
    primaryText: String?, secondaryText: String?, amount: Int, onCloseClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit, composer: A0.m, changed: Int
) {
    val impl = composer as A0.t_2
    impl.W(856017482)
    // Five pairs of bits are masked with 0x2493. The body is skipped only when the result is 9362
    // (8192+1024+128+16+2), meaning all five checks returned false and bit 0 is clear.
    if (((changed or (if (impl.h(primaryText)) 4 else 2) or (if (impl.h(secondaryText)) 32 else 16) or
            (if (impl.f(amount)) 256 else 128) or (if (impl.j(onCloseClicked)) 2048 else 1024) or
            (if (impl.j(onLearnMoreClicked)) 16384 else 8192)) and 0x2493) == 9362 && impl.y()
    ) {
        impl.O()
    } else {
        AppBottomSheet(
            I0.j_2.d(1115206869, InfoDialogContent(amount, primaryText, secondaryText, onLearnMoreClicked), impl),
            null, false, I0.j_2.d(-2075878782, CloseAction(12, onCloseClicked), impl),
            null, null, 0L, null, null, null, 0.0f, impl, 3078, 0, 2038
        )
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = ScreenInvoker(primaryText, secondaryText, amount, onCloseClicked, onLearnMoreClicked, changed, 0)
    }
}

/**
 * Draws the pluralized count for amount inside a rounded box whose fill depends on the sign of
 * amount.
 */
fun PluralCountLabel(amount: Int, changed: Int, composer: A0.m) {
    val impl = composer as A0.t_2
    impl.W(1629383498)
    // For example, changed = 0 with amount unchanged gives (2 | 0) & 3 = 2, so the label is
    // skipped when impl.y() is true.
    if ((((if (impl.f(amount)) 4 else 2) or changed) and 3) == 2 && impl.y()) {
        impl.O()
    } else {
        val background: Long
        // Only positive amounts get the primary color. For example, amount = 0 or -3 takes the
        // error color. Each branch sits in its own impl.U group with a distinct key.
        if (amount > 0) {
            impl.U(312368623)
            background = LocalColorTokens.currentPrimary(impl)
            impl.q(false)
        } else {
            impl.U(312369423)
            background = LocalColorTokens.currentError(impl)
            impl.q(false)
        }
        val modifier = M0.o_2.b
        val radius = 16f
        val boxBackground = androidx.compose.foundation.a_2.b(ModifierClips.clip(modifier, o0.f_2.a(radius)), background, T0.n_2.a)
        val boxMeasure = h0.o_2.d(M0.c_2.a, false)
        val compoundKey = impl.P
        val locals = impl.n()
        val boxModifier = M0.a_2.c(impl, boxBackground)
        val nodeFactory = l1.j_2.b
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        val setMeasure = l1.j_2.f
        A0.c_2.y(impl, setMeasure, boxMeasure)
        val setLocals = l1.j_2.e
        A0.c_2.y(impl, setLocals, locals)
        val setKey = l1.j_2.g
        if (impl.O || impl.I() != compoundKey) {
            U0.s_2.t(compoundKey, impl, compoundKey, setKey)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(impl, setModifier, boxModifier)
        val rowPadding = androidx.compose.foundation.layout.a_2.m(modifier, radius, 8f)
        val rowMeasure = h0.f0_2.a(h0.i_2.a, M0.c_2.j, impl, 0)
        val compoundKey2 = impl.P
        val locals2 = impl.n()
        val rowModifier = M0.a_2.c(impl, rowPadding)
        impl.Y()
        if (impl.O) impl.m(nodeFactory) else impl.i0()
        A0.c_2.y(impl, setMeasure, rowMeasure)
        A0.c_2.y(impl, setLocals, locals2)
        if (impl.O || impl.I() != compoundKey2) {
            U0.s_2.t(compoundKey2, impl, compoundKey2, setKey)
        }
        A0.c_2.y(impl, setModifier, rowModifier)
        // amount is used both to choose the plural form and as its only format argument.
        val label = AccountTypeComponents.getPluralString(2131820556, amount, arrayOf<Any>(amount), impl)
        TextWithColor(
            label, null, LocalColorTokens.currentOnPrimaryContainer(impl), null, 0, 0, null,
            null, impl, 0, 1018
        )
        impl.q(true)
        impl.q(true)
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = CountInvoker(amount, changed)
    }
}

/**
 * Returns the result of builder.g: the whole text in onSurface color, plus an extra error-colored
 * range when text matches "*". The outer impl.U(-1458620670) is closed by the last impl.q(false).
 */
fun buildStyledText(text: String, composer: A0.m): w1.g_2 {
    val impl = composer as A0.t_2
    impl.U(-1458620670)
    val textColor = LocalColorTokens.currentOnSurface(impl)
    val builder = w1.d_2()
    val baseStyle = w1.D_2(
        textColor, 0L, null, null, null, null, null,
        0L, null, null, null, 0L, null, null, 65534
    )
    val styleIndex = builder.f(baseStyle)
    // builder.d runs with the index from builder.f even if builder.a throws, so the call after
    // builder.f is always made.
    try {
        builder.a(text)
    } finally {
        builder.d(styleIndex)
    }
    impl.U(494959788)
    // Highlight the first asterisk in a different color
    if (Xn.n_2.t(text, "*", false)) {
        val highlightColor = LocalColorTokens.currentError(impl)
        val highlightStyle = w1.D_2(
            highlightColor, 0L, null, null, null, null, null,
            0L, null, null, null, 0L, null, null, 65534
        )
        // end repeats the same search and adds 1, so the range covers exactly one character. For
        // example, if the search returns 4, the range is 4 to 5.
        val start = Xn.n_2.C(text, "*", 0, false, 6)
        val end = Xn.n_2.C(
            text,
            "*",
            0,
            false,
            6
        ) + 1
        // The range is added straight to builder.c, after the base style has been closed with
        // builder.d.
        builder.c.add(w1.c_2(highlightStyle, start, end, 8))
    }
    impl.q(false)
    val annotatedString = builder.g()
    impl.q(false)
    return annotatedString
}
