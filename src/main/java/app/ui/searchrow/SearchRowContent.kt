/*
 * Lays out a search-row screen whose three slots each send taps to a separate callback. The title,
 * subtitle, icon and menu items go to the card, not the app bar.
 */
package app.ui.searchrow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.invoke.OutlinedButton
import app.ui.appbar.AppBarWithTitle
import app.ui.schedule.ScheduleCardContent

/**
 * Column: app bar with back action at top, card content filling the remaining height,
 * and an optional full-width button at the bottom.
 */
@Composable
internal fun SearchRowContent(
  onBackClick: () -> Unit,
  icon: Int,
  title: String,
  subtitle: String,
  menuItems: List<OverflowMenuItem>,
  onCardClick: () -> Unit,
  onQueryChange: () -> Unit,
  currentQuery: String?,
) {
  // navigationBarsPadding keeps the bottom button clear of the system navigation bar.
  Column(
    modifier = Modifier.fillMaxSize().navigationBarsPadding(),
  ) {
    AppBarWithTitle(
      modifier = Modifier.padding(horizontal = 16.dp),
      onBackClick = onBackClick
    )
    // weight(1f) gives the card all height left after the app bar and the optional button, so the
    // button stays at the bottom.
    Box(modifier = Modifier.weight(1f)) {
      ScheduleCardContent(
        title = title,
        subtitle = subtitle,
        icon = icon,
        menuItems = menuItems,
        onClick = onCardClick
      )
    }
    // With a null query no button is drawn and the card takes that space. The tap calls
    // onQueryChange without passing the query.
    currentQuery?.let { query ->
      OutlinedButton(
        label = query,
        onClick = { onQueryChange() },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
      )
    }
  }
}
