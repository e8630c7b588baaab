/*
 * Zero-argument actions on a KeyedStateCache's current key, chosen by $r8$classId: case 0 sets it
 * to 2, case 1 calls advanceToNextKey, and any other id steps the key back to an earlier cache key
 * or to 0. A current key of 0 is left as it is, since there is nothing to step back from.
 */
package com.alleria.wallet.valsavex.impl.landing;

import A0.p0_2;

import app.compose.lambda.KeyedStateCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.ListIterator;

public final class KeyedStateCacheAction implements Function0 {
    public final int $r8$classId;
    public final KeyedStateCache $stateCache;

    public KeyedStateCacheAction(KeyedStateCache keyedStateCache, int i) {
        this.$r8$classId = i;
        this.$stateCache = keyedStateCache;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$stateCache.currentKey.setValue(2);
                return Unit.INSTANCE;
            case 1:
                this.$stateCache.advanceToNextKey();
                return Unit.INSTANCE;
            default:
                KeyedStateCache keyedStateCache = this.$stateCache;
                List sorted = um.o_2.k0((Iterable) keyedStateCache.cache.keySet());
                p0_2 mutableIntState = keyedStateCache.currentKey;
                int iIntValue = ((Number) mutableIntState.getValue()).intValue();
                if (iIntValue != 0) {
                    // An empty key list, or a current key equal to O(sorted), resets the key
                    // straight to 0 without walking the list.
                    if (sorted.isEmpty() || iIntValue != ((Number) um.o_2.O(sorted)).intValue()) {
                        // Walk back from the end to the last key below the current one
                        ListIterator iterator = sorted.listIterator(sorted.size());
                        Object num;
                        do {
                            if (!iterator.hasPrevious()) {
                                num = null;
                                break;
                            }
                            num = iterator.previous();
                        } while (((Number) num).intValue() >= iIntValue);
                        // Example: keys [1,3,5] with current 4 give 3, and current 2 gives 1; keys
                        // [3,5] with current 2 leave num null, so the key becomes 0.
                        Integer num2 = (Integer) num;
                        if (num2 != null) {
                            mutableIntState.setValue(num2);
                        } else {
                            mutableIntState.setValue(0);
                        }
                    } else {
                        mutableIntState.setValue(0);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
