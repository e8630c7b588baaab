/*
 * Renders one of several fixed pieces of Compose UI, chosen by an integer index, and wires a
 * single optional callback into it. An instance is a Function2 that takes a Composer and a change
 * mask, so the Compose runtime can call it like a composable lambda. Every branch first checks
 * whether it may skip, and then either jumps to the end of its group or emits buttons, app bars,
 * text rows or hand-built layout nodes. Some branches remember a wrapper around the callback in
 * the composition, so the same object is handed down for as long as the callback stays the same.
 * The index is fixed at construction, so one instance always draws the same branch.
 */
package app.deposit

import actions.IndexedAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import appbar.AppBarWithTitle
import buttons.OutlinedButton
import app.ui.compose2.TaggedCallback
import cards.Cards
import com.alleria.wallet.googlepay.impl.success.SuccessLambdaCache
import app.ui5.AppButton
import app.action.invoke.Button
import components.CenteredContent
import app.ui5.LabelLayouts
import components.borderStroke
import app.drawing.ParcelListReader
import insets.screenInsetsPadding
import app.intro.compose.BenefitsIntroComposables
import compose.lambdas.ComposeLambdaHolder
import strings.stringResource
import app.theme.LocalColorTokens

/**
 * Holds the branch selector and the callback, both read-only. The callback may be null: most
 * branches pass a null on unchanged, and branch 3 treats null as a reason to render nothing.
 */
