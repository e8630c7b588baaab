/*
 * Layout measure policy with two kinds that run the same steps and differ only in the number
 * handed to the draw lambda. A measure pass reads scrollState and headerState. It asks RowMeasurer
 * for a packed size from the constraints, the layout direction, columnMeasurer, the child list and
 * a fresh LinkedHashMap. The packed size becomes the layout width and height. The map, child list
 * and RowMeasurer are passed on in a ConnectedAccountsDrawLambda.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import java.util.LinkedHashMap;
import java.util.List;

import collections.EmptyCollection;
import constraints.RowMeasurer;
import constraints.ViewState;
import app.coordinator.MutableState;
import measuring.MeasurePolicy;
import measuring.MeasureResult;
import measuring.MeasureScope;

public final class ConnectedAccountsMeasurePolicy implements MeasurePolicy {
    public final int kind;
    public final MutableState scrollState;
    public final RowMeasurer rowMeasurer;
    public final ViewState columnMeasurer;
    public final MutableState headerState;

    public ConnectedAccountsMeasurePolicy(MutableState mutableState, RowMeasurer rowMeasurer2, ViewState viewState, MutableState mutableState2, int i) {
        this.kind = i;
        this.scrollState = mutableState;
        this.rowMeasurer = rowMeasurer2;
        this.columnMeasurer = viewState;
        this.headerState = mutableState2;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        // Kind 0 passes 0 to the draw lambda, and every other kind passes 1.
        switch (this.kind) {
            case 0:
                LinkedHashMap m = new LinkedHashMap<>();
                this.scrollState.getValue();
                // The map is new for each measure call, so no entries carry over between passes.
                long rawConstraints = this.rowMeasurer.measure(constraints, measureScope.getLayoutDirection(), this.columnMeasurer, list, m);
                this.headerState.getValue();
                // Width and height are packed into the high and low 32 bits.
                return measureScope.layout((int) (rawConstraints >> 32), (int) (rawConstraints & 4294967295L), EmptyCollection.INSTANCE, new ConnectedAccountsDrawLambda(this.rowMeasurer, list, m, 0));
            default:
                LinkedHashMap m2 = new LinkedHashMap<>();
                this.scrollState.getValue();
                long packedMeasure = this.rowMeasurer.measure(constraints, measureScope.getLayoutDirection(), this.columnMeasurer, list, m2);
                this.headerState.getValue();
                // For example, a packed value of 0x0000006400000032 gives width 100 and height 50.
                // The mask keeps only the low 32 bits for the height.
                return measureScope.layout((int) (packedMeasure >> 32), (int) (packedMeasure & 4294967295L), EmptyCollection.INSTANCE, new ConnectedAccountsDrawLambda(this.rowMeasurer, list, m2, 1));
        }
    }
}
