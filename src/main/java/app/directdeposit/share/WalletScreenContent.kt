/*
 * Builds one of 29 Compose UI fragments, or handles one filter event, depending on the screenId
 * given at construction, and routes every user click back to the single onAction callback. A
 * caller invokes the object as a two-argument function. For every case except 6, that means a
 * Composer and an Int bitmask; case 6 takes a LocatorEvent and a Boolean. A composable case either
 * skips, so the previous output is kept, or builds a modifier and a title and then hands a click
 * handler wrapping onAction to a shared app bar, button, card or section. That handler is
 * remembered in a replace group keyed on onAction. The object holds no state beyond its two
 * constructor values, and cases 9 and 23 create fresh instances with screenIds 8 and 22 to supply
 * nested content.
 */
package app.directdeposit.share

import app.accountnumbers.AccountNumbersLambdaDispatcher
import action.ActionButtons
import actions.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.appbar.TopAppBarKt
import com.alleria.disputes.impl.disputecenter.DisputeCenterEventDispatcher
import com.alleria.wallet.valsavex.impl.landing.LandingEventDispatcher
import app.directdeposit.share2.ContentLambda
import datepicker.DatePickerDateType
import app.ui.events.EventDispatcher
import app.flow.ObjectDispatcher
import app.atm.locator.HandleUpdateFilterList
import app.atm.locator.LocatorEvent
import app.map.ActionDispatcher
import navigation.NavigationSingletons
import app.statements.ui.AccountTypeComponents
import app.ui5.AppButton
import ui.ContentCard
import ui.ContentSection
import app.ui5.IconMessage
import ui.SendKitDrawerSurface

/**
 * Composable content selected by [screenId]; the click handlers forward their events to [onAction].
 */
