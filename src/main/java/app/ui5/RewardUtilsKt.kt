/*
 * Draws two reward-related composables by driving the composer directly, and adds helpers for
 * execution-context elements and install-referrer data. Both render functions open a restart group
 * and compare each argument with what the composer recorded, which builds bit masks. When every
 * argument reports unchanged they skip to the group end; otherwise they emit nodes, then attach a
 * restart lambda that holds the same arguments so the scope can be re-run. The referrer helpers
 * read one content-provider row into a ReferrerInfo, and pick the entry with the newest click
 * time.
 */
package app.ui5

import accessibility.SemanticsModifiers
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Requirements
import composables.ComposableLambdas
import contexts.ContextElement
import contexts.ContextKey
import contexts.EmptyExecutionContext
import contexts.ExecutionContext
import app.dispatch9.ActionDispatcher
import fonts.TextStyles
import graphics.ColorValue
import graphics.GraphicsShapes
import helpers.Clipping
import helpers.Strings
import java.io.IOException
import java.net.URLDecoder
import keys.CompositeKeys
import lambdas.ContextPlusOperation
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.RowPolicies
import layouts.Spacers
import logging.JsonKey
import logging.Logger
import nodes.ComposeNodes
import app.ui.compose.BranchComposeLambda
import offers.ExclusiveOffer
import org.json.JSONException
import org.json.JSONObject
import outlines.Outlines
import referrers.ReferrerInfo
import app.ui.actions.CardContent
import rewardcards.PendingRewardContent
import app.ui.actions.SwitchLambda
import rewardcards.TourClickAction
import rewardcards.TourStep
import app.coordinator.Composer
import app.coordinator.ComposerImpl
import app.coordinator.EmptyMarker
import runtime.NodeUpdater
import shapes.RoundedShapes
import theme.ThemeColors
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import ui.ModifierRoot
import util.CollectionUtils

fun renderExclusiveOffer(
    exclusiveOffer: ExclusiveOffer,
    actionHandler: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    // startRestartGroup here must be matched by endRestartGroup below on both the skip path and
    // the render path.
    val endRestartGroup = composer as ComposerImpl
    endRestartGroup.startRestartGroup(-1215016730)
    // exclusiveOffer adds 2 when unchanged or 4 when changed, and actionHandler adds 16 or 32. If
    // both are unchanged, 2|16 = 18 survives the 0x13 mask, so a skipping composer skips. If the
    // offer changed, 4|16 masks to 16 and the card is drawn again. A caller setting bit 0 in
    // changed also prevents the match.
    if ((((if (endRestartGroup.changedInstance(exclusiveOffer)) 4 else 2) or changed or
                (if (endRestartGroup.changedInstance(actionHandler)) 32 else 16)) and 0x13) == 18 &&
        endRestartGroup.skipping
    ) {
        endRestartGroup.skipToGroupEnd()
    } else {
        // The card content is a lambda remembered under key 866648676 that captures the offer and
        // the handler.
        CardSurface.render(
            androidx.compose.foundation.layout.c_2.c, null, null, null,
            ComposableLambdas.rememberLambda(
                866648676,
                BranchComposeLambda(18, exclusiveOffer, actionHandler), endRestartGroup
            ),
            endRestartGroup, 24582, 14
        )
    }
    // endRestartGroup returns null when there is no scope to restart; otherwise the scope gets an
    // ActionDispatcher built from the same offer, handler and changed bits.
    val current = endRestartGroup.endRestartGroup()
    if (current != null) {
        current.updateScope =
            ActionDispatcher(exclusiveOffer, actionHandler, changed, 1)
    }
}

/**
 * Lays out an outer row that holds a header row. The header row contains an icon, a weighted text
 * column (title, then subtitle or pending-reward row) and an end-aligned value column (value,
 * optional footer badge). An optional divider follows. changed2 bits 0x200 and 0x400 ask for
 * defaults.
 */
