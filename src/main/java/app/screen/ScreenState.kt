/*
 * Holds the mutable content of one screen as plain properties that setters fill in groups.
 * ContentLambda reads the label and primary-button fields from it when drawing buttons. Each
 * setter overwrites every field of its group at once, so a later call replaces all values from an
 * earlier one, including with nulls.
 */
package app.screen

import androidx.compose.runtime.internal.ComposableLambda
import app.confetti.AccountStatusType as InsetPadding
import kotlin.NoWhenBranchMatchedException
import layout.ScreenPaddings
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.Modifier

class ScreenState(
    val viewHeader: String,
    val subtitle: String?
) {
    /**
     * Starts at the default inset padding until setInsetPadding picks another.
     */
    var paddingModifier: Modifier = ScreenPaddings.defaultInsetPadding(Modifier)

    var topBarTitle: String? = null

    var topBarStartAction: Function0<Unit>? = null

    var topBarEndAction: Function0<Unit>? = null

    var topBarContent: Function2<Composer, Int, Unit>? = null

    var headerIcon: Int? = null

    var headerStyle: TextStyle2? = null

    var inputText: String? = null

    var isInputTextEnabled: Boolean = false

    var bodyText: String? = null

    var linkText: String? = null

    var onLinkClick: Function0<Unit>? = null

    var primaryButtonText: String? = null

    var primaryButtonDescription: String? = null

    var onPrimaryButtonClick: Function0<Unit>? = null

    var isPrimaryButtonEnabled: Boolean = true

    var isPrimaryButtonLoading: Boolean = false

    var labelText: String? = null

    var onLabelClick: Function0<Unit>? = null

    fun setInsetPadding(insetPadding: InsetPadding) {
        val modifier = Modifier
        // The padding is chosen by ordinal, so the mapping is tied to the declared order of the
        // enum constants: 0 is small, 1 is large and 2 is default. Reordering the constants
        // changes the padding, and any further constant throws NoWhenBranchMatchedException.
        paddingModifier = when (insetPadding.ordinal) {
            0 -> ScreenPaddings.smallInsetPadding(modifier)
            1 -> ScreenPaddings.largeInsetPadding(modifier)
            2 -> ScreenPaddings.defaultInsetPadding(modifier)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun setInputText(text: String, isEnabled: Boolean) {
        this.inputText = text
        this.isInputTextEnabled = isEnabled
    }

    /**
     * isLoading comes before isEnabled in the parameters but is stored after it, so positional
     * callers must keep that order. Omitted description and flags default to null, not loading,
     * and enabled.
     */
    fun setPrimaryButton(
        text: String,
        description: String? = null,
        isLoading: Boolean = false,
        isEnabled: Boolean = true,
        onClick: Function0<Unit>
    ) {
        this.primaryButtonText = text
        this.primaryButtonDescription = description
        this.onPrimaryButtonClick = onClick
        this.isPrimaryButtonEnabled = isEnabled
        this.isPrimaryButtonLoading = isLoading
    }

    fun setLabel(text: String, onClick: Function0<Unit>?) {
        this.labelText = text
        this.onLabelClick = onClick
    }

    fun setTopBar(
        title: String? = null,
        startAction: Function0<Unit>? = null,
        endAction: Function0<Unit>? = null,
        content: ComposableLambda? = null
    ) {
        this.topBarTitle = title
        this.topBarStartAction = startAction
        this.topBarEndAction = endAction
        // The unchecked cast stores the lambda as a two-argument composable, and a null content
        // clears it.
        this.topBarContent = content as Function2<Composer, Int, Unit>?
    }
}