class WalletScreenContent(val onAction: (Any?) -> Unit, val screenId: Int) :
    Function2<Any?, Any?, Any> {
    /**
     * Every branch returns Unit, so the Any return type only satisfies Function2. The arguments
     * are cast per branch without checks, so a caller passing a non-Composer or non-Number to a
     * composable case, or the wrong types to case 6, gets a ClassCastException rather than a
     * fallback.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Cases 0 through 28 are matched exactly. Any other screenId, including negatives, falls
        // into the else branch and renders its app bar, so an unknown id shows UI instead of
        // failing.
        when (screenId) {
            0 -> {
                // p1 is assumed to be the Composer that is currently composing. All remembering
                // and skipping below goes through this instance.
                val `$composer` = p1 as Composer
                // p2 comes in as a boxed Number and is narrowed to Int. Only its lowest two bits
                // are read below.
                val `$changed` = (p2 as Number).toInt()
                // Renders unless the group can be skipped
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    // The app bar content is read from the shared WalletScreenSingletons object on
                    // each composition instead of being built here, so every instance with
                    // screenId 0 shows the same content.
                    val content = WalletScreenSingletons.content
                    // The remember sequence runs from here to endReplaceGroup: open a group, ask
                    // whether onAction changed, read the slot, rebuild on a change or on first
                    // use, then store. The effect is that one handler instance survives
                    // recompositions until a different onAction arrives. Slots are read by
                    // position inside the group, so the steps must run in this order on every
                    // pass.
                    `$composer`.startReplaceGroup(-454313948)
                    // changed stores onAction in the current slot and returns true when it differs
                    // from the value stored there on the previous composition. On the first
                    // composition it returns true.
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    // Composer.Empty is what rememberedValue yields for a slot never written.
                    // Either condition rebuilds the handler, so a stale handler that still
                    // captures an old onAction is replaced.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ObjectDispatcher(onAction, 14)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    // Each startReplaceGroup must be matched by exactly one endReplaceGroup before
                    // the next sibling call. An unbalanced group leaves the composer's slot table
                    // in an inconsistent state.
                    `$composer`.endReplaceGroup()
                    // The remembered handler goes into the fourth parameter of TopAppBar. The cast
                    // to a function type succeeds only if the stored ObjectDispatcher implements
                    // Function0.
                    TopAppBarKt.TopAppBar(
                        content,
                        modifier,
                        null,
                        onClick as () -> Unit,
                        null,
                        null,
                        `$composer`,
                        54,
                        52,
                    )
                } else {
                    // The caller reported no changes and the composer allows skipping, so the UI
                    // emitted by the previous pass is kept as is and no handler is looked up.
                    `$composer`.skipToGroupEnd()
                }
                // Returned so the Function2 contract is met. Callers ignore the value for
                // composable cases.
                return Unit
            }

            // Same remember-then-render shape as case 0. Here the handler wraps onAction with
            // argument 21 and, together with the modifier and NavigationSingletons.iconContent, is
            // given to w0.l1_2.h.
            1 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                // Worked example: a $changed of 2 gives 2 and 3 = 2, so this branch is entered
                // only if the composer is not skipping. A $changed of 3 gives 3, and 0 gives 0, so
                // both render unconditionally.
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.j(Modifier, 12f, 0.0f, 2)
                    `$composer`.startReplaceGroup(2140469319)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ObjectDispatcher(onAction, 21)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    w0.l1_2.h(
                        onClick as () -> Unit,
                        modifier,
                        false,
                        null,
                        NavigationSingletons.iconContent,
                        `$composer`,
                        196656,
                        28,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Two independent handlers, with ObjectDispatcher arguments 27 and 28, each live in
            // their own replace group. Each therefore gets its own slot, and the two never read
            // each other's remembered value.
            2 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    // The title string is fetched through the composer by resource id before any
                    // group is opened, so it is resolved again on every pass that is not skipped.
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952211)
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(-1221637079)
                    val invalid = `$composer`.changed(onAction)
                    var firstClick = `$composer`.rememberedValue()
                    // Composer.Empty is read once and reused for both slot checks in this branch.
                    val empty = Composer.Empty
                    if (invalid || firstClick === empty) {
                        firstClick = ObjectDispatcher(onAction, 27)
                        `$composer`.updateRememberedValue(firstClick)
                    }
                    `$composer`.endReplaceGroup()
                    // The second group uses its own key. Its changed call records onAction again
                    // in this group's slot, so each handler is invalidated independently when
                    // onAction changes.
                    `$composer`.startReplaceGroup(-1221633718)
                    val secondInvalid = `$composer`.changed(onAction)
                    var secondClick = `$composer`.rememberedValue()
                    if (secondInvalid || secondClick === empty) {
                        secondClick = ObjectDispatcher(onAction, 28)
                        `$composer`.updateRememberedValue(secondClick)
                    }
                    `$composer`.endReplaceGroup()
                    // The first handler fills the fourth parameter and the second fills the fifth.
                    // Swapping them would swap which control triggers which dispatcher argument.
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, firstClick as () -> Unit, secondClick as () -> Unit, null, null,
                        `$composer`,
                        6,
                        100,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Unlike case 2, only one handler is built, an EventDispatcher with argument 0, and it
            // goes into the fifth parameter with the fourth left null and no title. Cases 5, 11,
            // 19 and 25 share this exact layout and differ only in dispatcher and group key.
            3 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(2043188998)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = EventDispatcher(onAction, 0)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        110,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // No handler is remembered here. A new ContentLambda capturing onAction with argument
            // 1 is constructed on each pass through this branch and handed, with a fixed key and
            // the composer, to I0.j_2.d. The result becomes the sixth argument of
            // ContentSection.Section, and the modifier comes last.
            4 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        16f,
                    )
                    ContentSection.Section(
                        0.0f,
                        0.0f,
                        3078,
                        6,
                        `$composer`,
                        I0.j_2.d(-1412099327, ContentLambda(onAction, 1), `$composer`),
                        modifier,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Identical to case 3 except that the EventDispatcher is created with argument 4 and
            // the group key differs.
            5 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(356651534)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = EventDispatcher(onAction, 4)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        110,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // The only non-composable branch. It is invoked with an item and its current filter
            // flag rather than a Composer, and nothing is remembered or skipped.
            6 -> {
                val item = p1 as LocatorEvent
                val currentlyFiltered = p2 as Boolean
                // The pair is wrapped into a HandleUpdateFilterList and sent straight to onAction
                // on every call, so repeated calls for the same item send repeated events.
                onAction.invoke(HandleUpdateFilterList(item, currentlyFiltered))
                return Unit
            }

            // Renders a primary button instead of an app bar. No modifier is built, so the third
            // argument of AppButton.Primary is null, unlike case 22, which passes one.
            7 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    // The button label is looked up through the composer by a fixed resource id on
                    // each non-skipped pass.
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131953340)
                    `$composer`.startReplaceGroup(-1764692744)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = EventDispatcher(onAction, 21)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    AppButton.Primary(
                        title, onClick as () -> Unit, null, false, null, null, false, false, null,
                        false, `$composer`, 1572864, 956,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Renders IconMessage.IconContent with an EventDispatcher argument of 27 as its click
            // handler. Case 9 embeds this branch by constructing an instance with screenId 8.
            8 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    `$composer`.startReplaceGroup(-1028348774)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = EventDispatcher(onAction, 27)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    IconMessage.IconContent(
                        null, onClick as () -> Unit,
                        `$composer`,
                        0,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // No handler is remembered at this level. A fresh WalletScreenContent with screenId 8,
            // sharing this onAction, is passed through I0.j_2.d as the sixth argument of
            // AppBarWithTitle, so the nested icon's clicks reach the same callback.
            9 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    TopAppBarKt.AppBarWithTitle(
                        androidx.compose.foundation.layout.a_2.p(Modifier, 16f, 0.0f, 8f, 0.0f, 10),
                        null,
                        null,
                        null,
                        null,
                        I0.j_2.d(-2056684604, WalletScreenContent(onAction, 8), `$composer`),
                        null,
                        `$composer`,
                        196614,
                        94,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Same single-handler shape as case 0, but the ActionLambda with argument 5 fills the
            // fourth parameter of AppBarWithTitle and a title fills the second.
            10 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131951794)
                    `$composer`.startReplaceGroup(409029667)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(onAction, 5)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, onClick as () -> Unit, null, null, null, `$composer`,
                        6,
                        116,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as case 3, with the handler in the fifth parameter, using ActionLambda
            // argument 28.
            11 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(-454404668)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionLambda(onAction, 28)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        null,
                        onClick as () -> Unit,
                        null,
                        null,
                        `$composer`,
                        6,
                        110,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Mirrors case 8, rendering IconMessage.IconContent with an ActionDispatcher argument
            // of 3 as its handler, under its own group key.
            12 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    `$composer`.startReplaceGroup(951320730)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionDispatcher(onAction, 3)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    IconMessage.IconContent(
                        null, onClick as () -> Unit,
                        `$composer`,
                        0,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Two remembered values are kept in separate groups. The first is keyed on nothing and
            // the second is keyed on onAction.
            13 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131951691)
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(-2097432688)
                    // This slot holds a one-argument function, so its cast further down targets a
                    // Function1 rather than a Function0.
                    var semantics = `$composer`.rememberedValue()
                    val empty = Composer.Empty
                    // Only the empty check applies here. AccountNumbersLambdaDispatcher(0) does
                    // not capture onAction, so it is built once per slot and kept for as long as
                    // the group stays in composition.
                    if (semantics === empty) {
                        semantics = AccountNumbersLambdaDispatcher(0)
                        `$composer`.updateRememberedValue(semantics)
                    }
                    `$composer`.endReplaceGroup()
                    // The base modifier and the remembered function are passed with false to
                    // t1.m.b, and the returned modifier replaces the base one in the app bar call.
                    val modifier2 = t1.m.b(modifier, false, semantics as (Any?) -> Unit)
                    // The second group's key differs from the first, so the onAction handler has
                    // its own slot and can be rebuilt without disturbing the keyless one.
                    `$composer`.startReplaceGroup(-2097438736)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    // The cached Composer.Empty from the first group is reused for this
                    // comparison.
                    if (invalid || onClick === empty) {
                        onClick = ActionDispatcher(onAction, 9)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier2, title, null, null, onClick as () -> Unit, null, null, `$composer`,
                        0,
                        108,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Shares the case 3 layout, but the modifier is built in two stages, with c_2.d
            // applied before a_2.n. The handler is an ActionDispatcher with argument 22.
            14 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        16f,
                        0.0f,
                        2,
                    )
                    `$composer`.startReplaceGroup(-2005056240)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionDispatcher(onAction, 22)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        110,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Title plus a handler in the fifth parameter, with the fourth left null. This differs
            // from case 10, which puts its handler fourth.
            15 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952991)
                    `$composer`.startReplaceGroup(2133783200)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ActionDispatcher(onAction, 24)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier,
                        title,
                        null,
                        null,
                        onClick as () -> Unit,
                        null,
                        null,
                        `$composer`,
                        6,
                        108,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // The DatePickerDateType handler with argument 0 occupies the fourth parameter with no
            // title. Case 21 repeats this layout with argument 15.
            16 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(-573576433)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 0)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, onClick as () -> Unit,
                        null, null, null, `$composer`,
                        6,
                        118,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Delegates the whole body to SendKitDrawerSurface.Content and passes onAction
            // directly, so no wrapper is remembered at this level.
            17 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    SendKitDrawerSurface.Content(onAction, `$composer`, 0)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // A card whose content is a new ContentLambda with argument 3. As in case 4, it is
            // built on each non-skipped pass and passed through I0.j_2.d.
            18 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f)
                    // One value is reused for three of the four a_2.p arguments, so changing it
                    // changes all three together.
                    val padding = 24f
                    ContentCard.Card(
                        androidx.compose.foundation.layout.a_2.p(modifier, padding, padding, padding, 0.0f, 8),
                        null,
                        null,
                        null,
                        I0.j_2.d(112650700, ContentLambda(onAction, 3), `$composer`),
                        `$composer`,
                        24576,
                        14,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as case 3, with the handler built by DatePickerDateType with argument
            // 10.
            19 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(293034488)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 10)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        110,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Renders an outlined button whose modifier chains c_2.d then a_2.l, as case 4 does.
            // The label is resolved through the composer.
            20 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        16f,
                    )
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952110)
                    `$composer`.startReplaceGroup(293053373)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 11)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    ActionButtons.Outlined(
                        title, onClick as () -> Unit, modifier, null, false, false, 0L,
                        `$composer`, 384,
                        248,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as case 16, with the DatePickerDateType handler argument 15 in the
            // fourth parameter.
            21 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(1040832915)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 15)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, onClick as () -> Unit,
                        null, null, null, `$composer`,
                        6,
                        118,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // A primary button with its own modifier and a DatePickerDateType handler with
            // argument 25. Case 23 embeds this branch through an instance with screenId 22.
            22 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, 0.0f, 12f, 0.0f, 11)
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131951720)
                    `$composer`.startReplaceGroup(-1736035727)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 25)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    AppButton.Primary(
                        title, onClick as () -> Unit, modifier, false, null, null, false, false, null,
                        false, `$composer`, 1573248, 952,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Combines a title, a handler in the fourth parameter and nested content in the sixth.
            // The content is a new WalletScreenContent with screenId 22 sharing this onAction, so
            // clicks on both the bar and the embedded button reach the same callback.
            23 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 16f, 0.0f, 0f, 0.0f, 10)
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131953575)
                    `$composer`.startReplaceGroup(-1690742717)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 24)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, onClick as () -> Unit, null,
                        I0.j_2.d(-1129956778, WalletScreenContent(onAction, 22), `$composer`),
                        null, `$composer`,
                        196614,
                        84,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Uses the two-stage modifier of case 14 with a title, and puts the DatePickerDateType
            // handler with argument 27 in the fifth parameter.
            24 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        16f,
                        0.0f,
                        2,
                    )
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952138)
                    `$composer`.startReplaceGroup(-617077036)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DatePickerDateType(onAction, 27)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        108,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Same layout as case 3, using DisputeCenterEventDispatcher with argument 0.
            25 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(777742507)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DisputeCenterEventDispatcher(onAction, 0)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, null, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        110,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Mirrors case 8, rendering an icon whose handler is a DisputeCenterEventDispatcher
            // with argument 1.
            26 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    `$composer`.startReplaceGroup(2057745638)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DisputeCenterEventDispatcher(onAction, 1)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    IconMessage.IconContent(
                        null, onClick as () -> Unit,
                        `$composer`,
                        0,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Same two-group structure as case 2, with DisputeCenterEventDispatcher arguments 19
            // and 20 in the fourth and fifth parameters.
            27 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952359)
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    `$composer`.startReplaceGroup(-1703584640)
                    val invalid = `$composer`.changed(onAction)
                    var firstClick = `$composer`.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid || firstClick === empty) {
                        firstClick = DisputeCenterEventDispatcher(onAction, 19)
                        `$composer`.updateRememberedValue(firstClick)
                    }
                    `$composer`.endReplaceGroup()
                    `$composer`.startReplaceGroup(-1703581279)
                    val secondInvalid = `$composer`.changed(onAction)
                    var secondClick = `$composer`.rememberedValue()
                    if (secondInvalid || secondClick === empty) {
                        secondClick = DisputeCenterEventDispatcher(onAction, 20)
                        `$composer`.updateRememberedValue(secondClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, firstClick as () -> Unit, secondClick as () -> Unit, null, null,
                        `$composer`, 6, 100,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            // Title plus a single handler in the fifth parameter, a DisputeCenterEventDispatcher
            // with argument 25.
            28 -> {
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952156)
                    `$composer`.startReplaceGroup(1058064519)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = DisputeCenterEventDispatcher(onAction, 25)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, null, onClick as () -> Unit,
                        null, null, `$composer`,
                        6,
                        108,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for every screenId not matched above. It renders a titled app bar whose
                // fifth-parameter handler is a LandingEventDispatcher with argument 1.
                val `$composer` = p1 as Composer
                val `$changed` = (p2 as Number).toInt()
                if ((`$changed` and 3) != 2 || !`$composer`.skipping) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 2)
                    val title = AccountTypeComponents.getStringResource(`$composer`, 2131952272)
                    `$composer`.startReplaceGroup(1342682094)
                    val invalid = `$composer`.changed(onAction)
                    var onClick = `$composer`.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = LandingEventDispatcher(onAction, 1)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    `$composer`.endReplaceGroup()
                    TopAppBarKt.AppBarWithTitle(
                        modifier, title, null, null, onClick as () -> Unit, null, null,
                        `$composer`, 6, 108,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