fun renderRewardCard(
    title: String?, subtitle: String?, isSelected: Boolean, isEnabled: Boolean, value: String,
    modifier: Modifier, authResult: Pair<String, Int>?, isProcessing: Boolean, footer: String?,
    tourHandler: (Any?) -> Unit, composer: Composer?, changed: Int, changed1: Int, changed2: Int
) {
    // Both are reassigned when defaults apply, so the restart lambda captures the resolved values.
    var isProcessing = isProcessing
    var footer = footer
    val remember = composer as ComposerImpl
    remember.startRestartGroup(-1795135382)
    // Each parameter owns a three-bit slot that holds 2 when unchanged or 4 when changed: title
    // uses 2/4, subtitle 16/32, isSelected 128/256.
    var dirty = (if (remember.changed(title)) 4 else 2) or changed
    dirty = dirty or (if (remember.changed(subtitle)) 32 else 16) or
            (if (remember.changed(isSelected)) 256 else 128)
    // isEnabled (1024/2048) is compared only when the caller left its 0xc00 bits zero; otherwise
    // the caller's bits stand.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (remember.changed(isEnabled)) 2048 else 1024)
    }
    // value fills the slot at bits 13-15 (8192/16384), modifier uses 65536/131072, and authResult
    // uses 524288/1048576.
    val checkedDirty = (if (remember.changed(value)) 16384 else 8192) or dirty or
            (if (remember.changed(modifier)) 131072 else 65536) or
            (if (remember.changed(authResult)) 1048576 else 524288)
    // 0x6c00000 sets bits 22, 23, 25 and 26 on every call, so those two slots always carry the
    // middle bit the skip test needs and never block skipping.
    dirty = 0x6c00000 or checkedDirty
    // Bits 9 and 10 of changed2 mark isProcessing and footer as left at their defaults
    val processingDefaulted = changed2 and 0x200
    if (processingDefaulted != 0) {
        // A defaulted isProcessing gets both of its bits (268435456|536870912) without any
        // comparison; otherwise it is compared only when the caller's 0x30000000 bits are zero.
        dirty = 0x36c00000 or checkedDirty
    } else if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (remember.changed(isProcessing)) 536870912 else 268435456)
    }
    val footerDefaulted = changed2 and 0x400
    var dirty1: Int
    if (footerDefaulted != 0) {
        // 6 sets both footer bits, so a defaulted footer counts as unchanged in the skip test.
        dirty1 = changed1 or 6
    } else {
        dirty1 = changed1 or (if (remember.changed(footer)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        // tourHandler fills slot 16/32 by instance comparison, but only when the caller's 0x30
        // bits in changed1 are zero.
        dirty1 = dirty1 or (if (remember.changedInstance(tourHandler)) 32 else 16)
    }
    // 0x12492493 keeps bit 0 plus the middle bit of each slot, and skipping needs 0x12492492
    // (306783378). Example: a changed title puts 4 in bits 1-3, so the masked value is 306783376
    // and the body runs. dirty1 is tested the same way with 0x13 and 18.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && remember.skipping) {
        remember.skipToGroupEnd()
    } else {
        // Defaults apply only on the render path and override the passed arguments: isProcessing
        // becomes true and footer becomes null.
        if (processingDefaulted != 0) {
            isProcessing = true
        }
        var pendingText: String? = null
        if (footerDefaulted != 0) {
            footer = null
        }
        // Each node below repeats one sequence. It builds the measure policy, key hash, local map
        // and materialized modifier before startReusableNode, then calls createNode when inserting
        // or useNode when reusing, then sets policy, locals, key hash and modifier.
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, remember, 0)
        val rowHash = remember.compoundKeyHash
        val rowLocals = remember.currentCompositionLocalMap
        val rowModifier = ModifierMaterializer.materialize(remember, modifier)
        val nodeFactory = ComposeNodes.factory
        remember.startReusableNode()
        if (remember.inserting) {
            remember.createNode(nodeFactory)
        } else {
            remember.useNode()
        }
        val setMeasurePolicy = ComposeNodes.setMeasurePolicy
        NodeUpdater.set(remember, setMeasurePolicy, rowPolicy)
        val setLocalMap = ComposeNodes.setCompositionLocalMap
        NodeUpdater.set(remember, setLocalMap, rowLocals)
        val setKeyHash = ComposeNodes.setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered value differs from
        // the current hash.
        if (remember.inserting || remember.rememberedValue() != rowHash) {
            CompositeKeys.update(rowHash, remember, rowHash, setKeyHash)
        }
        val setModifier = ComposeNodes.setModifier
        NodeUpdater.set(remember, setModifier, rowModifier)
        val spaceBetween = Arrangements.spaceBetween
        val centerVertically = Alignments.centerVertically
        val base = ModifierRoot.empty
        val headerModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
            76f
        )
        // The same 16f is passed again for the text column modifier and for the divider.
        val horizontalPadding = 16f
        val headerPadded = androidx.compose.foundation.layout.a_2.p(
            headerModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14
        )
        // The header row spaces its children apart and centres them vertically.
        val headerPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, remember, 54)
        val headerHash = remember.compoundKeyHash
        val headerLocals = remember.currentCompositionLocalMap
        val headerMaterialized = ModifierMaterializer.materialize(remember, headerPadded)
        remember.startReusableNode()
        if (remember.inserting) {
            remember.createNode(nodeFactory)
        } else {
            remember.useNode()
        }
        NodeUpdater.set(remember, setMeasurePolicy, headerPolicy)
        NodeUpdater.set(remember, setLocalMap, headerLocals)
        if (remember.inserting || remember.rememberedValue() != headerHash) {
            CompositeKeys.update(headerHash, remember, headerHash, setKeyHash)
        }
        NodeUpdater.set(remember, setModifier, headerMaterialized)
        // Group 1726683716 wraps the icon choice; the inner group -637036561 is opened and closed
        // empty.
        remember.startReplaceGroup(1726683716)
        remember.startReplaceGroup(-637036561)
        remember.end(false)
        val icon: Pair<Int, ColorValue>
        // Each branch has its own replace-group key, so flipping isSelected replaces the slot
        // contents instead of reusing them. Selected uses the accent tint, otherwise the muted
        // one, each with its own drawable id.
        if (isSelected) {
            remember.startReplaceGroup(1351062078)
            val iconRes = 2131231055
            val tint = ColorValue(ThemeColors.accent(remember))
            icon = Pair(iconRes, tint)
            remember.end(false)
        } else {
            remember.startReplaceGroup(1351176313)
            val iconRes = 2131231056
            val tint = ColorValue(ThemeColors.muted(remember))
            icon = Pair(iconRes, tint)
            remember.end(false)
        }
        CardParts.icon(icon.first, null, null, 0.0f, icon.second.value, null, null, remember, 0, 110)
        remember.end(false)
        // gap is reused as the column spacing, spacer height, corner radius and in several
        // modifier builders below.
        val gap = 4f
        val textColumnModifier = androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, gap)
        if (!(1.0f > 0.0)) {
            Requirements.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // A weight of 1.0 with fill true gives the text column the header row's width left over
        // after the icon and the value column.
        val weighted = textColumnModifier.then(LayoutWeightElement(1.0f, true))
        val textColumnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(gap), Alignments.start, remember, 6)
        val textColumnHash = remember.compoundKeyHash
        val textColumnLocals = remember.currentCompositionLocalMap
        val textColumnMaterialized = ModifierMaterializer.materialize(remember, weighted)
        remember.startReusableNode()
        if (remember.inserting) {
            remember.createNode(nodeFactory)
        } else {
            remember.useNode()
        }
        NodeUpdater.set(remember, setMeasurePolicy, textColumnPolicy)
        NodeUpdater.set(remember, setLocalMap, textColumnLocals)
        if (remember.inserting || remember.rememberedValue() != textColumnHash) {
            CompositeKeys.update(textColumnHash, remember, textColumnHash, setKeyHash)
        }
        NodeUpdater.set(remember, setModifier, textColumnMaterialized)
        remember.startReplaceGroup(459246643)
        val empty = EmptyMarker.value
        // The title is emitted only when non-null and non-empty; otherwise group 459246643 stays
        // empty.
        if (title != null && title.length > 0) {
            var rank: Any = ""
            // With a null authResult the label is "" and the rank is "", so SwitchLambda always
            // receives non-null values.
            val label = authResult?.first ?: ""
            if (authResult != null) {
                rank = authResult.second
            }
            remember.startReplaceGroup(-1595461824)
            // The remembered semantics handler is rebuilt when the label or rank changed, when the
            // title's bits read 4, or on first composition, when the slot holds the empty marker.
            // Otherwise the same instance is reused.
            val inputsChanged = remember.changed(label) or remember.changedInstance(rank)
            val titleBits = dirty and 0xe
            val invalid = (titleBits == 4) or inputsChanged
            var handler = remember.rememberedValue()
            if (invalid || handler === empty) {
                handler = SwitchLambda(rank, label, title)
                remember.updateRememberedValue(handler)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsProperties = handler as (Any?) -> Unit
            remember.end(false)
            // titleBits is forwarded as AppText's own change bits for its first argument, ORed
            // with 0x36000.
            AppText.primary(
                title, SemanticsModifiers.semantics(base, false, semanticsProperties), 0L, null, 1, 2,
                null, null, null, null, remember, titleBits or 0x36000, 972
            )
        }
        remember.end(false)
        remember.startReplaceGroup(459265432)
        if (subtitle != null) {
            // pendingText is set only for a non-empty subtitle, so an empty or null subtitle emits
            // nothing.
            if (subtitle.length > 0) {
                pendingText = subtitle
            }
            if (pendingText != null) {
                // When enabled, the subtitle is formatted into a string resource inside a row with
                // a tour target; when disabled, it is shown as plain text.
                if (isEnabled) {
                    remember.startReplaceGroup(2080570723)
                    val pendingPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(8f), centerVertically, remember, 54)
                    val pendingHash = remember.compoundKeyHash
                    val pendingLocals = remember.currentCompositionLocalMap
                    val pendingModifier = ModifierMaterializer.materialize(remember, base)
                    remember.startReusableNode()
                    if (remember.inserting) {
                        remember.createNode(nodeFactory)
                    } else {
                        remember.useNode()
                    }
                    NodeUpdater.set(remember, setMeasurePolicy, pendingPolicy)
                    NodeUpdater.set(remember, setLocalMap, pendingLocals)
                    if (remember.inserting || remember.rememberedValue() != pendingHash) {
                        CompositeKeys.update(pendingHash, remember, pendingHash, setKeyHash)
                    }
                    NodeUpdater.set(remember, setModifier, pendingModifier)
                    AppText.secondary(
                        Strings.stringResource(2131953555, arrayOf<Any>(pendingText), remember), null, 0L, null, 1, 2,
                        null, null, null, null, remember, 221184, 974
                    )
                    val tourTarget = TourTargets.rememberTarget(TourStep.PendingReward, remember, 0)
                    val targetModifier = androidx.compose.foundation.layout.a_2.j(base, 0.0f, 1, 1)
                    remember.startReplaceGroup(1324675006)
                    // The click action is rebuilt when the remembered tour target instance changes
                    // or tourHandler's slot reads 32 (changed).
                    val targetChanged = remember.changedInstance(tourTarget) or ((dirty1 and 0x70) == 32)
                    var onTargetClick = remember.rememberedValue()
                    if (targetChanged || onTargetClick === empty) {
                        onTargetClick = TourClickAction(tourTarget, tourHandler, 0)
                        remember.updateRememberedValue(onTargetClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickAction = onTargetClick as () -> Unit
                    remember.end(false)
                    val clickableTarget = ClickModifiers.clickable(targetModifier, false, null, null, clickAction, remember, 6, 31)
                    TourTargets.target(tourTarget, PendingRewardContent.content, clickableTarget, remember, 48, 0)
                    // end(true) closes the pending row node; end(false) closes group 2080570723.
                    remember.end(true)
                    remember.end(false)
                } else {
                    remember.startReplaceGroup(2082283969)
                    // (dirty shr 3) and 0xe moves subtitle's bits 4-6 down to 1-3. Example: a
                    // changed subtitle gives 32 shr 3 = 4.
                    AppText.secondary(
                        subtitle, null, 0L, null, 1, 2, null, null, null, null, remember,
                        ((dirty shr 3) and 0xe) or 0x36000, 974
                    )
                    remember.end(false)
                }
            }
        }
        remember.end(false)
        // Closes the text column node opened for the title and subtitle.
        remember.end(true)
        val endAlignment = Alignments.end
        // The value column stacks from the top and aligns to the end; it holds the value text and
        // the optional badge.
        val valuePolicy = ColumnPolicies.measurePolicy(Arrangements.top, endAlignment, remember, 48)
        val valueHash = remember.compoundKeyHash
        val valueLocals = remember.currentCompositionLocalMap
        val valueModifier = ModifierMaterializer.materialize(remember, base)
        remember.startReusableNode()
        if (remember.inserting) {
            remember.createNode(nodeFactory)
        } else {
            remember.useNode()
        }
        NodeUpdater.set(remember, setMeasurePolicy, valuePolicy)
        NodeUpdater.set(remember, setLocalMap, valueLocals)
        if (remember.inserting || remember.rememberedValue() != valueHash) {
            CompositeKeys.update(valueHash, remember, valueHash, setKeyHash)
        }
        NodeUpdater.set(remember, setModifier, valueModifier)
        // The text style follows isSelected. (dirty shr 12) and 0xe moves value's bits down: 16384
        // shr 12 = 4.
        AppText.primary(
            value, null, 0L, null, 0, 0, if (isSelected) TextStyles.selected else TextStyles.unselected,
            null, null, null, remember, (dirty shr 12) and 0xe, 958
        )
        remember.startReplaceGroup(459340979)
        // The badge appears whenever footer is non-null after defaults, even when it is an empty
        // string.
        if (footer != null) {
            Spacers.spacer(remember, androidx.compose.foundation.layout.c_2.e(base, gap))
            val clipped = Clipping.clip(base, RoundedShapes.rounded(gap))
            // The badge is clipped to a rounded shape of radius gap, filled with the muted colour,
            // given 28f, and bordered 1f in the border colour with the same rounding.
            val badgeModifier = androidx.compose.foundation.layout.a_2.l(
                BorderModifiers.border(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.a_2.b(clipped, ThemeColors.muted(remember), GraphicsShapes.rectangle),
                        28f
                    ),
                    1f, ThemeColors.border(remember), RoundedShapes.rounded(gap)
                ),
                gap
            )
            val badgePolicy = BoxPolicies.measurePolicy(Alignments.center, false)
            val badgeHash = remember.compoundKeyHash
            val badgeLocals = remember.currentCompositionLocalMap
            val badgeMaterialized = ModifierMaterializer.materialize(remember, badgeModifier)
            remember.startReusableNode()
            if (remember.inserting) {
                remember.createNode(nodeFactory)
            } else {
                remember.useNode()
            }
            NodeUpdater.set(remember, setMeasurePolicy, badgePolicy)
            NodeUpdater.set(remember, setLocalMap, badgeLocals)
            if (remember.inserting || remember.rememberedValue() != badgeHash) {
                CompositeKeys.update(badgeHash, remember, badgeHash, setKeyHash)
            }
            NodeUpdater.set(remember, setModifier, badgeMaterialized)
            // footer occupies slot 0 of changed1, so dirty1 and 0xe passes its bits through
            // unchanged.
            AppText.secondary(footer, null, 0L, null, 0, 0, null, null, null, null, remember, dirty1 and 0xe, 1022)
            remember.end(true)
        }
        remember.end(false)
        remember.startReplaceGroup(459367420)
        remember.end(false)
        // Closes the value column node.
        remember.end(true)
        remember.startReplaceGroup(-636877385)
        // The divider is drawn only while isProcessing is true, which is its default.
        if (isProcessing) {
            CardParts.divider(
                androidx.compose.foundation.layout.a_2.p(base, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                0L, null, remember, 6, 6
            )
        }
        // Group -636877385, the header row node and the outer row node are still open at this
        // point; Outlines.endGroups receives the composer with three flags.
        Outlines.endGroups(remember, false, true, true)
    }
    val endRestartGroup = remember.endRestartGroup()
    if (endRestartGroup != null) {
        // CardContent captures the resolved isProcessing and footer along with all three changed
        // words, so the default bits in changed2 apply again on restart.
        endRestartGroup.updateScope =
            CardContent(
                title, subtitle, isSelected, isEnabled, value, modifier, authResult,
                isProcessing, footer, tourHandler, changed, changed1, changed2
            )
    }
}

