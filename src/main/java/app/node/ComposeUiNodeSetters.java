package app.node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's factory and property setters that compiled Layout calls pass to the composer,
 * under the names the hand-written composer code uses.
 */
public final class ComposeUiNodeSetters {
    private ComposeUiNodeSetters() {
    }

    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0 nodeFactory = Constructor;
    public static final Function0 factory = Constructor;
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setModifier = SetModifier;
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setMeasurePolicy = SetMeasurePolicy;
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setCompositeKeyHash = SetCompositeKeyHash;
    public static final Function2 SetCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositionLocals = SetCompositionLocals;
    public static final Function2 SetCompositionLocalMap = SetCompositionLocals;
    public static final Function2 setCompositionLocalMap = SetCompositionLocals;
    public static final Function2 setResolvedCompositionLocals = SetCompositionLocals;
    public static final Function2 SetDensity = ComposeUiNode.Companion.getSetDensity();
}
