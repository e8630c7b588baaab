/*
 * Composable text helpers wrap Material3 Text, and each one pins a fixed style from the private
 * Typography object below. They pass their modifier, color, alignment, line limits, decoration and
 * layout callback straight through, so the helpers differ mainly in the style role and in which
 * font overrides the caller may supply. Color defaults come from AppTheme, and decoration defaults
 * to TextDecoration.None through the Default extension at the end of the file.
 * onNavDestinationSelected builds NavOptions for a menu item, navigates with them, and then checks
 * the result through matchDestination.
 */
package app.ui5

import android.util.Log
import android.view.MenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavDestination as Destination
import androidx.navigation.ActivityNavigator.Destination as NavActionNode
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.compose.material3.Text as BasicText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.text3.titleCaseWords
import app.theme.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.ui.text.style.TextAlign as Shape
import androidx.compose.ui.text.style.TextDecoration as TextStyleDefaults

const val NO_FLAGS = 0

/**
 * Body text with the font weight forced to Medium. The overflow argument is passed on as minLines,
 * so it sets how many lines the text takes at least, and maxLines keeps the Material3 default.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    overflow: Int = 1,
    textAlign: Shape? = null
) {
    // copy keeps every other field of bodyMedium and replaces only the weight, so the result still
    // follows the current theme's typography.
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        minLines = overflow,
        style = Typography.body.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * Uses the small label style. Font family, weight and alignment are passed as null, so Text takes
 * them from that style. Unlike its sibling helpers, it has no default modifier or color, so every
 * caller must supply both.
 */
@Composable
fun TextWithLayout(
    text: String,
    modifier: Modifier,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    MaterialTheme.colorScheme
    BasicText(
        // the shown text is the transformed input, not the input itself
        text = titleCaseWords(3, text),
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = null,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.overline
    )
}

/**
 * Uses the large label style and lets the caller set alignment, line limits and decoration, but
 * not the font.
 */
@Composable
fun TextWithShape(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.button
    )
}

/**
 * Uses the small headline style. This is one of the few helpers where the caller may override both
 * font weight and family; when they are null, the style's own values apply.
 */
@Composable
fun TextWithFontAndFamily(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.heading
    )
}

/**
 * Uses bodySmall. Its default color is AppTheme.currentSurfaceVariant rather than the
 * surface-container color most siblings use.
 */
@Composable
fun TextWithMaxLines(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceVariant,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.description
    )
}

/**
 * Uses the small title style. The caller may override the weight, and the family always comes from
 * the style.
 */
@Composable
fun TextWithFontWeight(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.subtitle
    )
}

/**
 * Uses the same bodyMedium style as the body text, with no weight change and no font override.
 */
@Composable
fun TextWithOverflow(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.link
    )
}

/**
 * Uses plain bodyMedium with an optional weight. With fontWeight null it differs from Text, which
 * always forces Medium.
 */
@Composable
fun TextWithLetterSpacing(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.body
    )
}

/**
 * Uses bodySmall. The caller may override the font family, and the weight stays the style's.
 */
@Composable
fun TextWithFontFamilyOnly(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontFamily: FontFamily? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.caption
    )
}

/**
 * Uses bodySmall with no alignment override. The modifier parameter is typed as the Modifier
 * companion, so callers can pass only that empty modifier, not a chain.
 */
@Composable
fun TextWithDefaultModifier(
    text: String,
    modifier: ModifierCompanion = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = null,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.hint
    )
}

/**
 * Uses the large title style, with both weight and family open to override.
 */
@Composable
fun TextWithFontAndStyle(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.title
    )
}

/**
 * Uses the medium label style, with an optional weight override.
 */
@Composable
fun TextWithLabelStyle(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Color = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.label
    )
}

/** True if the destination or one of its parents has the given id. */
fun matchDestination(destId: Int, destination: Destination): Boolean {
    // The sequence starts at the destination itself and follows parent links until one is null.
    // With ids feed 5, inside graph 3, inside root 1, destId 3 matches on the second step, and
    // destId 9 ends with false after three nodes.
    for (node in generateSequence(destination) { it.parent }) {
        if (node.id == destId) {
            return true
        }
    }
    return false
}