class ScreenContent(
    val index: Int,
    val callback: (() -> Unit)?,
) : Function2<Composer, Int, Unit> {
    /**
     * The Compose runtime calls this with the active composer and a change mask. It emits UI into
     * the composer for the branch that index names and returns nothing, so its only effect is what
     * it writes into the composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any index outside 0 to 28, negative values included, falls through to the else branch,
        // which draws a padded outlined button instead of failing.
        when (index) {
            0 -> {
                // Every branch uses the same skip rule, which tests only the low two bits of
                // changed. With changed = 2, 2 and 3 is 2, so if the composer also reports
                // skipping, skipToGroupEnd keeps the output from the previous pass. With changed =
                // 3 or 0 the mask test fails, and the UI is emitted again even while the composer
                // is skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full width with 16 dp on all four sides. The same modifier recurs in every
                    // full-width outlined button branch below.
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    // The label is read from a string resource through the composer. The callback
                    // is passed straight through without remembering, so a null callback reaches
                    // OutlinedButton unchanged.
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 1 draws an app bar with horizontal padding only. The callback goes into the
            // fifth parameter slot; branches 7, 8 and 13 put it in the fourth slot and pass a
            // different trailing mask.
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 2 has the same shape as branch 0 and differs only in the string resource used
            // for the label.
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952942),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 3 emits nothing unless callback is non-null. On null it reads no string and
            // starts no group, so this branch leaves nothing in the composition.
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    if (cb != null) {
                        val text = stringResource(composer, 2131952978)
                        // Opens a replaceable group with a fixed key, so the remembered slot read
                        // below always belongs to this call site. endReplaceableGroup must run
                        // before Button; otherwise the group structure is unbalanced.
                        composer.startReplaceableGroup(-1639284652)
                        // changed(cb) compares cb with the value recorded at this position on the
                        // previous pass and records the new one, so it returns true on the first
                        // pass and whenever the caller hands in a different callback.
                        val callbackChanged = composer.changed(cb)
                        var result = composer.rememberedValue()
                        // Composer.Empty marks a slot that has never been written, which means the
                        // first composition. In that case, or when cb differs, a new
                        // TaggedCallback(19, cb) is built and stored. Otherwise the instance from
                        // the last pass is reused, so Button receives the same object and can skip
                        // its own work.
                        if (callbackChanged || result == Composer.Empty) {
                            result = TaggedCallback(19, cb)
                            composer.updateRememberedValue(result)
                        }
                        // The cast treats the stored TaggedCallback as a no-argument function. The
                        // value in this slot is the one written above, on this pass or an earlier
                        // one.
                        val onClick = result as () -> Unit
                        composer.endReplaceableGroup()
                        Button(
                            text,
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            false,
                            false,
                            null,
                            false,
                            composer,
                            1572864,
                            956
                        )
                    }
                }
            }


            // Branch 4 is branch 1's app bar, except that the callback is wrapped in a remembered
            // TaggedCallback(23, cb). No null check guards it here, so the wrapper is built even
            // when cb is null.
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    // This group key differs from branch 3's, so each branch's remembered wrapper
                    // sits in its own slot and never reads the other's value.
                    composer.startReplaceableGroup(-578699099)
                    val cb = callback
                    val callbackChanged = composer.changed(cb)
                    var result = composer.rememberedValue()
                    if (callbackChanged || result == Composer.Empty) {
                        result = TaggedCallback(23, cb)
                        composer.updateRememberedValue(result)
                    }
                    val onClick = result as () -> Unit
                    composer.endReplaceableGroup()
                    // The remembered onClick, not the raw callback, goes into the fifth slot. As
                    // long as the same cb instance arrives on each pass, the app bar sees an
                    // identical handler.
                    AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        null,
                        onClick,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 5 stacks three weighted text rows, each with its own point style, and then an
            // AppButton built from two strings and a remembered click handler.
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val firstText = stringResource(composer, 2131951871)
                    // One spacing value is shared by all three rows, so changing it here changes
                    // the gap of every row at once.
                    val spacing = 8.dp
                    // First row, styled with firstPointStyle. The flag and default masks are the
                    // same for all three rows because they pass the same kinds of arguments.
                    LabelLayouts.weightedText(
                        firstText,
                        null,
                        BenefitsIntroComposables.firstPointStyle,
                        null,
                        spacing,
                        composer,
                        24960,
                        10
                    )


                    // Second row. Its resource id differs from the first and third, and it uses
                    // secondPointStyle.
                    LabelLayouts.weightedText(
                        stringResource(composer, 2131951873),
                        null,
                        BenefitsIntroComposables.secondPointStyle,
                        null,
                        spacing,
                        composer,
                        24960,
                        10
                    )


                    // Third row, with thirdPointStyle. Its resource id is numerically between the
                    // first two, but the rows appear in call order, not id order.
                    LabelLayouts.weightedText(
                        stringResource(composer, 2131951872),
                        null,
                        BenefitsIntroComposables.thirdPointStyle,
                        null,
                        spacing,
                        composer,
                        24960,
                        10
                    )


                    // The text from getFormattedString becomes AppButton's first string argument.
                    // The 16 dp value and a fresh Modifier are passed along with the resource id.
                    val value = ParcelListReader.getFormattedString(
                        Modifier,
                        16.dp,
                        composer,
                        2131951868,
                        composer
                    )
                    // The second AppButton string comes straight from a resource, with no
                    // formatting.
                    val value2 = stringResource(composer, 2131951869)
                    // Same remember pattern as branch 3, with its own group key and tag 25. There
                    // is no null check, so a null cb is wrapped as well.
                    composer.startReplaceableGroup(1438154845)
                    val cb = callback
                    val callbackChanged = composer.changed(cb)
                    var result = composer.rememberedValue()
                    if (callbackChanged || result == Composer.Empty) {
                        result = TaggedCallback(25, cb)
                        composer.updateRememberedValue(result)
                    }
                    val onClick = result as () -> Unit
                    composer.endReplaceableGroup()
                    // AppButton gets both strings and the remembered handler. Its flags are all
                    // false, and the trailing mask differs from the ones used for OutlinedButton.
                    AppButton(
                        value,
                        value2,
                        onClick,
                        null,
                        false,
                        false,
                        false,
                        composer,
                        0,
                        120
                    )
                }
            }


            // Branch 6 is identical to branch 1. Branches 9, 11, 15, 19, 23, 25 and 27 repeat the
            // same app bar, so a change meant for all of them has to be made in each.
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 7 passes callback in the fourth slot of AppBarWithTitle with trailing mask
            // 118, where branch 1 uses the fifth slot and 110.
            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        callback,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        118
                    )
                }
            }


            // Branch 8 is the same as branch 7: the callback goes in the fourth slot, with no
            // remembering.
            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        callback,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        118
                    )
                }
            }


            // Branch 9 is a repeat of branch 1's app bar, with the callback in the fifth slot.
            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 10 is a repeat of branch 0: a full-width outlined button with the same label
            // resource.
            10 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 11 is another copy of branch 1.
            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 12 adds fillMaxWidth before the horizontal padding, and it wraps the callback
            // in IndexedAction(12, cb) rather than TaggedCallback, remembered under its own group
            // key.
            12 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    composer.startReplaceableGroup(-1003253173)
                    val cb = callback
                    // As in the other remember blocks, a new wrapper is built only when cb changes
                    // or on the first pass. On later passes with the same cb, the stored
                    // IndexedAction is reused.
                    val callbackChanged = composer.changed(cb)
                    var result = composer.rememberedValue()
                    if (callbackChanged || result == Composer.Empty) {
                        result = IndexedAction(12, cb)
                        composer.updateRememberedValue(result)
                    }
                    val onClick = result as () -> Unit
                    composer.endReplaceableGroup()
                    AppBarWithTitle(
                        modifier,
                        null,
                        null,
                        null,
                        onClick,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 13 is the same as branch 7, with the callback in the fourth slot and mask
            // 118.
            13 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        callback,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        118
                    )
                }
            }


            // Branch 14 is a repeat of branch 0's outlined button.
            14 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 15 is a repeat of branch 1's app bar.
            15 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 16 is a repeat of branch 0's outlined button.
            16 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 17 uses the filled Button with the raw callback. Unlike branch 3 there is no
            // null check and no remembered wrapper, so a null callback is forwarded as is.
            17 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Button(
                        stringResource(composer, 2131952622),
                        callback,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        false,
                        composer,
                        1572864,
                        956
                    )
                }
            }


            // Branch 18 builds a full-screen layout by emitting nodes directly. A Box-style node
            // holds a Column-style node, and the column holds an app bar, a weighted centred area
            // and an outlined button.
            18 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer box filling the screen
                    val fillMaxSize = Modifier.fillMaxSize()
                    // Screen inset padding is applied on top of fillMaxSize, so the box fills the
                    // screen but keeps its content clear of the insets.
                    val boxModifier = screenInsetsPadding(fillMaxSize)
                    // The box policy aligns children to the top start, and false means minimum
                    // constraints are not passed on to the children.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The compound key hash and the current composition locals identify this
                    // position in the tree. They are stored on the node below so that state and
                    // locals resolve for it.
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    // materializeModifier resolves any composed modifier elements against this
                    // composer before the modifier is set on the node.
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode begins the node group. On the first composition
                    // (inserting) a new node is made from the factory; on later passes the
                    // existing node at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set runs the setter only when the node is new or the value differs
                    // from the one stored last time, so values that have not changed are not
                    // reapplied.
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)

                    // Inner column with the app bar, the weighted content and the button
                    val columnModifier = fillMaxSize.padding(horizontal = 16.dp).padding(bottom = 16.dp)
                    // The column stacks children from the top and aligns them at the start. Its
                    // modifier reuses fillMaxSize with 16 dp on the sides and bottom, so the
                    // column fills the box minus that padding.
                    val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    // The second node is opened while the box is still open, which makes the
                    // column the box's child. Everything emitted until the matching endNode goes
                    // into the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // The app bar is given no modifier, title or actions, so every argument takes
                    // its default value.
                    AppBarWithTitle(null, null, null, null, null, null, null, composer, 0, 127)
                    require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                    // With weight 1 and fill set to true, the column measures the unweighted
                    // children (the app bar and the button) first and gives this area all the
                    // height that remains. For example, with 700 dp available, a 64 dp bar and a
                    // 48 dp button, the centred content gets 588 dp.
                    CenteredContent(
                        LayoutWeightElement(1.0f, true),
                        Alignment.CenterHorizontally,
                        null,
                        null,
                        SuccessLambdaCache.content,
                        composer,
                        24624,
                        12
                    )
                    // The bottom button has no modifier here, unlike the full-width variants in
                    // other branches, and gets the raw callback.
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        null,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        0,
                        252
                    )
                    // The first endNode closes the column and the second closes the box, the
                    // reverse of the order in which they were opened. Dropping either call would
                    // nest later content under the wrong parent.
                    composer.endNode()
                    composer.endNode()
                }
            }


            // Branch 19 is a repeat of branch 1's app bar.
            19 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 20 emits a horizontally padded column that centres its children, holding a
            // bordered card and an outlined button.
            20 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = Modifier.padding(horizontal = 16.dp)
                    // The column arranges children from the top and centres them horizontally.
                    val columnMeasurePolicy =
                        columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Same node protocol as in branch 18: a new node on insertion, the existing
                    // one otherwise, then the four Updater sets.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)


                    // The card's modifier comes from ParcelListReader.spacedFillWidth with 16 dp
                    // and a weight argument of 1f.
                    val cardModifier = ParcelListReader.spacedFillWidth(Modifier, 16.dp, composer, Modifier, 1f)
                    // All four corners are rounded at 16 dp.
                    val cardShape = RoundedCornerShape(16.dp)
                    // The card colours start from the current onError token, with the other three
                    // colour arguments given as 0L. The border is 1 wide and takes the
                    // onPrimaryContainer token, and the body comes from
                    // ComposeLambdaHolder.cardContent.
                    Cards.card(
                        cardModifier,
                        cardShape,
                        Cards.colors(LocalColorTokens.currentOnError(composer), 0L, 0L, 0L, composer, 0, 14),
                        null,
                        borderStroke(1, LocalColorTokens.currentOnPrimaryContainer(composer)),
                        ComposeLambdaHolder.cardContent,
                        composer,
                        196614,
                        8
                    )
                    // The button's modifier comes from the same helper as the card's, but with 24
                    // dp instead of 16 dp.
                    val buttonModifier = ParcelListReader.spacedFillWidth(Modifier, 24.dp, composer, Modifier, 1f)
                    // The outlined button reuses the common label resource and receives the raw
                    // callback.
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        buttonModifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                    // This is the last call in the branch, so anything it emits follows the card
                    // and the button. It takes the 24 dp value used for the button.
                    ParcelListReader.spacedEndNode(24.dp, composer, composer, Modifier, true)
                }
            }


            // Branch 21 is branch 1's app bar with a title read from a string resource in the
            // second slot, so it passes trailing mask 108 instead of 110.
            21 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        stringResource(composer, 2131951778),
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        108
                    )
                }
            }


            // Branch 22 is a repeat of branch 0's full-width outlined button.
            22 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 23 is a repeat of branch 1's app bar.
            23 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 24 is a repeat of branch 0's outlined button.
            24 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 25 is a repeat of branch 1's app bar.
            25 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 26 is a repeat of branch 0's outlined button.
            26 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            // Branch 27 is a repeat of branch 1's app bar.
            27 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cb = callback
                    AppBarWithTitle(
                        Modifier.padding(horizontal = 16.dp),
                        null,
                        null,
                        null,
                        cb,
                        null,
                        null,
                        composer,
                        6,
                        110
                    )
                }
            }


            // Branch 28 has the full-width outlined button layout but a label from its own string
            // resource.
            28 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth().padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952523),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }


            else -> {
                // Fallback for unknown indices. Its padding has no fillMaxWidth, so the button
                // keeps its natural width instead of spanning the screen.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(16.dp)
                    OutlinedButton(
                        stringResource(composer, 2131952125),
                        callback,
                        modifier,
                        null,
                        false,
                        false,
                        0L,
                        composer,
                        384,
                        248
                    )
                }
            }
        }
    }
}