/**
 * Returns the element only when its key equals key, else null.
 */
fun findElement(element: ContextElement, key: ContextKey): ContextElement? {
    return if (element.key == key) element else null
}

/**
 * Drops nulls and returns the entry with the largest clickTimestamp, or null for an empty list.
 * The strict < keeps the first of any ties: timestamps 5, 9, 9 return the first 9. A
 * non-ReferrerInfo entry fails the cast.
 */
fun findLatest(referrers: List<*>): ReferrerInfo? {
    val iterator = CollectionUtils.filterNotNull(referrers).iterator()
    var latest: Any? = null
    if (!iterator.hasNext()) {
        return latest as ReferrerInfo?
    }
    latest = iterator.next() as ReferrerInfo
    // A single entry is returned without reading its timestamp.
    if (!iterator.hasNext()) {
        return latest as ReferrerInfo?
    }
    var latestTimestamp = latest.clickTimestamp
    do {
        val candidate = iterator.next() as ReferrerInfo
        val candidateTimestamp = candidate.clickTimestamp
        if (latestTimestamp < candidateTimestamp) {
            latest = candidate
            latestTimestamp = candidateTimestamp
        }
    } while (iterator.hasNext())
    return latest as ReferrerInfo?
}

fun removeKey(element: ContextElement, key: ContextKey): ExecutionContext {
    // Removing the element's own key leaves EmptyExecutionContext; any other key returns the
    // element itself.
    return if (element.key == key) EmptyExecutionContext else element
}

