/*
 * Composables for a confirmation row with a switch, plus a paged rewards query and index checks.
 * ViewStateScreen stacks ShowToggle over ScaffoldContent, which is an AppButton in the primary
 * color holding SwitchRow. SwitchRow turns taps into EwaConfirmationAction values for
 * actionHandler. The check methods throw IndexOutOfBoundsException with messages built by
 * StringsUtil.format, and they use badPositionIndex for position errors.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.callbacks.EwaConfirmationAction
import app.callbacks.EwaConfirmationViewState
import app.callbacks.SwitchRowTitle
import app.callbacks.SwitchRowTrailing
import app.components.SwitchRowContent
import app.repository.RewardsRepository
import app.statements.ui.ShowToggle
import app.statements.ui.takeIfTrue
import app.theme.AppTheme
import app.theme.currentPrimary

abstract class SupportScreens {
    companion object {
        @JvmStatic
        @Composable
        fun ScaffoldContent(viewState: EwaConfirmationViewState, actionHandler: (EwaConfirmationAction) -> Unit) {
            AppButton(color = AppTheme.currentPrimary(), content = {
                SwitchRow(viewState.isOn, viewState.amount, viewState.label, actionHandler)
            })
        }

        @JvmStatic
        @Composable
        fun ViewStateScreen(
            viewState: EwaConfirmationViewState,
            actionHandler: (EwaConfirmationAction) -> Unit
        ) {
            // In a Box, the later child draws on top, so ShowToggle overlays the scaffold content.
            Box {
                ScaffoldContent(viewState, actionHandler)
                ShowToggle(visible = viewState.showToggle)
            }
        }

        @JvmStatic
        @Composable
        fun SwitchRow(
            isOn: Boolean,
            amount: Double,
            label: String?,
            actionHandler: (EwaConfirmationAction) -> Unit
        ) {
            val stringResource = stringResource(2131952109)
            // Only offered while the switch is off
            val onEnable = takeIfTrue(!isOn) { actionHandler(EwaConfirmationAction.EnableClicked) }
            // Row clicks and info clicks are sent whatever isOn is, unlike onEnable.
            SwitchRowContent(
                onClick = { actionHandler(EwaConfirmationAction.RowClicked) },
                title = { SwitchRowTitle(isOn, amount, label) },
                label = stringResource,
                onEnable = onEnable,
                onInfoClick = { actionHandler(EwaConfirmationAction.InfoClicked) },
                trailingContent = { SwitchRowTrailing(isOn) }
            )
        }

        @JvmStatic
        suspend fun queryPage(
            repository: RewardsRepository,
            latitude: Double,
            longitude: Double,
            page: Int
        ): Any? {
            // Latitude, longitude and page are forwarded unchanged along with the fixed arguments
            // 0 and 50, and the untyped result is returned as is.
            return repository.api.fetchRewardsDetail(latitude, longitude, page, 0, 50, "")
        }

        /**
         * Valid indexes satisfy 0 <= index < size. A negative index gets the must-not-be-negative
         * message even when size is negative, while a non-negative index with a negative size
         * throws IllegalArgumentException instead. For example, index 3 with size 3 gets the
         * must-be-less-than-size message.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                StringsUtil.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                StringsUtil.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Positions may equal size: with size 3, index 3 passes as the slot after the last
         * element, while index 4 fails.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        /**
         * Errors are reported in a fixed order. A start outside 0..size is reported first.
         * Otherwise, if end lies inside 0..size, the end-before-start message is used, and if it
         * does not, the bad end is reported. For example, start 2, end 1 and size 5 report that
         * end index 1 is less than start index 2.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(if (start < 0 || start > size) badPositionIndex(start, size, "start index") else if (end >= 0 && end <= size) {
                    StringsUtil.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                })
            }
        }

        /**
         * The negative-index check comes first, so a negative size raises IllegalArgumentException
         * only when the index is non-negative.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                StringsUtil.format("%s (%s) must not be negative", desc, index)
            } else if (size >= 0) {
                StringsUtil.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            } else {
                throw IllegalArgumentException("negative size: $size")
            }
        }
    }
}
