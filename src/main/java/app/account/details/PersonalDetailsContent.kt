/*
 * Draws one of two form steps inside a column: variant 0 shows a title, a body text and two text
 * fields bound to firstState and secondState, and any other variant shows a title, a description,
 * a spacer and a date field. Each branch first checks whether it may return early, then sets up
 * the column through impl, then emits its children in order. Callback objects are reused across
 * calls: each is read back with impl.I() and rebuilt only when that returns the l.a sentinel or,
 * for some, when impl.h or impl.j reports that an input changed. In variant 0, the first field's
 * focus properties receive the second field's requester.
 */
package app.account.details

import A0.c0_2
import A0.h0_2
import A0.l
import A0.m
import A0.t_2
import A0.w0_2

import B1.y_2

import M0.r_2

import U0.s_2

import com.alleria.designsystem.api.compose.composite.inputs.DatePickerDateType

import common.ComposeHelpers
import common.DateFields
import common.Strings

import components.TextFields
import components.Texts

import focus.FocusMoveAction

import h0.i_2
import h0.u_2
import h0.v_2
import h0.w_2

import input.DateFieldAction

import java.time.LocalDate

import l1.h_2
import l1.j_2

import app.dispatch12.p0_2

import p0.a0_2
import p0.b0_2

import state.StateValueSetter

