/*
 * Builds the conversation UI: a selectable option button, the address-group screen and the mapping
 * of a conversation item to display state. SelectableOptionButton stores no selection of its own
 * and reports every toggle to the caller, so the caller owns the selected value. RaltaRelScreen
 * shows a tab row over the address groups and lays out the addresses of the group whose type
 * matches viewState.selectedGroupType. convertItem turns a nullable ConversationItem into an
 * ElveRenState and falls back to an empty state for null.
 */
package app.statements.ui

import address.AddressCardItem
import address.AddressesTabRow
import app.raltarel.RaltaRelViewState
import address.ViewAction
import android.net.Uri
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import avatar.BackgroundDSContainer
import com.alleria.R
import avatar.ColorValueBuilder
import elveren.ElveRenState
import app.conversation3.ConversationItem
import designsystem.AppSurface
import app.theme.AppTheme

/**
 * Outlined button whose colors follow the selection state; the content shows a checkbox and the text.
 */
@Composable
fun SelectableOptionButton(
    isSelected: Boolean,
    text: String,
    onSelectedChange: (Boolean) -> Unit,
) {
    // A selected button pairs the primary container with onPrimary text, and an unselected one
    // pairs surface with onSurface, so container and text colors always change together.
    val (colors, contentColor) =
        if (isSelected) {
            ButtonDefaults.buttonColors(containerColor = AppTheme.primary) to AppTheme.onPrimary
        } else {
            ButtonDefaults.buttonColors(containerColor = AppTheme.surface) to AppTheme.onSurface
        }
    // A click on the button reports the negation of isSelected, and the shown state changes only
    // when the caller passes a new isSelected; the merged semantics let accessibility services
    // read the checkbox and text as one element.
    Button(
        onClick = { onSelectedChange(!isSelected) },
        modifier = Modifier.semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(16),
        colors = colors,
        border = BorderStroke(1.dp, AppTheme.outline),
    ) {
        // The checkbox reports its own new value through the same callback, so both click paths
        // reach onSelectedChange.
        Checkbox(checked = isSelected, onCheckedChange = onSelectedChange)
        Text(text = text, color = contentColor)
    }
}

/**
 * FlowRow is an experimental layout API and needs this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@[Composable Suppress("LongMethod")]
internal fun RaltaRelScreen(
    viewState: RaltaRelViewState,
    actionHandler: (ViewAction) -> Unit,
) {
    val boxHeight =
        remember {
            mutableStateOf<Dp?>(null)
        }

    AppSurface(
        content = {
            Column(
                modifier = Modifier.fillMaxHeight(),
            ) {
                // The tabs follow the order of viewState.addressGroups, and the highlighted tab
                // comes from viewState, so a tab change shows only once new state arrives.
                AddressesTabRow(
                    tabs = viewState.addressGroups.map { it.type },
                    selectedType = viewState.selectedGroupType,
                    modifier = Modifier.padding(bottom = 8.dp),
                    onAction = actionHandler,
                )
                // If no group has the selected type, or the list is empty, selectedGroup is null
                // and only the tab row is drawn.
                val selectedGroup =
                    viewState.addressGroups.firstOrNull { it.type == viewState.selectedGroupType }
                if (selectedGroup != null) {
                    // Because maxItemsInEachRow is Integer.MAX_VALUE, cards wrap by width alone,
                    // and animateContentSize animates the size change when the address list
                    // changes.
                    FlowRow(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(8.dp)
                                .animateContentSize(),
                        maxItemsInEachRow = Integer.MAX_VALUE,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Cards appear in the same order as the group's address list.
                        selectedGroup.addresses.forEach { item ->
                            AddressCardItem(item = item)
                        }
                    }
                }
            }
        },
    )
}

fun convertItem(conversation: ConversationItem?, parentView: View, onClick: (Any?) -> Unit): ElveRenState {
    if (conversation != null) {
        // This starts as a default builder, and with an empty avatarUrl that default is passed on
        // unchanged.
        var avatarContainer = ColorValueBuilder()
        // Only configure the avatar container when an avatar URL is present
        if (conversation.avatarUrl.isNotEmpty()) {
            // Each copy sets one field: the background color from the bg_color resource, no
            // alignment, container type NONE, the parsed avatar URI and a loading placeholder
            // drawable.
            avatarContainer =
                ColorValueBuilder()
                    .copy(color = parentView.context.getColor(R.color.bg_color))
                    .copy(alignment = null)
                    .copy(type = BackgroundDSContainer.NONE)
                    .copy(imageUri = Uri.parse(conversation.avatarUrl))
                    .copy(placeholderResId = R.drawable.conversation_cell_image_loading_background)
        }
        // The lambda captures the non-null conversation, so onClick always receives this item.
        val payload = { onClick(conversation) }
        // The text and color fields are copied straight from the item, with participantName
        // feeding participants and latestMessageOwner feeding messageOwnerInitials.
        return ElveRenState(
            participants = conversation.participantName,
            conversationTitle = conversation.conversationTitle,
            lastMessage = conversation.latestMessage,
            messageOwnerInitials = conversation.latestMessageOwner,
            avatarUrl = avatarContainer,
            dateTimeInWeek = conversation.dateTimeStamp,
            unreadMessages = conversation.unreadMessages,
            payload = payload,
            accessibilityTitle = conversation.accessibilityTitle,
            dateTimestampTextColor = conversation.dateTimestampTextColor,
            lastMessageTextColor = conversation.lastMessageTextColor,
            unreadMessagesColor = conversation.unreadMessagesColor,
            conversationParticipantsTextColor = conversation.conversationParticipantsTextColor,
            conversationTitleTextColor = conversation.conversationTitleTextColor,
        )
    }
    // Null input yields empty strings, zero counts and colors, a null avatar and initials, and a
    // click that does nothing.
    return ElveRenState(
        participants = "",
        conversationTitle = "",
        lastMessage = "",
        messageOwnerInitials = null,
        avatarUrl = null,
        dateTimeInWeek = "",
        unreadMessages = 0,
        payload = {},
        accessibilityTitle = "",
        dateTimestampTextColor = 0,
        lastMessageTextColor = 0,
        unreadMessagesColor = 0,
        conversationParticipantsTextColor = 0,
        conversationTitleTextColor = 0,
    )
}
