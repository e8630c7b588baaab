/*
 * Renders one card row as a Compose lambda that takes a ColumnScope, a composer and change flags.
 * The row holds a leading icon, a 16 dp gap, a weighted annotated text and, only when isChecked is
 * true, a second gap and a selection mark. isChecked also picks the icon and the description
 * string at the end of the text, while labelRes is formatted as a bold cents amount in the middle
 * of it. The row node is opened and then given its measure policy, locals, key hash and padded
 * modifier. It is closed after the last child, so everything emitted between those calls becomes
 * the row's content.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alleria.wallet.valsavex.impl.R
import components.SelectionMarks
import app.text3.CurrencyFormat
import material.IconViews
import material.Texts
import app.theme.LocalTypography
import app.statements.ui.AccountTypeComponents
import ui.ImageResources

/**
 * Card content: a row with an icon, a text with a bold formatted amount and,
 * when checked, a trailing selection mark.
 */
class LandingCardContentLambda(
    @JvmField val isChecked: Boolean,
    @JvmField val labelRes: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 must be a Composer and p3 a Number, or the casts throw ClassCastException before anything
     * is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cardScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skipping happens only when the masked flags equal 0x10 and the composer also reports
        // skipping. skipToGroupEnd then keeps the previous output, and no node below is touched.
        if ((changed and 0x11) == 0x10) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return Unit
            }
        }

        val modifier: Modifier = Modifier
        val paddedModifier = modifier.padding(24.dp)
        val amount = labelRes

        // Row container for all elements
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)

        // The same composer object is cast once more so the node-building calls below can use
        // ComposerImpl members.
        val composerImpl = composer as ComposerImpl
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val fillModifier = composer.materialize(paddedModifier)
        val factory = ComposeUiNode.Constructor

        // Inserting means the first composition, so a new layout node is built from the factory.
        // On recomposition the existing node is reused and only the setters below update it.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val h = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered value, so
        // an unchanged hash is not re-applied on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash)
            composerImpl.apply(compositeKeyHash, h)
        }
        Updater<ComposeUiNode>(composer).set(fillModifier, ComposeUiNode.SetModifier)

        // Select icon and description resources based on checked state
        val iconResource =
            if (isChecked) Pair(R.drawable.radio_button_checked, R.string.debit_card_description)
            else Pair(R.drawable.credit_card, R.string.card_account_description)
        // When checked, the icon is the checked radio drawable and the text ends with the debit
        // card description. Otherwise it is the credit card drawable with the card account
        // description.
        val iconRes = iconResource.first
        val descRes = iconResource.second

        IconViews.Icon(ImageResources.painter(iconRes, 0, composer), null, null, 0L, composer, 48, 12)
        val spacing = 16f
        Spacer(composer, modifier.width(spacing.dp))

        require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
        // Weight 1 with fill true gives the text all row width left after the icon, the gap and
        // the optional trailing mark.
        val rowModifier = LayoutWeightElement(1.0f, true)

        composerImpl.startReplaceableGroup(-1826543737)
        val stringBuilder = AnnotatedString.Builder()
        stringBuilder.append(AccountTypeComponents.getStringResource(composer, R.string.select_account_type))
        // pushStyle returns the index of the bold span. Popping that index in the finally block
        // closes the span even if formatCents throws, so the bold covers only the amount and not
        // the description appended after it.
        val pushStyleResult = stringBuilder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        try {
            stringBuilder.append(CurrencyFormat.formatCents(amount))
        } finally {
            stringBuilder.pop(pushStyleResult)
        }
        // The description is appended directly after the bold amount, with no separator added
        // here.
        stringBuilder.append(AccountTypeComponents.getStringResource(composer, descRes))
        val annotatedResult = stringBuilder.toAnnotatedString()
        composerImpl.endReplaceableGroup()

        Texts.BasicText(
            annotatedResult,
            rowModifier,
            0L,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            LocalTypography.getCurrentDisplayLarge(composer),
            composer,
            0,
            0,
            0x1FFFC,
        )

        // Trailing selection mark
        composerImpl.startReplaceableGroup(-1826529406)
        // The mark and its gap sit inside their own replaceable group because they are
        // conditional. Toggling isChecked then changes only this group's content.
        if (isChecked) {
            Spacer(composer, modifier.width(spacing.dp))
            SelectionMarks.SelectedMark(null, 0L, null, composer, 0, 7)
        }
        composerImpl.endReplaceableGroup()
        // Closes the row node opened by startNode. The icon, spacer, text and optional mark
        // emitted above are its children.
        composerImpl.endNode()
        return Unit
    }
}
