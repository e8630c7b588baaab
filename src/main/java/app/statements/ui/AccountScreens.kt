/*
 * Compose UI for a map-based location picker and a saved-workplaces list. On the map side,
 * StatementsScreen layers a Google map with markers, a title card and AccountRow's controls, while
 * ScreenContent lists LocationItemState rows drawn by WorkplaceScreen above a confirm button.
 * Every user input leaves as a MapAction through one handler, and the selection lives with the
 * caller, which passes it back in as selectedId. WorkplaceItem and CompareModal serve the
 * workplaces side, reporting a Location or a WorkplacesAction upward. ConfirmDialog hosts
 * ConfirmDialogContent in a full-width dialog.
 */
package app.statements.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.buttons.PrimaryButton
import app.designsystem.AppHeader
import app.designsystem.AppIcon
import app.designsystem.AppScaffold
import app.designsystem.BodyText
import app.designsystem.CaptionText
import app.designsystem.HeadlineText
import app.designsystem.MyLocationButton
import app.designsystem.TitleText
import app.designsystem.ToggleViewButton
import app.insets.SystemBarInset
import app.locations.LocationItemState
import app.locations.MapAction
import app.locations.MapViewState
import app.shapes.AppShapes
import app.theme.AppTheme
import com.alleria.account.core.impl.workplaces.WorkplacesAction
import com.alleria.account.core.impl.workplaces.WorkplacesViewState
import com.alleria.models.api.location.Location
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlinx.collections.immutable.ImmutableList

/**
 * Dialog with title, message, and actions
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirmAction: () -> Unit,
    onDismissAction: () -> Unit
) {
    // Dismiss requests from outside the dialog are ignored
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Both callbacks go to the content, so the dialog closes only when the caller reacts to
        // one of them. usePlatformDefaultWidth = false lets the content set its own width instead
        // of the platform dialog width.
        ConfirmDialogContent(title, message, onConfirmAction, onDismissAction)
    }
}

/**
 * Map controls pinned to the bottom of the map
 */
@Composable
fun AccountRow(
    statementMarket: Int,
    onAction: (MapAction) -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes first, so an alignment passed in, such as BottomCenter from
    // StatementsScreen, positions the whole row. SpaceBetween pushes the two buttons to opposite
    // edges, and Alignment.Bottom lines up buttons of different heights at their base.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        MyLocationButton(onClick = { onAction(MapAction.MyLocationClicked) })
        // statementMarket is handed through unchanged, and neither button keeps state; each only
        // emits its action.
        ToggleViewButton(statementMarket, onClick = { onAction(MapAction.ToggleViewClicked) })
    }
}

/**
 * Header with title and subtitle
 */
@Composable
fun Header(
    title: String,
    subtitle: String
) {
    AppHeader(
        {
            // The title sits above the subtitle in one column that fills the header's content
            // slot.
            Column {
                TitleText(title)
                BodyText(subtitle)
            }
        },
        ""
    )
}

/**
 * Map screen drawn above the navigation bar
 */
@Composable
fun BottomNavigationBar(
    viewState: MapViewState,
    actionHandler: (MapAction) -> Unit
) {
    // Every MapAction raised inside MapScreenContent reaches actionHandler unchanged.
    AppScaffold(
        content = { MapScreenContent(viewState, actionHandler) },
        isScrollable = false,
        insets = SystemBarInset.NavigationBar
    )
}

/**
 * Map with a title card on top and controls at the bottom
 */