fun plusContext(element: ContextElement, context: ExecutionContext): ExecutionContext {
    // Adding to an empty context yields the element alone; otherwise the context is folded
    // starting from the element with ContextPlusOperation(16).
    if (context === EmptyExecutionContext) {
        return element
    }
    return context.fold(element, ContextPlusOperation(16)) as ExecutionContext
}

@Throws(IOException::class)
fun getMetaInstallReferrer(context: Context, providerUri: String): ReferrerInfo? {
    val projection = arrayOf("install_referrer", "is_ct", "actual_timestamp")
    // A null cursor returns null; use closes the cursor on every exit, including return@use and
    // exceptions.
    val cursor = context.contentResolver.query(Uri.parse(providerUri), projection, null, null, null) ?: return null
    return cursor.use {
        if (!cursor.moveToFirst()) {
            Logger.debug("getMetaInstallReferrerDetails - cursor is empty or null for provider $providerUri")
            return@use null
        }
        val columnIndex = cursor.getColumnIndex("actual_timestamp")
        val columnIndex2 = cursor.getColumnIndex("is_ct")
        val columnIndex3 = cursor.getColumnIndex("install_referrer")
        // getColumnIndex gives -1 for a missing column, so any one absent column rejects the row.
        if (columnIndex == -1 || columnIndex2 == -1 || columnIndex3 == -1) {
            Logger.warning("getMetaInstallReferrerDetails - Required column not found in cursor for provider $providerUri")
            return@use null
        }
        val installTimestamp = cursor.getLong(columnIndex)
        // An is_ct of 1 means click-through; any other value is treated as view-through.
        val isClickThrough = cursor.getInt(columnIndex2) == 1
        val installReferrerString = cursor.getString(columnIndex3)
        val utmContent: String
        try {
            // URLDecoder throws IllegalArgumentException on malformed escapes, caught below.
            // substringAfter keeps everything after the first utm_content= and yields "" when the
            // marker is absent.
            val decodedReferrer = URLDecoder.decode(installReferrerString, "UTF-8")
            utmContent = decodedReferrer.substringAfter("utm_content=", "")
        } catch (e: IllegalArgumentException) {
            Logger.warning("getMetaInstallReferrerDetails - Error decoding URL: $e")
            return@use null
        }
        if (utmContent.length == 0) {
            Logger.warning("getMetaInstallReferrerDetails - utm_content is empty for provider $providerUri")
            return@use null
        }
        val message = "getMetaInstallReferrerDetails - Got Meta Install Referrer as " +
                (if (isClickThrough) "click-through" else "view-through") +
                " from provider " + providerUri + ": " + installReferrerString
        // The info line is written only when logging is enabled and the level value is at least 3.
        if (Logger.loggingEnabled && 3 <= Outlines.levelValue(Logger.logLevel) && message.length > 0) {
            Log.i("BranchSDK", message)
        }
        // utm_content holds a JSON object whose "t" field is the click time
        try {
            // Example: a decoded referrer of utm_source=x&utm_content={"t":1700} gives utm_content
            // {"t":1700} and a click time of 1700. Non-JSON text or a missing or non-numeric t
            // raises JSONException, which returns null.
            val clickTimestamp = JSONObject(utmContent).getLong("t")
            val referrerKey = JsonKey.RandomizedBundleToken
            // The result stores the raw, undecoded referrer string, plus the fixed provider label,
            // click time, install time, two nulls and the click-through flag.
            ReferrerInfo("Meta", clickTimestamp, installReferrerString, installTimestamp, null, null, isClickThrough)
        } catch (e: JSONException) {
            Logger.warning("getMetaInstallReferrerDetails - JSONException in queryProvider: $e")
            null
        }
    }
}
