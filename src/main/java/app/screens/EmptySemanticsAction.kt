/*
 * Semantics block that sets nothing, so clearAndSetSemantics leaves the node empty.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsAction : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
