/*
 * Renders content inside a composition, and caseIndex decides whether it is wrapped in a single
 * box layout node or called directly. Every branch reads p1 as the Composer and p2 as the changed
 * flags. Each branch either runs its body or skips to the end of the current group.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coordinator.ComposerUtils
import app.ui5.HashUtil

class ComposeContentWrapper(
    val caseIndex: Int,
    val content: ComposableLambda,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // The body runs unless the low two bits of the flags equal 2 while the composer is
                // skipping. For example, flags 6 give 6 and 3 = 2, so a skipping composer calls
                // skipToGroupEnd, while flags 5 give 1 and run the body.
                if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                    val modifier = BoxDefaults.boxModifier(Modifier)
                    val measurePolicy = BoxMeasurePolicyHelper.boxMeasurePolicy(AlignmentDefaults.boxAlignment, false)
                    val compoundKey = composer.compoundKeyHash
                    val compositionContext = composer.currentCompositionLocalMap
                    val composedModifier = BoxLayoutHelper.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNodeSetters.Constructor
                    // Opens a reusable node group that endNode closes. A node is created only
                    // while inserting; otherwise the existing node is reused and the setters below
                    // update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, ComposeUiNodeSetters.SetMeasurePolicy, measurePolicy)
                    ComposerUtils.set(composer, ComposeUiNodeSetters.SetCompositionContext, compositionContext)
                    val setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash
                    // The key hash setter runs only for a new node or when the remembered hash
                    // differs, so a recomposition with an unchanged hash skips it.
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        HashUtil.reconcileCompoundKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                    }
                    ComposerUtils.set(composer, ComposeUiNodeSetters.SetModifier, composedModifier)
                    // content runs between node start and endNode, so whatever it emits becomes
                    // children of this box.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 1, 2 and any other index behave alike: they call content directly and emit no
            // node of their own.
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
