/*
 * Draws a small static map card with an optional directions button, and supplies rotation,
 * selection and surface-rotation helpers. DirectionsMapCard stacks a Card holding LocationMap
 * inside a fixed-height Box and places MapActionButton over the Box's bottom-end corner. The
 * button and the Box's accessibility click both call the same onDirectionsClicked callback with
 * the card's address. LocationMap shows a map centred on the given point that cannot be moved or
 * zoomed. The remaining functions are plain calculations that share no state with the composables.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import com.alleria.models.api.profile.Address
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import android.util.Log
import app.theme.AppTheme

@Composable
fun DirectionsMapCard(
    isVisible: Boolean,
    location: LatLng,
    address: Address,
    onDirectionsClicked: (Address) -> Unit,
    isSelected: Boolean,
    modifier: Modifier,
    hasDirectionsOption: Boolean = true
) {
    // The string is resolved during composition so the semantics block below can capture it as the
    // Box's content description.
    val deviceTheme = stringResource(R.string.map_oppsite_them)

    // The whole card is exposed to accessibility as a single "open directions" action
    Box(
        modifier = modifier
            .height(144.dp)
            .clearAndSetSemantics {
                contentDescription = deviceTheme
                // The click action is added only when directions are offered, so without that
                // option accessibility services get a description but no action; returning true
                // reports the action as handled.
                if (hasDirectionsOption) {
                    onClick {
                        onDirectionsClicked(address)
                        true
                    }
                }
            }
    ) {
        // The end and bottom padding inset the card from the Box, so the button aligned to the
        // Box's bottom-end corner sits partly outside the card's edge.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp, bottom = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.currentSurface)
        ) {
            // When isVisible is false the card is still drawn at its full size but stays empty.
            if (isVisible) {
                // hasDirectionsOption is passed as the map's isVisible, so the marker appears only
                // when the directions button does.
                LocationMap(
                    location = location,
                    isVisible = hasDirectionsOption,
                    isSelected = isSelected
                )
            }
        }
        if (hasDirectionsOption) {
            MapActionButton(
                iconRes = R.drawable.ic_directions,
                contentDescriptionRes = 2131951620,
                modifier = Modifier.align(Alignment.BottomEnd),
                onClick = { onDirectionsClicked(address) },
                containerColor = AppTheme.currentPrimary,
                width = 72.dp,
                height = 56.dp
            )
        }
    }
}

@Composable
fun LocationMap(
    location: LatLng,
    isVisible: Boolean,
    isSelected: Boolean
) {
    // Every gesture and control is switched off, so the map is a fixed picture that cannot be
    // panned, rotated, tilted or zoomed.
    val uiSettings = MapUiSettings(
        mapToolbarEnabled = false,
        rotationGesturesEnabled = false,
        scrollGesturesEnabled = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = false
    )

    // A selected card uses the dark map colour scheme and an unselected one the light scheme.
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = rememberCameraPositionState {
            // This initialiser runs only when the state is first remembered, so a later change of
            // location moves the marker but not the camera; 15f is the zoom level.
            position = CameraPosition.fromLatLngZoom(location, 15f)
        },
        uiSettings = uiSettings,
        mapColorScheme = if (isSelected) ComposeMapColorScheme.DARK else ComposeMapColorScheme.LIGHT
    ) {
        if (isVisible) {
            Marker(
                state = MarkerState(position = location)
            )
        }
    }
}

fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // Example: with source 90 and dest 270, opposite facing gives (90 − 270 + 360) % 360 = 180,
    // and same facing gives (90 + 270) % 360 = 0. Adding 360 keeps the opposite-facing result
    // non-negative as long as both inputs lie in 0..359.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The message is built only when verbose logging is enabled for this tag, so normal runs skip
    // the string formatting.
    if (Log.isLoggable("CameraOrientationUtil", Log.VERBOSE)) {
        Log.d(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result"
        )
    }
    return result
}

/**
 * In single-choice mode returns [current], or the first of [first] / [second] found in [available]
 * when nothing is chosen; otherwise returns the lowest entry of [available] other than [current].
 */
fun <T : Enum<T>> resolveSelection(
    available: Set<T>,
    first: T,
    second: T,
    current: T?,
    singleChoice: Boolean
): T? {
    if (singleChoice) {
        val firstAvailable = if (available.contains(first)) {
            first
        } else if (available.contains(second)) {
            second
        } else {
            null
        }
        // Whenever first is available and current is second, null is returned, whether or not
        // second itself is in the set.
        if (firstAvailable == first && current == second) {
            return null
        }
        // With nothing chosen yet, first wins over second; if neither is available the result is
        // null.
        if (current == null) {
            return firstAvailable
        }
        return current
    }
    // Outside single-choice mode the current value is removed and the rest sorted by enum ordinal,
    // so {A, B, C} with current B gives A. With no current value the set is not sorted and its
    // first element in iteration order is returned. An empty result gives null.
    return (if (current != null) (available - current).sorted() else available).firstOrNull()
}

/**
 * Maps the four quarter-turn rotation codes 0 to 3 onto degrees; any other value throws.
 */
fun surfaceRotationToDegrees(rotation: Int): Int {
    return when (rotation) {
        0 -> 0
        1 -> 90
        2 -> 180
        3 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
}

/**
 * A filled icon button of the given size, read out with [contentDescriptionRes].
 */
@Composable
fun MapActionButton(
    iconRes: Int,
    contentDescriptionRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: androidx.compose.ui.graphics.Color,
    width: androidx.compose.ui.unit.Dp,
    height: androidx.compose.ui.unit.Dp,
) {
    androidx.compose.material3.FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(width, height),
        colors = androidx.compose.material3.IconButtonDefaults.filledIconButtonColors(containerColor = containerColor),
    ) {
        // The description is looked up from contentDescriptionRes, so the icon is announced with
        // that text.
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(iconRes),
            contentDescription = stringResource(contentDescriptionRes),
        )
    }
}
