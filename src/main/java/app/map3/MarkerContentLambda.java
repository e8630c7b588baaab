/*
 * Composable content slot that draws a marker's custom content. Kind 0 renders the state's
 * clusterContent with the key's cluster, any other kind renders pinContent with the key's item.
 * The key must be an OpenValnoDexAction or a BlockerAction to match the kind, or the cast fails.
 */
package app.map3;

import base.Unit;

import function.Function2;
import function.Function3;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

public final class MarkerContentLambda implements Function2 {
    public final int kind;
    public final MarkerKey $settingsFlow;
    public final MarkerState state;

    public MarkerContentLambda(MarkerState markerState, MarkerKey markerKey, int i) {
        this.kind = i;
        this.state = markerState;
        this.$settingsFlow = markerKey;
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is drawn unless the low two bits of the int argument equal 2 and the
                // composer reports skipping; e.g. 6 & 3 = 2 allows a skip, while 1 & 3 = 1 always
                // forces drawing.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Function3 function3 = (Function3) this.state.clusterContent.getValue();
                    // A null content slot draws nothing, yet the group is still not skipped.
                    if (function3 != null) {
                        function3.invoke(((OpenValnoDexAction) this.$settingsFlow).cluster, composer, 0);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Function3 function32 = (Function3) this.state.pinContent.getValue();
                    if (function32 != null) {
                        function32.invoke(((BlockerAction) this.$settingsFlow).item, composer2, 0);
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
