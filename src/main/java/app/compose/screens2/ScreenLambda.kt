/*
 * Renders one of twenty-four numbered screen fragments, or a fallback bottom sheet, through one
 * three-argument function object whose body is chosen by index each time invoke runs. Every branch
 * reads p2 as the composer and p3 as an integer of change bits, and uses those bits to decide
 * whether it may skip. Otherwise it draws its content from data and routes user events to
 * callback. Layout nodes are emitted step by step: start a reusable node, create or reuse it, set
 * the measure policy, composition locals, key hash and modifier, and close it with end(true) once
 * its children are drawn. Event lambdas are cached in the composer's remembered slots and rebuilt
 * only when the values they capture are reported changed.
 */
package app.compose.screens2

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import app.address.SelmeZoHolder
import app.selmezo.SelmeZoUi
import app.terms2.TermsViewState
import app.wallet4.CardType
import app.coordinator.ComposerEmpty
import app.coordinator.ComposerImpl
import app.coordinator.ComposerUtils
import app.coordinator.MutableState
import app.dispatch10.DeferredAction
import app.drawing.ColorValue
import app.ui.dispatch.ContentModeSelector
import app.dispatch9.LaunchOnStart
import app.loading.ProfileDispatchAction
import app.loading.ProfileToggleAction
import app.map.ActionMapper
import app.profile.AccountProfileHolder
import app.ranges.NumberRange
import app.semantics.FocusableHolder
import app.settings.AccountSettingsHolder
import app.sheets.VisibleHolder
import com.alleria.account.core.impl.workplaces.WorkplacesCallback
import statements.webview.StatementWebViewViewState
import app.terms.TermHolder
import app.theme.LocalColorTokens
import app.theme.LocalTypography
import app.toggles.SettingsToggleHolder
import app.transactions.TransactionHolder
import app.ui.actions.ScreenAction
import app.ui.buttons.ActionButtons
import app.ui.check.ArgsHolder
import app.ui.compose3.AppText
import app.ui.compose3.ButtonHolder
import app.ui.compose3.FooterHolder
import app.ui.compose3.IconRowHolder
import app.ui5.IconTextRow
import app.ui.compose3.ImageHolder
import app.ui5.LandingScreens
import app.ui.compose3.ScanButton
import app.ui.compose3.SettingsHolder
import app.ui.compose3.SettingsLinkRow
import app.ui.compose3.StatementWebViewHolder
import app.ui.compose3.TextValueResolver
import app.ui.core.Alignment
import app.ui.core.ModifierCompanion
import app.ui.core.ModifierMaterializer
import app.ui.events.ResultListener
import app.ui.font.FontFamilyHolder
import app.ui.font.TextStyle2
import app.ui.helpers.ComposeHelpers
import app.ui.input.InputValue
import app.ui.labels.LabelHolder
import app.ui.layout.Arrangement
import app.ui.layout.BoxLayout
import app.ui.layout.BoxWithConstraintsScope
import app.ui.layout.ColumnHolder
import app.ui.layout.ColumnLayout
import app.ui.layout.ColumnScope
import app.ui.layout.RowLayout
import app.ui.material.IconImage
import app.ui.material.MaterialText
import app.node.ComposeUiNodeSetters
import app.ui.profile.ProfileIconButton
import brush.TextStyleDefaults
import app.ui.text.BasicTextBuilder
import app.ui.text.SpanStyleHolder
import app.ui.text.TextLinkStyles
import app.ui.text.UrlUiEvent
import app.ui.updates.KeyHashUpdater
import app.ui.widgets.AddressOption
import app.ui5.AppButton
import app.ui.widgets.BottomSheetHolder
import app.ui.widgets.DividerHolder
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionReducer
import app.ui.widgets.IconHolder
import app.ui.widgets.ModifierHolder
import app.ui.widgets.SearchFieldHolder
import app.ui.widgets.SectionSpacer
import app.statements.ui.StatementCreateContent
import app.ui5.StringResolver
import app.ui.widgets.TransactionListHolder
import app.ui.widgets.WorkplaceScreen
import app.ui.compose.StateUpdater
import app.raltarel.AddressStateSetter
import app.raltarel.RaltaRelViewState
import com.alleria.account.core.impl.workplaces.WorkplacesCallbackHolder
import com.alleria.account.core.impl.workplaces.WorkplacesViewState
import com.alleria.account.statements.impl.create.CreateStatementViewState2
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState
import com.alleria.models.api.location.Location
import com.alleria.models.api.profile.Address
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionViewState
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerComposables
import com.alleria.scanner.impl.barcodescanner.ScanConfig
import com.alleria.transactiondetails.impl.details.TransactionDetailsScreen
import com.alleria.transactiondetails.impl.details.TransactionHeaderHolder
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionVariant
import com.alleria.wallet.savings.impl.autocontributions.SavingsStateHolder
import com.alleria.wallet.savings.impl.landing.SavingsLandingEventLambda

import java.util.Locale

/**
 * Lambda body for the compose screens, selected by [index].
 */
