package app.statements.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import blocks.Block
import blocks.BlockElement
import blocks.ContentAlignment
import blocks.GroupElement
import blocks.InheritedElement
import designsystem.BodyText
import designsystem.ButtonGroup
import designsystem.HeadlineText

/**
 * Illustration, title and description with the action buttons below.
 */
@Composable
fun EmptyStateScreen(handleAction: (Any) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(40.dp))
        Image(
            painter = painterResource(2131231202),
            contentDescription = null,
            modifier = Modifier.size(128.dp),
        )
        Spacer(Modifier.height(24.dp))
        HeadlineText(text = stringResource(2131952530))
        Spacer(Modifier.height(16.dp))
        BodyText(text = stringResource(2131952529))
        Spacer(Modifier.height(40.dp))
        ButtonGroup(
            modifier = Modifier.fillMaxWidth(),
            spacing = 16.dp,
        ) {
            EmptyStateActions(coroutineScope, handleAction)
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Folds the blocks from the last to the first, hanging each following block below the leaves
 * of the one before it, and normalizes the result.
 */
fun flattenBlocks(blocks: List<Block>): Block {
    // Folds from an empty block, so [A, B] becomes appendToLeaves(A, appendToLeaves(B, empty)) and
    // B hangs below every leaf of A.
    val merged = blocks.foldRight(Block(emptyList(), emptyList())) { block, acc -> appendToLeaves(block, acc) }
    return normalize(merged, emptyList())
}

/** Attaches [tail] to every leaf of [block]. */
fun appendToLeaves(block: Block, tail: Block): Block =
    if (block.children.isEmpty()) {
        // The tail's elements go after the leaf's own elements, and the leaf takes the tail's
        // children.
        Block(block.elements + tail.elements, tail.children)
    } else {
        Block(block.elements, block.children.map { appendToLeaves(it, tail) })
    }

/**
 * Merges adjacent groups, pushes inherited elements down to the leaves and moves a trailing group
 * into the children when they start with a group themselves.
 */
fun normalize(block: Block, inherited: List<BlockElement>): Block {
    val elements = ArrayList<BlockElement>()
    val inheritedElements = inherited.toMutableList()
    // Consecutive groups collect into one pending group. It is flushed as a single GroupElement
    // only when a plain element follows, so a trailing group stays pending.
    var pendingGroup: MutableList<BlockElement>? = null
    for (element in block.elements) {
        if (element is GroupElement) {
            if (pendingGroup != null) {
                pendingGroup.addAll(element.elements)
                continue
            }
            pendingGroup = element.elements.toMutableList()
            continue
        }
        if (element is InheritedElement) {
            // Inherited elements are removed from this block and passed down to every child,
            // together with those received from above.
            inheritedElements.add(element)
            continue
        }
        if (pendingGroup != null) {
            elements.add(GroupElement(pendingGroup))
            pendingGroup = null
        }
        elements.add(element)
    }
    var children: List<Block> =
        block.children.flatMap { child ->
            val normalized = normalize(child, inheritedElements)
            // A child left without elements is replaced by its own children. If it has none
            // either, it is kept as is.
            if (normalized.elements.isEmpty()) {
                normalized.children.ifEmpty { listOf(normalized) }
            } else {
                listOf(normalized)
            }
        }
    // A leaf gets one child holding the inherited elements, so they always end up in a leaf block.
    if (children.isEmpty()) {
        children = listOf(Block(inheritedElements, emptyList()))
    }
    // Without a trailing group the block is complete.
    val group = pendingGroup ?: return Block(elements, children)
    // If any child starts with a group, the trailing group is merged into the children. Such a
    // child has the trailing group's elements placed before those of its first group, and that
    // group stays at the start of its elements. An empty child gets the group alone. Any other child appends it at
    // the end.
    if (children.any { it.elements.firstOrNull() is GroupElement }) {
        return Block(
            elements,
            children.map { child ->
                val first = child.elements.firstOrNull()
                when {
                    first is GroupElement ->
                        Block(listOf(GroupElement(group + first.elements)) + child.elements.drop(1), child.children)
                    first == null -> Block(listOf(GroupElement(group)), child.children)
                    else -> Block(child.elements + listOf(GroupElement(group)), child.children)
                }
            },
        )
    }
    // No child starts with a group, so the trailing group stays on this block, after its plain
    // elements.
    elements.add(GroupElement(group))
    return Block(elements, children)
}

/**
 * Maps by ordinal: 0 to 3, 1 to 1, 2 to 2. Any further constant throws.
 */
fun ContentAlignment.toGravity(): Int =
    when (ordinal) {
        0 -> 3
        1 -> 1
        2 -> 2
        else -> throw NoWhenBranchMatchedException()
    }