/** Navigates to the destination of the menu item; returns true if it is now current. */
fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
    val backStack = navController
    // Both non-null assertions throw NullPointerException before any navigation happens: this one
    // when the controller has no current destination yet.
    val currentDestination = backStack.currentDestination!!
    // This one throws when the current destination is the root graph, which has no parent.
    val parent = currentDestination.parent!!
    val itemId = item.itemId
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    // NavActionNode targets take the first set of animation resources, all others the second
    if (parent.findNode(itemId) is NavActionNode) {
        // These four resource ids become the enter, exit, pop-enter and pop-exit animations of the
        // NavOptions built below.
        enterAnim = 2130772017
        exitAnim = 2130772018
        popEnterAnim = 2130772019
        popExitAnim = 2130772020
    } else {
        enterAnim = 2130837538
        exitAnim = 2130837539
        popEnterAnim = 2130837540
        popExitAnim = 2130837541
    }
    val popUpToId: Int
    val saveState: Boolean
    // If neither bit of 0x30000 is set in the menu order, the back stack is popped to the start
    // destination and its state is saved. If either bit is set, no pop target is given.
    if ((item.order and 0x30000) == 0) {
        // The sequence descends through nested graphs by their start destination. It stops when a
        // node is not a graph, or when findNode returns null, and last() gives the deepest node
        // reached. Example: root starts at graph A, and A starts at home, so the pop target is
        // home's id.
        popUpToId = generateSequence<Destination>(backStack.graph) { (it as? NavGraph)?.let { g -> g.findNode(g.startDestinationId) } }
            .last().id
        saveState = true
    } else {
        // -1 is the id passed as the pop-up-to target in this branch, together with no state
        // saving.
        popUpToId = -1
        saveState = false
    }
    // Single top avoids stacking a second copy of a destination that is already on top. Restore
    // state brings back any state saved under the target when an earlier pop used saveState. The
    // pop keeps its target, because inclusive is false.
    val options = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .setPopUpTo(popUpToId, false, saveState)
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()
    try {
        // The destination id comes from the menu item, so menu items must share ids with graph
        // destinations.
        navController.navigate(item.itemId, null, options)
        // The current destination is read again after navigating. A match on the item id or any
        // parent counts as success, so selecting a nested graph's id succeeds once one of its
        // children is shown.
        val destination = backStack.currentDestination
        if (destination != null && matchDestination(item.itemId, destination)) {
            return true
        }
    } catch (e: IllegalArgumentException) {
        // navigate throws IllegalArgumentException when the id cannot be reached from the current
        // destination. The exception is logged at info level with the item's display name and not
        // rethrown, so the caller only sees false.
        Log.i(
            "NavigationUI",
            "Ignoring onNavDestinationSelected for MenuItem " +
                "${Destination.getDisplayName(navController.context, item.itemId)}" +
                " as it cannot be found from the current destination ${backStack.currentDestination}",
            e
        )
    }
    // Reached both when navigation threw and when it ended somewhere other than the item's
    // destination or one of its children.
    return false
}

/** Text styles of this file, taken from the Material typography in use. */
private object Typography {
    /**
     * Each getter is composable and reads MaterialTheme.typography on every call, so it gives the
     * style of the nearest enclosing MaterialTheme. Several roles share one style: link matches
     * body, and description, caption and hint are all bodySmall.
     */
    val body @Composable get() = MaterialTheme.typography.bodyMedium
    val overline @Composable get() = MaterialTheme.typography.labelSmall
    val button @Composable get() = MaterialTheme.typography.labelLarge
    val heading @Composable get() = MaterialTheme.typography.headlineSmall
    val description @Composable get() = MaterialTheme.typography.bodySmall
    val subtitle @Composable get() = MaterialTheme.typography.titleSmall
    val link @Composable get() = MaterialTheme.typography.bodyMedium
    val caption @Composable get() = MaterialTheme.typography.bodySmall
    val hint @Composable get() = MaterialTheme.typography.bodySmall
    val title @Composable get() = MaterialTheme.typography.titleLarge
    val label @Composable get() = MaterialTheme.typography.labelMedium
}

/**
 * Gives TextDecoration.Companion a Default member that resolves to None. The text helpers use it
 * as their decoration default, so text is undecorated unless a caller passes something else.
 */
private val TextStyleDefaults.Companion.Default: TextStyleDefaults get() = TextStyleDefaults.None