class ScreenLambda(
    val index: Int,
    val data: Any?,
    val callback: Any?
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Callers must pass the composer as p2 and an integer as p3. Only indexes 3, 5, 10, 21 and 22
     * read p1, as a column scope, a box-with-constraints scope, a Boolean or inner content. What
     * data and callback must hold differs per index, and each cast throws ClassCastException on
     * the wrong type, so the index and both constructor arguments have to be chosen together.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any index outside 0 to 23, including negative ones, falls through to the bottom-sheet
        // branch at the end rather than failing.
        when (index) {
            0 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                // The body is skipped only when bit 4 of p3 is set, bit 0 is clear and the
                // composer also reports it is skipping. For example, p3 = 16 gives 16 and 17 = 16
                // and may skip, p3 = 17 gives 17 and always renders, and p3 = 0 gives 0 and always
                // renders.
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as WebView
                    // data must be a WebContentState and callback the WebView instance; both are
                    // handed unchanged to FooterHolder, which does all the drawing for index 0.
                    FooterHolder.render(data as WebContentState, c, null, m1, 0)
                }
                return Unit
            }
            1 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = data as WorkplacesViewState
                    // An empty workplace list draws nothing for this index. This guard is also
                    // what keeps first() below from throwing NoSuchElementException.
                    if (!b1.workplace.isEmpty()) {
                        m1.startReplaceGroup(-1690720989)
                        // h0 is a Boolean state that starts false and gates the dialog further
                        // down. It is created only when the slot still holds the Empty marker, so
                        // it survives recompositions of this group.
                        var o4 = m1.rememberedValue()
                        val a = ComposerEmpty.Empty
                        if (o4 == a) {
                            o4 = ComposerUtils.mutableStateOf(false)
                            m1.updateRememberedValue(o4)
                        }
                        val h0 = o4 as MutableState<*>
                        // The helper receives the next group key together with the composer, and
                        // its result is checked against Empty just like a plain rememberedValue()
                        // result.
                        var o6 = ComposeHelpers.nextGroupRememberedValue(-1690717350, m1, false)
                        val b2 = b1.workplace
                        if (o6 == a) {
                            // The selected location starts as the first list entry and is created
                            // only while the slot is empty. A later change to the list therefore
                            // does not reset the selection.
                            o6 = ComposerUtils.mutableStateOf(b2.first())
                            m1.updateRememberedValue(o6)
                        }
                        val h01 = o6 as MutableState<*>
                        m1.end(false)
                        m1.startReplaceGroup(-1690712903)
                        // Each location gets its own replace group keyed -1736014690, so a
                        // callback is remembered once per item position. Every item's callback
                        // captures the same two states, h01 and h0.
                        for (location in b2) {
                            m1.startReplaceGroup(-1736014690)
                            var o7 = m1.rememberedValue()
                            if (o7 == a) {
                                o7 = WorkplacesCallback(h01, h0, 2)
                                m1.updateRememberedValue(o7)
                            }
                            // The unchecked cast relies on WorkplacesCallback being a one-argument
                            // function; the item receives it as its event handler.
                            val k = o7 as (Any?) -> Unit
                            m1.end(false)
                            WorkplaceScreen.item(location, k, m1, 48)
                        }
                        m1.end(false)
                        // The dialog is composed only while h0 holds true. Its first text comes
                        // from whatever location h01 holds at that moment, and its second from the
                        // state's titleRes.
                        if (h0.value as Boolean) {
                            val s = (h01.value as Location).displayName()
                            val s1 = StringResolver.resolve(m1, b1.titleRes)
                            m1.startReplaceGroup(-1690693759)
                            val c = callback as (Any?) -> Unit
                            val h1 = m1.changed(c)
                            var o7b = m1.rememberedValue()
                            // The confirm lambda captures callback and both states, and it is
                            // rebuilt whenever callback is reported changed. A new callback
                            // instance is therefore never paired with a lambda built around the
                            // old one.
                            if (h1 || o7b == a) {
                                o7b = WorkplacesCallbackHolder(c, h0, h01)
                                m1.updateRememberedValue(o7b)
                            }
                            val a1 = o7b as () -> Unit
                            var o8 = ComposeHelpers.nextGroupRememberedValue(-1690687123, m1, false)
                            if (o8 == a) {
                                // This lambda captures only h0 and no external value, so it is
                                // built once and kept for as long as the slot lives.
                                o8 = ProfileToggleAction(h0, 5)
                                m1.updateRememberedValue(o8)
                            }
                            val a2 = o8 as () -> Unit
                            m1.end(false)
                            WorkplaceScreen.dialog(s, s1, a1, a2, m1, 3072)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as (Any?) -> Unit
                    // data must be a CreateStatementViewState2, and callback is forwarded as the
                    // event sink for StatementCreateContent.
                    StatementCreateContent.render(data as CreateStatementViewState2, c, m1, 0)
                }
                return Unit
            }
            3 -> {
                val w = p1 as ColumnScope
                val m1 = p2 as ComposerImpl
                val intValue0 = (p3 as Number).toInt()
                var intValue = intValue0
                // When bits 1 and 2 of p3 carry no verdict about the scope, the branch asks the
                // composer itself: it adds 4 if the scope changed and 2 if it did not. For
                // example, p3 = 16 with an unchanged scope becomes 18.
                if ((intValue0 and 6) == 0) {
                    intValue = intValue0 or (if (m1.changed(w)) 4 else 2)
                }
                // The mask 0x13 also checks bit 1, so skipping needs the scope unchanged.
                // Continuing the example, 18 and 19 = 18 may skip, while a changed scope gives 20,
                // then 20 and 19 = 16, and the branch renders.
                if ((intValue and 0x13) == 18 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = data as DisputeCenterViewState
                    // With a null disputeId nothing is composed under this index, including the
                    // interop view below.
                    if (b1.disputeId != null) {
                        m1.startReplaceGroup(944504623)
                        val c = callback as WebView
                        // The factory lambda is keyed on both the callback instance and the view
                        // state, so a new state object rebuilds it even when the same callback is
                        // used.
                        val z = m1.changedInstance(c) or m1.changed(b1)
                        var o4 = m1.rememberedValue()
                        if (z || o4 == ComposerEmpty.Empty) {
                            o4 = ScreenAction(12, c, b1)
                            m1.updateRememberedValue(o4)
                        }
                        val k = o4 as (Any?) -> Unit
                        m1.end(false)
                        androidx.compose.ui.viewinterop.a_2.a(
                            k,
                            ModifierHolder.fillMaxWidth(ColumnScope.fillMaxWidth(w, ModifierCompanion, 1.0f), if (b1.shouldLoadWebView) 0.0f else 1.0f),
                            null, m1, 0, 4
                        )
                    }
                }
                return Unit
            }
            4 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    // The Android Context is read from the composition because TextValueResolver
                    // needs one to turn the view state's text values into strings.
                    val context = m1.consume(LocalContext) as Context
                    val b2 = ModifierCompanion
                    val f1 = 16f
                    // Index 4 starts a column whose modifier is built from 16f; the same 16f is
                    // reused below as the standard gap between rows.
                    val r = androidx.compose.foundation.layout.a_2.n(b2, f1, 0.0f, 2)
                    val c = callback as (Any?) -> Unit
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b3 = ComposeUiNodeSetters.Constructor
                    // From here to the SetModifier call is the manual node protocol. On first
                    // composition, while inserting, a new node is created with the constructor; on
                    // later passes the existing node is reused, and the setters below then apply
                    // the current values to it.
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b3)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetMeasurePolicy, v)
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetCompositionLocals, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the stored value
                    // differs from the current hash, which avoids redundant writes during
                    // recomposition.
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetModifier, r1)
                    // The title is a formatted resource whose single argument is a string fetched
                    // after a 24f spacer, so the spacer is emitted before the title text.
                    AppText.title(StringResolver.format(2131951790, arrayOf<Any?>(ComposeHelpers.spacerThenStringRes(b2, 24f, m1, 2131951791, m1)), m1), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b2, f1))
                    val b4 = data as AppIntroductionViewState
                    val s = TextValueResolver.resolve(b4.description, context)
                    // The one-slot argument array is filled only at the format call further down,
                    // after the three icon rows have been emitted.
                    val os = arrayOfNulls<Any>(1)
                    AppText.body(s, null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    // The three icon rows use spacers of 28f, 16f and 16f before them, and each
                    // pairs a resolved resource string with one of the view state's point texts
                    // and a drawable id.
                    IconTextRow.show(ComposeHelpers.spacerThenStringRes(b2, 28f, m1, 2131951855, m1), TextValueResolver.resolve(b4.firstPoint, context), 2131231024, null, 0.0f, 0L, 0.0f, 0L, m1, 0, 248)
                    IconTextRow.show(ComposeHelpers.spacerThenStringRes(b2, f1, m1, 2131952184, m1), TextValueResolver.resolve(b4.secondPoint, context), 2131231028, null, 0.0f, 0L, 0.0f, 0L, m1, 0, 248)
                    IconTextRow.show(ComposeHelpers.spacerThenStringRes(b2, f1, m1, 2131951792, m1), TextValueResolver.resolve(b4.thirdPoint, context), 2131231362, null, 0.0f, 0L, 0.0f, 0L, m1, 0, 248)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b2, 20f))
                    // The annotated footer text is built inside two nested replace groups so that
                    // the colour reads and the remembered link listener keep stable positions in
                    // the slot table.
                    m1.startReplaceGroup(-266836800)
                    os[0] = StringResolver.resolve(m1, 2131951791)
                    val s1 = StringResolver.format(2131951786, os, m1)
                    val s2 = StringResolver.resolve(m1, 2131953562)
                    val s3 = StringResolver.resolve(m1, 2131953052)
                    val d = BasicTextBuilder()
                    m1.startReplaceGroup(1399784210)
                    val k = LocalColorTokens.currentSecondary(m1)
                    val q = FontFamilyHolder(1)
                    // The outer span applies the secondary colour token to everything appended
                    // until it is popped in the finally block.
                    val f2 = d.pushStyle(SpanStyleHolder(k, 0L, null, q, null, null, null, 0L, null, null, null, 0L, null, null, 65526))
                    // The try and finally pair guarantees the pushed style is popped even if an
                    // append or a composable read throws, so the builder is never left with an
                    // open span.
                    try {
                        d.append(s1)
                        val c3 = TextStyleDefaults.Default
                        val j1 = LocalColorTokens.currentOnSurface(m1)
                        val q1 = FontFamilyHolder(1)
                        val d1 = SpanStyleHolder(j1, 0L, null, q1, null, null, null, 0L, null, null, null, 0L, c3, null, 61430)
                        val j = TextLinkStyles(d1, null, null, null)
                        m1.startReplaceGroup(-12375967)
                        // The link listener wraps callback and is rebuilt when callback changes,
                        // so a tap on the link reaches the current callback.
                        val h1 = m1.changed(c)
                        var o4b = m1.rememberedValue()
                        if (h1 || o4b == ComposerEmpty.Empty) {
                            o4b = ResultListener(c, 2)
                            m1.updateRememberedValue(o4b)
                        }
                        val m2 = o4b as ResultListener
                        m1.end(false)
                        // The link span is opened, filled with s2 and closed by the plain pop().
                        // s3 is then appended outside the link but still inside the
                        // secondary-colour span.
                        d.pushLink(UrlUiEvent(s2, j, m2))
                        d.append(s2)
                        d.pop()
                        d.append(s3)
                    } finally {
                        d.pop(f2)
                    }
                    // These two end(false) calls close, in order, the group keyed 1399784210 and
                    // then the group keyed -266836800. The inner listener group was already closed
                    // before the link was pushed.
                    m1.end(false)
                    val g = d.toAnnotatedString()
                    m1.end(false)
                    MaterialText.annotatedText(g, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, m1, 0, 0, 262142)
                    // The helper adds a final 16f spacer and, given true, closes the column node
                    // opened at the top of this branch.
                    ComposeHelpers.endWithSpacer(b2, f1, m1, true)
                }
                return Unit
            }
            5 -> {
                val t = p1 as BoxWithConstraintsScope
                val m1 = p2 as ComposerImpl
                val intValue0 = (p3 as Number).toInt()
                var intValue = intValue0
                if ((intValue0 and 6) == 0) {
                    intValue = intValue0 or (if (m1.changed(t)) 4 else 2)
                }
                if ((intValue and 0x13) == 18 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = data as ScanConfig
                    // The scan button's first argument is the scanner's current run flag, read
                    // once per composition of this branch.
                    val b2 = b1.isRunScanner()
                    val t3 = m1
                    t3.startReplaceGroup(226088866)
                    val c = callback as (Any?) -> Unit
                    val h1 = t3.changed(c)
                    var o4 = t3.rememberedValue()
                    // ActionMapper is rebuilt only when callback changes; the same callback also
                    // goes unwrapped to the scanner content below.
                    if (h1 || o4 == ComposerEmpty.Empty) {
                        o4 = ActionMapper(c, 11)
                        t3.updateRememberedValue(o4)
                    }
                    val k = o4 as (Any?) -> Unit
                    t3.end(false)
                    ScanButton.show(b2, k, null, t3, 0)
                    // Only bits 1 to 3 of the adjusted change bits are forwarded, which carries
                    // the scope's changed or unchanged verdict into the scanner content.
                    BarcodeScannerComposables.content(t, b1, c, t3, intValue and 0xe)
                }
                return Unit
            }
            6 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    // Index 6 builds a row with centred vertical alignment: a 56f image, a
                    // weighted column of two texts and a trailing icon.
                    val r = androidx.compose.foundation.layout.c_2.d(b1, 1.0f)
                    val f1 = 16f
                    val r1 = androidx.compose.foundation.layout.a_2.l(r, f1)
                    val k = Alignment.CenterVertically
                    val g0 = RowLayout.measurePolicy(Arrangement.Start, k, m1, 48)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r3 = ModifierMaterializer.materialize(m1, r1)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    val f2 = ComposeUiNodeSetters.SetMeasurePolicy
                    ComposerUtils.set(m1, f2, g0)
                    val e1 = ComposeUiNodeSetters.SetCompositionLocals
                    ComposerUtils.set(m1, e1, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    val d1 = ComposeUiNodeSetters.SetModifier
                    ComposerUtils.set(m1, d1, r3)
                    val r4 = androidx.compose.foundation.layout.c_2.l(b1, 56f)
                    ImageHolder.show(IconHolder.resolve(2131231200, 0, m1), null, r4, null, null, 0.0f, null, m1, 432, 120)
                    val r5 = androidx.compose.foundation.layout.a_2.p(b1, f1, 0.0f, 0.0f, 0.0f, 14)
                    // The weight check compares two constants and cannot fail here; it mirrors the
                    // check a weight modifier performs.
                    if (!(1.0f > 0.0)) {
                        ArgsHolder.check("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1.0f and true lets the text column take all
                    // width left over by the two icons.
                    val r6 = r5.then(LayoutWeightElement(1.0f, true))
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i2 = m1.compoundKeyHash
                    val w01 = m1.currentCompositionLocalScope()
                    val r7 = ModifierMaterializer.materialize(m1, r6)
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, f2, v)
                    ComposerUtils.set(m1, e1, w01)
                    if (m1.inserting || m1.rememberedValue() != i2) {
                        KeyHashUpdater.update(i2, m1, i2, g1)
                    }
                    ComposerUtils.set(m1, d1, r7)
                    val b3 = data as LabelHolder
                    // callback must be a String here; it is the only argument to the title format
                    // resource carried by the LabelHolder.
                    AppText.label(StringResolver.format(b3.titleFormatRes, arrayOf<Any?>(callback as String), m1), null, 0L, null, 0, 0, null, null, null, null, m1, 0, 1022)
                    AppText.caption(StringResolver.resolve(m1, b3.descriptionRes), null, 0L, null, 0, 0, null, null, null, null, m1, 0, 1022)
                    // The first end(true) closes the inner text column so that the trailing icon
                    // becomes a sibling in the row; the second closes the row itself.
                    m1.end(true)
                    IconRowHolder.showIcon(2131231019, androidx.compose.foundation.layout.a_2.p(b1, f1, 0.0f, 0.0f, 0.0f, 14), null, m1, 48, 12)
                    m1.end(true)
                }
                return Unit
            }
            7 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = data as TransactionHeaderHolder
                    // data must be a TransactionHeaderHolder. Header, content, merchant and
                    // actions are composed in that order, and the same callback feeds both content
                    // and actions.
                    TransactionDetailsScreen.header(b1, m1, 0)
                    val c = callback as (Any?) -> Unit
                    TransactionDetailsScreen.content(b1, c, m1, 0)
                    val t1 = m1
                    t1.startReplaceGroup(1505873279)
                    // The merchant callback captures both the holder and callback, and it is
                    // rebuilt if either is reported changed.
                    val z = t1.changedInstance(b1) or t1.changed(c)
                    var o4 = t1.rememberedValue()
                    if (z || o4 == ComposerEmpty.Empty) {
                        o4 = ScreenAction(13, b1, c)
                        t1.updateRememberedValue(o4)
                    }
                    val k = o4 as (Any?) -> Unit
                    t1.end(false)
                    TransactionDetailsScreen.merchant(b1, k, t1, 0)
                    // Actions receive the item list together with the transaction id taken from
                    // the holder's details, so each action can refer to this transaction.
                    TransactionDetailsScreen.actions(b1.actionItems, b1.details.transactionId, c, t1, 0)
                    val b2 = ModifierCompanion
                    val r = androidx.compose.foundation.layout.c_2.d(b2, 1.0f)
                    val f1 = 16f
                    val r1 = androidx.compose.foundation.layout.a_2.p(r, f1, 24f, f1, 0.0f, 8)
                    val s = StringResolver.resolve(t1, 2131953430)
                    // The closing caption uses the secondary colour token; a 16f spacer follows it
                    // as the last element of this index.
                    AppText.caption(s, r1, LocalColorTokens.currentSecondary(t1), null, 0, 0, null, null, null, null, t1, 0, 1016)
                    ColumnHolder.spacer(t1, androidx.compose.foundation.layout.c_2.e(b2, f1))
                }
                return Unit
            }
            8 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    val f1 = 16f
                    val r = androidx.compose.foundation.layout.a_2.n(b1, f1, 0.0f, 2)
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetMeasurePolicy, v)
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetCompositionLocals, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetModifier, r1)
                    val f2 = 24f
                    AppText.title(ComposeHelpers.spacerThenString(b1, f2, m1, 2131952279, m1), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    AppText.body(ComposeHelpers.spacerThenString(b1, f1, m1, 2131952278, m1), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    val r3 = ComposeHelpers.spacerThenModifier(b1, f2, m1, b1, 1.0f)
                    // The NumberRange with 16, 19 and 1 is built anew on every composition and
                    // handed to the button unchanged.
                    val g = NumberRange(16, 19, 1)
                    m1.startReplaceGroup(-1028995090)
                    var o4 = m1.rememberedValue()
                    val a = ComposerEmpty.Empty
                    // StateUpdater captures callback, which must be a MutableState, but it is
                    // created only when the slot is empty and has no key. A different state object
                    // passed later is therefore not picked up.
                    if (o4 == a) {
                        val c1 = callback as MutableState<*>
                        o4 = StateUpdater(c1, 19)
                        m1.updateRememberedValue(o4)
                    }
                    val k = o4 as (Any?) -> Unit
                    m1.end(false)
                    m1.startReplaceGroup(-1028998808)
                    val b3 = data as ContentModeSelector
                    // The second button lambda is rebuilt whenever the ContentModeSelector
                    // instance changes.
                    val j1 = m1.changedInstance(b3)
                    var o6 = m1.rememberedValue()
                    if (j1 || o6 == a) {
                        o6 = DeferredAction(b3, 27)
                        m1.updateRememberedValue(o6)
                    }
                    val a2 = o6 as () -> Unit
                    m1.end(false)
                    AppButton.show(k, a2, r3, null, null, null, null, false, g, true, m1, 3126, 6, 496)
                    // Adds a 24f spacer and, with true, closes the column node opened for this
                    // index.
                    ComposeHelpers.spacerAndEnd(f2, m1, m1, b1, true)
                }
                return Unit
            }
            9 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as (Any?) -> Unit
                    EmployerSelectionReducer.render(data as SavingsStateHolder, c, m1, 0)
                }
                return Unit
            }
            10 -> {
                // p1 is cast only to check its type; a non-Boolean throws ClassCastException
                // before anything is composed.
                p1 as Boolean
                val m1 = p2 as ComposerImpl
                if (((p3 as Number).toInt() and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    val r = androidx.compose.foundation.layout.c_2.d(b1, 1.0f)
                    val s = StringResolver.resolve(m1, 2131952046)
                    m1.startReplaceGroup(-19837616)
                    val b2 = data as CoroutineScope2
                    val j1 = m1.changedInstance(b2)
                    val c1 = callback as (Any?) -> Unit
                    // Both buttons key their lambdas on the same pair, the scope held in data and
                    // callback, so both are rebuilt together when either changes.
                    val z = j1 or m1.changed(c1)
                    var o4 = m1.rememberedValue()
                    val a = ComposerEmpty.Empty
                    if (z || o4 == a) {
                        // The two LaunchOnStart instances differ only in their last argument, 1
                        // for the text button and 2 for the outlined button, which is the only
                        // thing separating the two actions.
                        o4 = LaunchOnStart(b2, c1, 1)
                        m1.updateRememberedValue(o4)
                    }
                    val aa = o4 as () -> Unit
                    m1.end(false)
                    ActionButtons.textButton(s, aa, r, false, 0L, m1, 384, 248)
                    val r1 = androidx.compose.foundation.layout.c_2.d(b1, 1.0f)
                    val s1 = StringResolver.resolve(m1, 2131953486)
                    m1.startReplaceGroup(-19827000)
                    val z1 = m1.changedInstance(b2) or m1.changed(c1)
                    var o6 = m1.rememberedValue()
                    if (z1 || o6 == a) {
                        o6 = LaunchOnStart(b2, c1, 2)
                        m1.updateRememberedValue(o6)
                    }
                    val a1 = o6 as () -> Unit
                    m1.end(false)
                    ActionButtons.outlinedButton(s1, a1, r1, null, false, false, 0L, m1, 384, 248)
                }
                return Unit
            }
            11 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = data as TermsViewState
                    // data must be a TermsViewState, and DividerHolder receives its sections,
                    // content title and accepted flag plus callback as the event sink.
                    DividerHolder.render(b1.sections, b1.content.title, b1.isAccepted, callback as (Any?) -> Unit, m1, 0)
                }
                return Unit
            }
            12 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    val f1 = 24f
                    // Index 12 builds a column whose modifier is built from 24f, 24f and 24f with
                    // mask 12, holding a clickable row, a caption and a button.
                    val r = androidx.compose.foundation.layout.a_2.o(b1, f1, f1, f1, 12)
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    val f2 = ComposeUiNodeSetters.SetMeasurePolicy
                    ComposerUtils.set(m1, f2, v)
                    val e1 = ComposeUiNodeSetters.SetCompositionLocals
                    ComposerUtils.set(m1, e1, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    val d1 = ComposeUiNodeSetters.SetModifier
                    ComposerUtils.set(m1, d1, r1)
                    val r3 = androidx.compose.foundation.layout.c_2.d(b1, 1.0f)
                    m1.startReplaceGroup(-1624721813)
                    var o4 = m1.rememberedValue()
                    // The row's click handler takes no external values, so it is created once and
                    // never rebuilt.
                    if (o4 == ComposerEmpty.Empty) {
                        o4 = EmployerSelectionVariant(24)
                        m1.updateRememberedValue(o4)
                    }
                    val k = o4 as (Any?) -> Unit
                    m1.end(false)
                    val r4 = FocusableHolder.clickable(r3, true, k)
                    // SpaceBetween pushes the resolved label to the start and the callback label
                    // to the end of the full-width row.
                    val g0 = RowLayout.measurePolicy(Arrangement.SpaceBetween, Alignment.Top, m1, 6)
                    val i2 = m1.compoundKeyHash
                    val w01 = m1.currentCompositionLocalScope()
                    val r5 = ModifierMaterializer.materialize(m1, r4)
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, f2, g0)
                    ComposerUtils.set(m1, e1, w01)
                    if (m1.inserting || m1.rememberedValue() != i2) {
                        KeyHashUpdater.update(i2, m1, i2, g1)
                    }
                    ComposerUtils.set(m1, d1, r5)
                    AppText.label(StringResolver.resolve(m1, 2131952981), null, 0L, null, 0, 0, null, null, null, null, m1, 0, 1022)
                    // Unlike most indexes, callback here is a String shown as text, while data is
                    // the button's click action.
                    AppText.label(callback as String, null, 0L, null, 0, 0, null, null, null, null, m1, 0, 1022)
                    // Closes the clickable row so the caption and button land in the outer column;
                    // the end(true) after the button closes that column.
                    m1.end(true)
                    AppText.caption(ComposeHelpers.spacerThenString(b1, 4f, m1, 2131953017, m1), null, 0L, null, 0, 0, null, null, null, null, m1, 0, 1022)
                    ButtonHolder.show(StringResolver.resolve(m1, 2131953009), data as () -> Unit, null, false, null, null, false, false, null, false, m1, 0, 1020)
                    m1.end(true)
                }
                return Unit
            }
            13 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    // Index 13 nests three nodes: a box, a column inside it, and a header row
                    // inside the column. Each one follows the same create-or-reuse and setter
                    // sequence.
                    val l = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r = ModifierMaterializer.materialize(m1, b1)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    val f1 = ComposeUiNodeSetters.SetMeasurePolicy
                    ComposerUtils.set(m1, f1, l)
                    val e1 = ComposeUiNodeSetters.SetCompositionLocals
                    ComposerUtils.set(m1, e1, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    val d1 = ComposeUiNodeSetters.SetModifier
                    ComposerUtils.set(m1, d1, r)
                    val f2 = 16f
                    val r1 = androidx.compose.foundation.layout.a_2.n(b1, 0.0f, f2, 1)
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i2 = m1.compoundKeyHash
                    val w01 = m1.currentCompositionLocalScope()
                    val r3 = ModifierMaterializer.materialize(m1, r1)
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, f1, v)
                    ComposerUtils.set(m1, e1, w01)
                    if (m1.inserting || m1.rememberedValue() != i2) {
                        KeyHashUpdater.update(i2, m1, i2, g1)
                    }
                    ComposerUtils.set(m1, d1, r3)
                    val k = Alignment.CenterVertically
                    // The header row's modifier wraps one built from 1.0f with one built from 16f,
                    // giving it its own settings separate from the column's.
                    val r4 = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(b1, 1.0f), f2, 0.0f, 2)
                    val g0 = RowLayout.measurePolicy(Arrangement.Start, k, m1, 48)
                    val i3 = m1.compoundKeyHash
                    val w03 = m1.currentCompositionLocalScope()
                    val r5 = ModifierMaterializer.materialize(m1, r4)
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, f1, g0)
                    ComposerUtils.set(m1, e1, w03)
                    if (m1.inserting || m1.rememberedValue() != i3) {
                        KeyHashUpdater.update(i3, m1, i3, g1)
                    }
                    ComposerUtils.set(m1, d1, r5)
                    val s = StringResolver.resolve(m1, 2131952252)
                    val m = LocalTypography.currentTitle(m1)
                    if (!(1.0f > 0.0)) {
                        ArgsHolder.check("invalid weight; must be greater than zero")
                    }
                    // The title takes the remaining row width through the weight element, which
                    // keeps the close icon at the far end.
                    MaterialText.text(s, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, m, m1, 0, 0, 65532)
                    val bIcon = IconHolder.resolve(2131231060, 0, m1)
                    val s1 = StringResolver.resolve(m1, 2131952046)
                    val f3 = 24f
                    val r6 = androidx.compose.foundation.layout.c_2.l(b1, f3)
                    m1.startReplaceGroup(1696077266)
                    val b3 = data as (Any?) -> Unit
                    // data is a one-argument event function here. Each lambda below wraps it, and
                    // the first two are rebuilt only when this function is reported changed.
                    val h1 = m1.changed(b3)
                    var o4 = m1.rememberedValue()
                    val a = ComposerEmpty.Empty
                    if (h1 || o4 == a) {
                        o4 = SavingsLandingEventLambda(b3, 25)
                        m1.updateRememberedValue(o4)
                    }
                    val aa = o4 as () -> Unit
                    m1.end(false)
                    // The icon's content description is a resolved resource string, and the
                    // modifier built on the 24f size receives the remembered lambda as its last
                    // argument.
                    ImageHolder.show(bIcon, s1, androidx.compose.foundation.a_2.e(r6, null, null, aa, 7), null, null, 0.0f, null, m1, 0, 120)
                    // Closes the header row so the body text and the two buttons stack in the
                    // column beneath it.
                    m1.end(true)
                    AppText.body(ComposeHelpers.spacerThenString(b1, 8f, m1, 2131952253, m1), androidx.compose.foundation.layout.a_2.n(b1, f2, 0.0f, 2), 0L, null, 0, 0, null, null, null, m1, 48, 1020)
                    val s2 = ComposeHelpers.spacerThenString(b1, f3, m1, 2131952250, m1)
                    val s3 = StringResolver.resolve(m1, 2131952251)
                    m1.startReplaceGroup(1424824256)
                    val h2 = m1.changed(b3)
                    var o6 = m1.rememberedValue()
                    if (h2 || o6 == a) {
                        o6 = SavingsLandingEventLambda(b3, 26)
                        m1.updateRememberedValue(o6)
                    }
                    val a1 = o6 as () -> Unit
                    m1.end(false)
                    ProfileIconButton.show(2131231064, s2, a1, null, s3, false, null, 0.0f, 0L, null, m1, 0, 2024)
                    val s4 = StringResolver.resolve(m1, 2131952248)
                    val s6 = StringResolver.resolve(m1, 2131952249)
                    m1.startReplaceGroup(1424836682)
                    val h3 = m1.changed(b3)
                    val c2 = callback as String
                    // The third button's lambda also captures the callback string, so it is
                    // rebuilt when either the event function or that string changes.
                    val z = h3 or m1.changed(c2)
                    var o7 = m1.rememberedValue()
                    if (z || o7 == a) {
                        o7 = ProfileDispatchAction(b3, c2, 5)
                        m1.updateRememberedValue(o7)
                    }
                    val a3 = o7 as () -> Unit
                    m1.end(false)
                    ProfileIconButton.show(2131231037, s4, a3, null, s6, false, null, 0.0f, 0L, null, m1, 0, 2024)
                    // The first end(true) closes the column and the second closes the outer box,
                    // leaving all three nodes balanced.
                    m1.end(true)
                    m1.end(true)
                }
                return Unit
            }
            14 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as StatementWebViewViewState
                    // Here data is the event function and callback is the
                    // StatementWebViewViewState, the reverse of the roles used by most other
                    // indexes.
                    StatementWebViewHolder.show(data as (Any?) -> Unit, c, m1, 0)
                }
                return Unit
            }
            15 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as (Any?) -> Unit
                    // data must be a TermHolder, and LandingScreens draws the continue screen with
                    // callback as its event sink.
                    LandingScreens.continueScreen(data as TermHolder, c, m1, 0)
                }
                return Unit
            }
            16 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    val f1 = 16f
                    val r = androidx.compose.foundation.layout.a_2.n(b1, f1, 0.0f, 2)
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetMeasurePolicy, v)
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetCompositionLocals, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetModifier, r1)
                    val f2 = 24f
                    // The title and body come from resource ids held in the SelmeZoHolder,
                    // separated by a 16f spacer and framed by 24f spacers.
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f2))
                    val b3 = data as SelmeZoHolder
                    AppText.title(StringResolver.resolve(m1, b3.titleRes), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f1))
                    AppText.body(StringResolver.resolve(m1, b3.bodyRes), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f2))
                    // The rest of the content is drawn by SelmeZoUi from the same holder. The
                    // column is closed only after it returns, so that content stays inside the
                    // column.
                    SelmeZoUi.show(b3, callback as (Any?) -> Unit, m1, 0)
                    m1.end(true)
                }
                return Unit
            }
            17 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b2 = ModifierCompanion
                    val r = androidx.compose.foundation.layout.c_2.c(b2, 1.0f)
                    // The row centres its children on both axes, so the text and icon sit in the
                    // middle of the full-width area.
                    val g0 = RowLayout.measurePolicy(Arrangement.Center, Alignment.CenterVertically, m1, 54)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b3 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b3)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetMeasurePolicy, g0)
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetCompositionLocals, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetModifier, r1)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.p(b2, 16f))
                    val h1 = ColorValue.Content
                    // data must be the String to show, drawn with the Content colour value.
                    AppText.cardText(data as String, null, h1, null, 0, 0, null, null, m1, 384, 1018)
                    val f1 = 8f
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.p(b2, f1))
                    // The icon and its trailing spacer sit in their own replace group, which keeps
                    // their slot positions stable apart from the surrounding spacers.
                    m1.startReplaceGroup(973765878)
                    // callback must be an Int drawable id; a null or non-Int value throws
                    // ClassCastException here.
                    IconImage.show(IconHolder.resolve(callback as Int, 0, m1), null, null, 0L, m1, 48, 12)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.p(b2, f1))
                    m1.end(false)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.p(b2, f1))
                    m1.end(true)
                }
                return Unit
            }
            18 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    val f1 = 16f
                    val r = androidx.compose.foundation.layout.a_2.n(b1, f1, 0.0f, 2)
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetMeasurePolicy, v)
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetCompositionLocals, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetModifier, r1)
                    AppText.title(StringResolver.resolve(m1, 2131951703), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    val f2 = 24f
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f2))
                    val b3 = data as AccountSettingsHolder
                    // The first option is shown as selected exactly when the chosen card type is
                    // STANDARD; the second option below uses PAYCARD in the same way.
                    val z = b3.selectedCardType == CardType.STANDARD
                    val s = StringResolver.resolve(m1, 2131953134)
                    m1.startReplaceGroup(738588368)
                    val d = BasicTextBuilder()
                    // Each option description is three resolved strings joined, with only the
                    // middle one wrapped in a bold span.
                    d.append(StringResolver.resolve(m1, 2131951700))
                    m1.startReplaceGroup(738592953)
                    val i2 = TextStyle2.Bold
                    // The mask 65531 goes with a span whose only non-default argument is the bold
                    // weight, so the middle text changes weight and keeps the rest of the ambient
                    // style.
                    val f3 = d.pushStyle(SpanStyleHolder(0L, 0L, i2, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
                    try {
                        d.append(StringResolver.resolve(m1, 2131951701))
                    } finally {
                        d.pop(f3)
                    }
                    m1.end(false)
                    d.append(StringResolver.resolve(m1, 2131951702))
                    val g = d.toAnnotatedString()
                    m1.end(false)
                    m1.startReplaceGroup(738605774)
                    val c1 = callback as (Any?) -> Unit
                    val h1 = m1.changed(c1)
                    var o4 = m1.rememberedValue()
                    val a = ComposerEmpty.Empty
                    // The three SettingsToggleHolder lambdas wrap the same callback with tags 8, 9
                    // and 10, and each is rebuilt only when callback changes.
                    if (h1 || o4 == a) {
                        o4 = SettingsToggleHolder(c1, 8)
                        m1.updateRememberedValue(o4)
                    }
                    val aa = o4 as () -> Unit
                    m1.end(false)
                    // The first toggle passes null as its third argument and true as its fifth,
                    // while the second passes a resolved string and false. These are the only
                    // differences apart from texts and lambdas.
                    androidx.datastore.preferences.protobuf.h0_2.a(z, s, null, g, true, aa, m1, 24960)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f1))
                    val bPay = CardType.PAYCARD
                    val z1 = b3.selectedCardType == bPay
                    val s1 = StringResolver.resolve(m1, 2131952394)
                    val s2 = StringResolver.resolve(m1, 2131951699)
                    m1.startReplaceGroup(738622861)
                    val d1 = BasicTextBuilder()
                    d1.append(StringResolver.resolve(m1, 2131951696))
                    m1.startReplaceGroup(738627416)
                    val f4 = d1.pushStyle(SpanStyleHolder(0L, 0L, i2, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531))
                    try {
                        d1.append(StringResolver.resolve(m1, 2131951697))
                    } finally {
                        d1.pop(f4)
                    }
                    m1.end(false)
                    d1.append(StringResolver.resolve(m1, 2131951698))
                    val g1b = d1.toAnnotatedString()
                    // The helper is called with the next group key and the callback, and its
                    // Boolean result decides whether the second toggle's lambda is rebuilt.
                    val z2 = ComposeHelpers.nextGroupChanged(m1, false, 738640205, c1)
                    var o6 = m1.rememberedValue()
                    if (z2 || o6 == a) {
                        o6 = SettingsToggleHolder(c1, 9)
                        m1.updateRememberedValue(o6)
                    }
                    val a1 = o6 as () -> Unit
                    m1.end(false)
                    androidx.datastore.preferences.protobuf.h0_2.a(z1, s1, s2, g1b, false, a1, m1, 24576)
                    val s3 = ComposeHelpers.spacerThenString(b1, f2, m1, 2131952893, m1)
                    val s4 = StringResolver.resolve(m1, 2131952103)
                    m1.startReplaceGroup(738653231)
                    val h2 = m1.changed(c1)
                    var o7 = m1.rememberedValue()
                    if (h2 || o7 == a) {
                        o7 = SettingsToggleHolder(c1, 10)
                        m1.updateRememberedValue(o7)
                    }
                    val a3 = o7 as () -> Unit
                    m1.end(false)
                    // The link row at the end takes a title read after a 24f spacer, a second
                    // resolved string and the tag-10 lambda.
                    SettingsLinkRow.show(s3, s4, a3, null, false, false, false, m1, 0, 120)
                    // A 24f spacer is added, and the true flag closes the column opened at the
                    // start of this index.
                    ComposeHelpers.spacerAndEnd(f2, m1, m1, b1, true)
                }
                return Unit
            }
            19 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as (Any?) -> Unit
                    // data must be an AccountProfileHolder, and callback is forwarded as the event
                    // sink for SettingsHolder.
                    SettingsHolder.render(data as AccountProfileHolder, c, m1, 0)
                }
                return Unit
            }
            20 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val c = callback as (Any?) -> Unit
                    // data must be a TransactionHolder, and TransactionListHolder draws the list
                    // with callback as the event sink.
                    TransactionListHolder.render(data as TransactionHolder, c, m1, 0)
                }
                return Unit
            }
            21 -> {
                val t = p1 as (Any?, Any?) -> Any?
                val m1 = p2 as ComposerImpl
                val intValue0 = (p3 as Number).toInt()
                var intValue = intValue0
                if ((intValue0 and 6) == 0) {
                    // The inner content is a function, so the check uses changedInstance, meaning
                    // identity, rather than changed, meaning equality.
                    intValue = intValue0 or (if (m1.changedInstance(t)) 4 else 2)
                }
                if ((intValue and 0x13) == 18 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val r = androidx.compose.foundation.layout.a_2.l(ModifierCompanion, 16f)
                    val i = Alignment.CenterVertically
                    // The indicator row spaces its children 18f apart and centres them vertically.
                    val g0 = RowLayout.measurePolicy(Arrangement.spacedBy(18f), i, m1, 54)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b1 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b1)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetMeasurePolicy, g0)
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetCompositionLocals, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    ComposerUtils.set(m1, ComposeUiNodeSetters.SetModifier, r1)
                    m1.startReplaceGroup(2101313620)
                    var i2 = 0
                    // one indicator per position, filled while the entered text reaches it
                    while (true) {
                        var z = true
                        // The loop always emits exactly six indicators, whatever the length of the
                        // entered text.
                        if (i2 >= 6) {
                            break
                        }
                        // An indicator is filled while its index is below the text length. With
                        // "abc", indexes 0 to 2 are filled and 3 to 5 are empty. Empty text leaves
                        // all six empty, and text of six or more fills all six.
                        if (((data as MutableState<*>).value as InputValue).content.text.length - 1 < i2) {
                            z = false
                        }
                        // callback must be a ColorValue, and all six indicators share it.
                        SearchFieldHolder.show(z, callback as ColorValue, m1, 0)
                        i2++
                    }
                    m1.end(false)
                    // The row is closed before the inner content runs, so that content is composed
                    // after the indicators rather than inside the row.
                    m1.end(true)
                    // The inner content receives only bits 1 to 3 of the adjusted change bits,
                    // which carry the verdict on whether it changed.
                    t.invoke(m1, intValue and 0xe)
                }
                return Unit
            }
            22 -> {
                val t = p1 as (Any?, Any?) -> Any?
                val m1 = p2 as ComposerImpl
                val intValue0 = (p3 as Number).toInt()
                var intValue = intValue0
                if ((intValue0 and 6) == 0) {
                    intValue = intValue0 or (if (m1.changedInstance(t)) 4 else 2)
                }
                if ((intValue and 0x13) == 18 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    m1.startReplaceGroup(439478069)
                    // data must be a MutableState holding an InputValue. The placeholder label,
                    // taken from callback as a String, appears only while the text is empty.
                    if (((data as MutableState<*>).value as InputValue).content.text.length == 0) {
                        val l2 = LocalColorTokens.currentOnBackground(m1)
                        AppText.label(callback as String, null, l2, null, 0, 0, null, null, null, null, m1, 0, 1018)
                    }
                    m1.end(false)
                    // The inner content is always composed after the optional placeholder, whether
                    // or not the placeholder was shown.
                    t.invoke(m1, intValue and 0xe)
                }
                return Unit
            }
            23 -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    val b1 = ModifierCompanion
                    val f1 = 16f
                    val r = androidx.compose.foundation.layout.a_2.n(b1, f1, 0.0f, 2)
                    val v = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, m1, 0)
                    val i1 = m1.compoundKeyHash
                    val w0 = m1.currentCompositionLocalScope()
                    val r1 = ModifierMaterializer.materialize(m1, r)
                    val b2 = ComposeUiNodeSetters.Constructor
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    val f2 = ComposeUiNodeSetters.SetMeasurePolicy
                    ComposerUtils.set(m1, f2, v)
                    val e1 = ComposeUiNodeSetters.SetCompositionLocals
                    ComposerUtils.set(m1, e1, w0)
                    val g1 = ComposeUiNodeSetters.SetCompositeKeyHash
                    if (m1.inserting || m1.rememberedValue() != i1) {
                        KeyHashUpdater.update(i1, m1, i1, g1)
                    }
                    val d1 = ComposeUiNodeSetters.SetModifier
                    ComposerUtils.set(m1, d1, r1)
                    val f3 = 24f
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f3))
                    val b3 = data as RaltaRelViewState
                    AppText.title(StringResolver.resolve(m1, b3.titleRes), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    m1.startReplaceGroup(2115705803)
                    val c1 = b3.subtitleRes
                    // The subtitle is optional; a null subtitleRes skips both the spacer and the
                    // body text.
                    if (c1 != null) {
                        AppText.body(ComposeHelpers.spacerThenString(b1, f1, m1, c1.toInt(), m1), null, 0L, null, 0, 0, null, null, null, m1, 0, 1022)
                    }
                    SectionSpacer.show(f3, m1, m1, b1, false)
                    val s = StringResolver.resolve(m1, 2131952979)
                    // Uppercasing with Locale.ROOT keeps the header independent of the device
                    // locale's casing rules.
                    val locale = Locale.ROOT
                    val s1 = s.uppercase(locale)
                    AppText.sectionHeader(s1, null, 0L, null, 0, 0, null, null, m1, 0, 1022)
                    val f4 = 8f
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f4))
                    val c2 = callback as MutableState<*>
                    // callback must be a MutableState whose value is the chosen Address or null.
                    // The original address option is selected exactly when that value equals
                    // originalAddress.
                    val value = c2.value as Address?
                    val e2 = b3.originalAddress
                    val a = value == e2
                    val s2 = e2.getFullAddress()
                    m1.startReplaceGroup(2115729617)
                    val j1 = m1.changedInstance(b3)
                    var o4 = m1.rememberedValue()
                    val a1 = ComposerEmpty.Empty
                    // Both option lambdas are keyed only on the view state instance; the state
                    // object in callback is captured when the lambda is built.
                    if (j1 || o4 == a1) {
                        o4 = AddressStateSetter(b3, c2, 0)
                        m1.updateRememberedValue(o4)
                    }
                    val k = o4 as (Any?) -> Unit
                    m1.end(false)
                    // The first option shows the original address in full, with its selected flag
                    // from the comparison above.
                    AddressOption.show(0, m1, k, s2, a)
                    ColumnHolder.spacer(m1, androidx.compose.foundation.layout.c_2.e(b1, f1))
                    val kc = Alignment.CenterVertically
                    val g0 = RowLayout.measurePolicy(Arrangement.Start, kc, m1, 48)
                    val i2 = m1.compoundKeyHash
                    val w01 = m1.currentCompositionLocalScope()
                    val r3 = ModifierMaterializer.materialize(m1, b1)
                    m1.startReusableNode()
                    if (m1.inserting) {
                        m1.createNode(b2)
                    } else {
                        m1.useNode()
                    }
                    ComposerUtils.set(m1, f2, g0)
                    ComposerUtils.set(m1, e1, w01)
                    if (m1.inserting || m1.rememberedValue() != i2) {
                        KeyHashUpdater.update(i2, m1, i2, g1)
                    }
                    ComposerUtils.set(m1, d1, r3)
                    val r4 = androidx.compose.foundation.layout.a_2.p(b1, 0.0f, 0.0f, 4f, 0.0f, 11)
                    // The icon is placed at the start of the second section header row and tinted
                    // with the primary colour token.
                    IconRowHolder.show(2131231010, r4, null, f3, LocalColorTokens.currentPrimary(m1), null, null, m1, 1575984, 36)
                    val s3 = StringResolver.resolve(m1, 2131953525).uppercase(locale)
                    AppText.sectionHeader(s3, null, 0L, null, 0, 0, null, null, m1, 0, 1022)
                    SectionSpacer.show(f4, m1, m1, b1, true)
                    val value1 = c2.value as Address?
                    val d2 = b3.raltaRel
                    // The second option is selected when the held value equals raltaRel. If both
                    // addresses are equal, both options show as selected.
                    val a2 = value1 == d2
                    val s4 = d2.getFullAddress()
                    m1.startReplaceGroup(2115770318)
                    val j2 = m1.changedInstance(b3)
                    var o6 = m1.rememberedValue()
                    if (j2 || o6 == a1) {
                        o6 = AddressStateSetter(b3, c2, 1)
                        m1.updateRememberedValue(o6)
                    }
                    val k1 = o6 as (Any?) -> Unit
                    m1.end(false)
                    AddressOption.show(0, m1, k1, s4, a2)
                    // Closes the column opened for this index after both address options have been
                    // drawn.
                    m1.end(true)
                }
                return Unit
            }
            else -> {
                val m1 = p2 as ComposerImpl
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && m1.isSkipping()) {
                    m1.skipToGroupEnd()
                } else {
                    // data must be a VisibleHolder whose content goes to BottomSheetHolder, with
                    // callback as the event sink.
                    BottomSheetHolder.render((data as VisibleHolder).content, callback as (Any?) -> Unit, m1, 0)
                }
                return Unit
            }
        }
    }

}