/** Scaffold content: variant 0 shows the two name fields, any other variant the date field. */
class PersonalDetailsContent(
    val firstState: h0_2<*>,
    val secondState: h0_2<*>,
    val variant: Int,
) : (w_2, m, Int) -> Unit {

    override fun invoke(scope: w_2, composer: m, changed: Int) {
        // This sentinel is compared against every impl.I() result below. When a result matches it,
        // a new callback object is built and passed to impl.f0; otherwise the earlier object is
        // reused.
        val empty: c0_2 = l.a
        when (variant) {
            0 -> {
                // The mask keeps bits 0x10 and 0x01, and only a result of exactly 16 can return
                // early. For example, changed = 0x12 gives 0x10 = 16, while changed = 0x11 gives
                // 17 and always draws. Even at 16, the method returns only if skipping.y() is
                // true.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as t_2
                    if (skipping.y()) {
                        skipping.O()
                        return
                    }
                }
                val base = M0.o_2.b
                val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val spacing16 = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, spacing16, 0.0f, 2)
                val measurePolicy: v_2 = u_2.a(i_2.c, M0.c_2.m, composer, 0)
                val impl = composer as t_2
                val keyHash = impl.P
                val localMap: w0_2 = impl.n()
                val materialized: r_2 = M0.a_2.c(composer, columnModifier)
                val nodeFactory = j_2.b
                // Exactly one of impl.m(nodeFactory) or impl.i0() runs, chosen by impl.O. The
                // measure policy, local map and modifier are then applied through A0.c_2.y in that
                // order.
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(composer, j_2.f, measurePolicy)
                A0.c_2.y(composer, j_2.e, localMap)
                val setKeyHash: h_2 = j_2.g
                // s_2.t runs when impl.O is true or when impl.I() differs from keyHash, so an
                // unchanged hash skips the call.
                if (impl.O || impl.I() != keyHash) {
                    s_2.t(keyHash, impl, keyHash, setKeyHash)
                }
                A0.c_2.y(composer, j_2.d, materialized)
                val spacing24 = 24f
                val titleModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, spacing24, 0.0f, 0.0f, 13)
                // The title and body texts share base and differ only in the spacing value given
                // to a_2.p: 24f for the title and 16f for the body.
                Texts.titleText(Strings.stringResource(composer, 2131952486), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                val bodyModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, spacing16, 0.0f, 0.0f, 13)
                Texts.bodyText(Strings.stringResource(composer, 2131952483), bodyModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                // Both FocusMoveAction callbacks below depend on this focusManager, and
                // impl.j(focusManager) decides whether each one is rebuilt.
                val focusManager = impl.l(p0_2.i) as R0.i_2
                impl.U(1391347696)
                var refsFactory = impl.I()
                if (refsFactory === empty) {
                    refsFactory = R0.t_2.a
                    impl.f0(refsFactory)
                }
                impl.q(false)
                // Both requesters are new objects on every call. The impl.h checks below decide
                // whether the effect and the focus-properties callback built from them are
                // replaced.
                val firstRequester = R0.u_2()
                val secondRequester = R0.u_2()
                impl.U(1391351337)
                val firstChanged = impl.h(firstRequester)
                var focusEffect = impl.I()
                // The effect is rebuilt when impl.h reports that firstRequester changed or the
                // slot holds the sentinel. It is then passed to A0.c_2.f together with Unit.
                if (firstChanged || focusEffect === empty) {
                    focusEffect = FocusRequestEffect(firstRequester, null)
                    impl.f0(focusEffect)
                }
                val effect = focusEffect as FocusRequestEffect
                impl.q(false)
                A0.c_2.f(composer, effect, Unit)
                val topModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, spacing24, 0.0f, 0.0f, 13)
                val fieldMinSize = 44f
                // firstRequester is used both in this modifier and as the textField requester
                // argument, which ties the first field to the effect above.
                val firstFieldModifier = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.g(topModifier, fieldMinSize, 0.0f, 2),
                        1.0f,
                    ),
                    firstRequester,
                )
                impl.U(1391365231)
                val secondChanged = impl.h(secondRequester)
                var focusOrder = impl.I()
                if (secondChanged || focusOrder === empty) {
                    // Variant 0 of FocusClearAction calls n_2.a(secondRequester), so the first
                    // field's focus properties are handed the second field's requester.
                    focusOrder = FocusClearAction(secondRequester, 0)
                    impl.f0(focusOrder)
                }
                val focusProperties = focusOrder as FocusClearAction
                impl.q(false)
                val firstFieldWithNext = androidx.compose.ui.focus.a_2.a(firstFieldModifier, focusProperties)
                val firstLabel = Strings.stringResource(composer, 2131952484)
                // In this branch both states must hold Strings; any other value throws
                // ClassCastException at these casts.
                val firstValue = firstState.value as String
                val firstAutofill = listOf(N0.l.PersonFirstName)
                val contentTypes = bo.h_2.b
                val firstContentType = contentTypes.c(firstAutofill)
                // The two fields differ in the second keyboardOptions argument (6 here, 7 for the
                // second field). They also differ in which keyboardActions slot carries their
                // FocusMoveAction, with a different final mask each time (59 and 62).
                val firstOptions: b0_2 = ComposeHelpers.keyboardOptions(0, 6, 118, impl, 1391387655)
                val focusManagerChanged = impl.j(focusManager)
                var nextAction = impl.I()
                if (focusManagerChanged || nextAction === empty) {
                    nextAction = FocusMoveAction(focusManager, 1)
                    impl.f0(nextAction)
                }
                val firstActions: a0_2 = ComposeHelpers.keyboardActions(impl, false, null, nextAction as FocusMoveAction, 59)
                impl.U(1391392744)
                var firstSetter = impl.I()
                // Unlike the focus callbacks, this setter is created only when the sentinel is
                // found and is not rebuilt if firstState is replaced. It uses variant 4, and the
                // second field's setter uses variant 5.
                if (firstSetter === empty) {
                    firstSetter = StateValueSetter(firstState, 4)
                    impl.f0(firstSetter)
                }
                val onFirstChange = firstSetter as StateValueSetter
                impl.q(false)
                TextFields.textField(
                    firstLabel, firstValue, onFirstChange, firstFieldWithNext, null, firstOptions, firstActions, false, false, null,
                    firstRequester, firstContentType, false, null, null, composer, 384, 48, 29584,
                )
                // The second field uses the same 44f size and 1.0f factor as the first. Its
                // spacing comes from a_2.n with 16f instead of the 24f value used above the first
                // field.
                val secondFieldModifier = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.n(base, 0.0f, spacing16, 1),
                            fieldMinSize,
                            0.0f,
                            2,
                        ),
                        1.0f,
                    ),
                    secondRequester,
                )
                val secondLabel = Strings.stringResource(composer, 2131952485)
                val secondValue = secondState.value as String
                val secondContentType = contentTypes.c(listOf(N0.l.PersonLastName))
                val secondOptions: b0_2 = ComposeHelpers.keyboardOptions(0, 7, 118, impl, 1391423029)
                val focusManagerChangedAgain = impl.j(focusManager)
                var doneAction = impl.I()
                if (focusManagerChangedAgain || doneAction === empty) {
                    doneAction = FocusMoveAction(focusManager, 2)
                    impl.f0(doneAction)
                }
                val secondActions: a0_2 = ComposeHelpers.keyboardActions(impl, false, doneAction as FocusMoveAction, null, 62)
                impl.U(1391427559)
                var secondSetter = impl.I()
                if (secondSetter === empty) {
                    secondSetter = StateValueSetter(secondState, 5)
                    impl.f0(secondSetter)
                }
                val onSecondChange = secondSetter as StateValueSetter
                impl.q(false)
                TextFields.textField(
                    secondLabel, secondValue, onSecondChange, secondFieldModifier, null, secondOptions, secondActions, false, false, null,
                    secondRequester, secondContentType, false, null, null, composer, 384, 48, 29584,
                )
                // Both branches end with impl.q(true) after all children, matching the single
                // impl.Y() call made before the column's children.
                impl.q(true)
            }
            else -> {
                if ((changed and 0x11) == 16) {
                    val skipping = composer as t_2
                    if (skipping.y()) {
                        skipping.O()
                        return
                    }
                }
                val base = M0.o_2.b
                val spacing16 = 16f
                // Unlike variant 0, this column modifier is built straight from base, without the
                // 1.0f factor step.
                val columnModifier = androidx.compose.foundation.layout.a_2.n(base, spacing16, 0.0f, 2)
                val measurePolicy: v_2 = u_2.a(i_2.c, M0.c_2.m, composer, 0)
                val impl = composer as t_2
                val keyHash = impl.P
                val localMap: w0_2 = impl.n()
                val materialized: r_2 = M0.a_2.c(composer, columnModifier)
                val nodeFactory = j_2.b
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(composer, j_2.f, measurePolicy)
                A0.c_2.y(composer, j_2.e, localMap)
                val setKeyHash: h_2 = j_2.g
                if (impl.O || impl.I() != keyHash) {
                    s_2.t(keyHash, impl, keyHash, setKeyHash)
                }
                A0.c_2.y(composer, j_2.d, materialized)
                val spacing24 = 24f
                Texts.titleText(b0.v_2.m(base, spacing24, composer, 2131952245, composer), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
                Texts.descriptionText(
                    b0.v_2.m(base, spacing16, composer, 2131952244, composer), null, 0L, null, 0, 0, null, null, null, null, composer, 0,
                    1022,
                )
                h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(base, spacing24))
                impl.U(-1743115628)
                var pickerAction = impl.I()
                // The picker action, DateFieldAction variant 7 on secondState, is created only
                // when the sentinel is found. The change action, variant 8 on firstState, is also
                // rebuilt when impl.h(firstState) reports a change.
                if (pickerAction === empty) {
                    pickerAction = DateFieldAction(secondState, 7)
                    impl.f0(pickerAction)
                }
                val onPickerAction = pickerAction as DateFieldAction
                impl.q(false)
                // In this branch firstState must hold a y_2; the field text is taken from its a.b.
                val dateText = (firstState.value as y_2).a.b
                impl.U(-1743110743)
                val stateChanged = impl.h(firstState)
                var dateChange = impl.I()
                if (stateChanged || dateChange === empty) {
                    dateChange = DateFieldAction(firstState, 8)
                    impl.f0(dateChange)
                }
                val onDateChange = dateChange as DateFieldAction
                impl.q(false)
                val dateLabel = Strings.stringResource(composer, 2131952149)
                // This date is recomputed on every call as fourteen years before LocalDate.now()
                // in the system default time zone, and is passed to DatePickerDateType.Past.
                val date = LocalDate.now().minusYears(14L)
                DateFields.dateField(onPickerAction, dateText, onDateChange, dateLabel, null, DatePickerDateType.Past(date), null, false, null, composer, 262150, 464)
                impl.q(true)
            }
        }
    }
}