@Composable
fun StatementsScreen(
    title: String,
    cameraPositionState: CameraPositionState,
    locations: ImmutableList<LocationItemState>,
    statementMarket: Int,
    isMyLocationEnabled: Boolean,
    isDarkTheme: Boolean,
    actionHandler: (MapAction) -> Unit,
    modifier: Modifier
) {
    // Keyed on isMyLocationEnabled, so a new MapProperties is built only when that flag flips.
    // Otherwise the same instance survives recomposition, and every other property keeps its
    // library default.
    val mapProperties by remember(isMyLocationEnabled) {
        mutableStateOf(MapProperties(isMyLocationEnabled = isMyLocationEnabled))
    }

    // Children of the inner box draw in order, so the map is the bottom layer and the card and
    // controls float over it.
    Box(modifier = modifier) {
        Box(modifier = Modifier.fillMaxSize().align(Alignment.TopCenter)) {
            // The built-in compass, toolbar, zoom controls and location button are turned off.
            // AccountRow's MyLocationButton takes the location button's place, and the color
            // scheme follows isDarkTheme.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = mapProperties,
                uiSettings = MapUiSettings(
                    compassEnabled = false,
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    zoomControlsEnabled = false
                ),
                mapColorScheme = if (isDarkTheme) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT
            ) {
                // Markers are composed inside the map's content scope, and their taps go to the
                // same handler.
                LocationMarkers(locations, actionHandler)
            }

            // statusBarsPadding applies after the 16dp vertical padding, so the card's top edge is
            // 16dp plus the status bar height below the screen top.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .statusBarsPadding()
                    .align(Alignment.TopCenter),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = AppTheme.background),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                BodyText(title)
            }

            AccountRow(statementMarket, actionHandler, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Selectable list of locations with a confirm button
 */
@Composable
fun ScreenContent(
    locations: ImmutableList<LocationItemState>,
    selectedId: String?,
    actionHandler: (MapAction) -> Unit,
    modifier: Modifier
) {
    // The background is drawn with the bottom-sheet shape before padding is applied, so the 16dp
    // padding falls inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.background, AppShapes.bottomSheet)
            .padding(16.dp)
    ) {
        // weight(1f) gives the list all the height left after the button and spacer, which keeps
        // the button pinned at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            HeadlineText(stringResource(2131953294))
            Spacer(modifier = Modifier.height(24.dp))

            LazyColumn {
                // A row is highlighted only when its id equals selectedId, so no row is
                // highlighted while selectedId is null. A click only emits LocationSelected, and
                // the highlight moves once the caller passes the new id back.
                items(locations) { location ->
                    WorkplaceScreen(
                        item = location,
                        isSelected = location.id == selectedId,
                        onClick = { actionHandler(MapAction.LocationSelected(location.id)) }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button is only enabled once a location is selected
        val hasSelection = remember(selectedId) { selectedId != null }
        // The label switches between two string resources depending on whether a selection exists.
        val text = if (hasSelection) {
            stringResource(2131952125)
        } else {
            stringResource(2131952646)
        }

        // ConfirmClicked carries no id, so the handler must rely on the selection it already
        // holds. navigationBarsPadding keeps the button above the navigation bar.
        PrimaryButton(
            text = text,
            onClick = { actionHandler(MapAction.ConfirmClicked) },
            modifier = Modifier.navigationBarsPadding(),
            enabled = hasSelection
        )
    }
}

/**
 * Location list item whose colors animate with the selection
 */
@Composable
fun WorkplaceScreen(
    item: LocationItemState,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // When isSelected flips, both colors animate toward their new targets instead of jumping. The
    // labels only name the animations for tooling.
    val backgroundColor by animateColorAsState(
        if (isSelected) AppTheme.primary else AppTheme.background,
        label = "background_color_animation"
    )
    val textColor by animateColorAsState(
        if (isSelected) AppTheme.onPrimary else AppTheme.onBackground,
        label = "text_animation"
    )

    // The background comes before clickable, so the whole rounded row is the touch target and the
    // press indication draws over the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) leaves this column whatever width the distance label and trailing 16dp spacer
        // do not take. Title and address are each capped at two lines.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            TitleText(item.title, color = textColor, maxLines = 2)
            Spacer(modifier = Modifier.height(4.dp))
            BodyText(item.address, color = textColor, maxLines = 2)
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Copying into a local lets the null check smart-cast. When distance is null no label is
        // drawn and the text column takes the freed width; otherwise the value is formatted into a
        // string resource.
        val distance = item.distance
        if (distance != null) {
            BodyText(stringResource(2131952778, distance), color = textColor)
        }

        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Saved location row with icon, name, address, and an action button
 */
@Composable
fun WorkplaceItem(
    location: Location,
    onAction: (Location) -> Unit
) {
    // Rows are at least 76dp tall and grow when the name or address needs more room.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets 16dp on each side and a 1dp outline circle, tinted with the background
            // color.
            AppIcon(
                2131231107,
                Modifier
                    .padding(horizontal = 16.dp)
                    .border(1.dp, AppTheme.outline, CircleShape),
                tint = AppTheme.background
            )

            // mergeDescendants makes accessibility services read the name and address as one
            // element.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Center
            ) {
                TitleText(location.name)
                // A blank address, whether empty or only whitespace, drops the caption, leaving
                // the name alone in the centered column.
                if (location.address.isNotBlank()) {
                    CaptionText(location.address)
                }
            }
        }

        // clearAndSetSemantics replaces the button's child semantics with this localized
        // description, and the icon has no description of its own, so it is read once. A tap hands
        // the whole Location to onAction.
        val buttonDescription = stringResource(2131952194)
        IconButton(
            onClick = { onAction(location) },
            modifier = Modifier
                .padding(end = 7.dp)
                .clearAndSetSemantics { contentDescription = buttonDescription }
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Workplaces screen with top and bottom bars
 */
@Composable
fun CompareModal(
    viewState: WorkplacesViewState,
    actionHandler: (WorkplacesAction) -> Unit
) {
    // viewState is shared by the content and the bottom bar, and actionHandler by the content and
    // the top bar. The top bar receives no state.
    AppScaffold(
        content = { WorkplacesContent(viewState, actionHandler) },
        topBar = { WorkplacesTopBar(actionHandler) },
        bottomBar = { WorkplacesBottomBar(viewState) }
    )
}
