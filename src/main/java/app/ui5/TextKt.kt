package app.ui5

import android.util.Log
import android.view.MenuItem
import app.coordinator.Composable
import app.navigation.Destination
import app.navigation.NavActionNode
import app.navigation.NavController
import app.navigation.NavGraph
import app.navigation.NavOptions
import app.navigation.host.NavigationHost
import app.text.basic.BasicText
import app.text.font.FontFamily
import app.text.font.FontWeight
import app.text3.TitleCase
import app.theme.AppTheme
import app.theme.ColorScheme
import app.theme.Typography
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierCompanion
import brush.Shape
import brush.TextStyleDefaults

const val NO_FLAGS = 0

/**
 * Uses the body style with its weight replaced by Medium; callers cannot pass fontWeight,
 * fontFamily or maxLines here.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    overflow: Int = 1,
    textAlign: Shape? = null
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        style = Typography.body.copy(fontWeight = FontWeight.Medium)
    )
}

/**
 * Alignment is always null and the overline style is used; modifier and color have no defaults and
 * must be supplied.
 */
@Composable
fun TextWithLayout(
    text: String,
    modifier: Modifier,
    color: Long,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    ColorScheme.current
    // ColorScheme.current is read, but its value is not used.
    BasicText(
        // the shown text is the transformed input, not the input itself
        text = TitleCase.transform(3, text),
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = null,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.overline
    )
}

@Composable
fun TextWithShape(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.button
    )
}

/**
 * Both fontWeight and fontFamily are passed through; null leaves the value from the heading style.
 */
@Composable
fun TextWithFontAndFamily(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.heading
    )
}

/**
 * The default color is currentSurfaceVariant; every other wrapper in this file defaults to
 * currentSurfaceContainer.
 */
@Composable
fun TextWithMaxLines(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceVariant,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.description
    )
}

@Composable
fun TextWithFontWeight(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.subtitle
    )
}

@Composable
fun TextWithOverflow(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.link
    )
}

/**
 * Uses the plain body style without the Medium weight that Text applies; fontWeight is taken from
 * the caller.
 */
@Composable
fun TextWithLetterSpacing(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.body
    )
}

@Composable
fun TextWithFontFamilyOnly(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontFamily: FontFamily? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.caption
    )
}

/**
 * The modifier parameter is typed ModifierCompanion, so only that value can be passed, not an
 * arbitrary Modifier chain.
 */
@Composable
fun TextWithDefaultModifier(
    text: String,
    modifier: ModifierCompanion = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = null,
        textDecoration = textDecoration,
        textAlign = null,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.hint
    )
}

/**
 * Same parameters as TextWithFontAndFamily, but uses the title style instead of heading.
 */
@Composable
fun TextWithFontAndStyle(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.title
    )
}

@Composable
fun TextWithLabelStyle(
    text: String,
    modifier: Modifier = ModifierCompanion,
    color: Long = AppTheme.currentSurfaceContainer,
    textAlign: Shape? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextStyleDefaults = TextStyleDefaults.Default,
    onTextLayout: (Int) -> Unit = {}
) {
    BasicText(
        text = text,
        modifier = modifier,
        color = color,
        fontFamily = null,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.label
    )
}

/** True if the destination or one of its parents has the given id. */
fun matchDestination(destId: Int, destination: Destination): Boolean {
    // Walks from the destination up through each parent until parent is null; the destination
    // itself is checked first.
    for (node in generateSequence(destination) { it.parent }) {
        if (node.impl.id == destId) {
            return true
        }
    }
    return false
}

/** Navigates to the destination of the menu item; returns true if it is now current. */
fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
    val backStack = navController.backStack
    // Both the current destination and its parent must be non-null; a destination with no parent
    // graph throws NullPointerException here, before any navigation.
    val currentDestination = backStack.currentDestination!!
    val parent = currentDestination.parent!!
    val itemId = item.itemId
    val enterAnim: Int
    val exitAnim: Int
    val popEnterAnim: Int
    val popExitAnim: Int
    // NavActionNode targets take the first set of animation resources, all others the second
    if (parent.graphImpl.findNode(itemId) is NavActionNode) {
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
    // Bits 0x30000 of the menu item's order decide the back-stack handling: when both are clear,
    // navigation pops up to the graph's innermost start destination and saves state; otherwise
    // nothing is popped and no state is saved.
    if ((item.order and 0x30000) == 0) {
        // Follows startDestination through nested NavGraph nodes until one is not a graph, so
        // popUpToId is the id of a leaf destination, never of a graph.
        popUpToId = generateSequence<Destination>(backStack.graph) { (it as? NavGraph)?.startDestination }
            .last().impl.id
        saveState = true
    } else {
        // -1 means no popUpTo destination is given to NavOptions.
        popUpToId = -1
        saveState = false
    }
    val options = NavOptions(
        true,
        true,
        popUpToId,
        false,
        saveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    )
    // The only exception handled is IllegalArgumentException, which is caught when the item id
    // cannot be reached from the current destination; it is logged and the method returns false
    // instead of throwing.
    try {
        navController.navigate(item.itemId, null, options)
        // The back stack is read again after navigate, so the check sees the destination reached,
        // not the one captured before the call.
        val destination = backStack.currentDestination
        // A match on a parent also counts, so selecting an item whose id is a graph returns true
        // when any destination inside that graph is shown.
        if (destination != null && matchDestination(item.itemId, destination)) {
            return true
        }
    } catch (e: IllegalArgumentException) {
        Log.i(
            "NavigationUI",
            "Ignoring onNavDestinationSelected for MenuItem " +
                "${displayName(NavigationHost(navController.context), item.itemId)}" +
                " as it cannot be found from the current destination ${backStack.currentDestination}",
            e
        )
    }
    return false
}
