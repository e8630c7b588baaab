/*
 * On each call, builds one of three suspend lambdas from the stored d_2 value and hands it to
 * y_2.w with the stored scope, null and 3. A new lambda is created every time, so nothing carries
 * over between calls. Returns Unit.
 */
package app.intro.compose;

import kotlinx.coroutines.CoroutineScope;
import eo.y_2;

import kotlin.jvm.functions.Function0;

import l0.d_2;

import kotlin.Unit;

public final class IntroCoroutineLauncher implements Function0 {
    public final d_2 navigator;
    public final CoroutineScope scope;

    public IntroCoroutineLauncher(int id, CoroutineScope scope, d_2 navigator) {
        this.caseIndex = id;
        this.scope = scope;
        this.navigator = navigator;
    }

    public final int caseIndex;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            // Index 0 builds IndexOneSuspendLambda and index 1 builds IndexZeroSuspendLambda, so
            // the class names do not match the case numbers. Any other index builds
            // IndexTwoSuspendLambda.
            case 0:
                IndexOneSuspendLambda indexOneSuspendLambda = new IndexOneSuspendLambda(this.navigator);
                y_2.w(this.scope, null, indexOneSuspendLambda, 3);
                break;
            case 1:
                IndexZeroSuspendLambda indexZeroSuspendLambda = new IndexZeroSuspendLambda(this.navigator);
                y_2.w(this.scope, null, indexZeroSuspendLambda, 3);
                break;
            default:
                IndexTwoSuspendLambda indexTwoSuspendLambda = new IndexTwoSuspendLambda(this.navigator);
                y_2.w(this.scope, null, indexTwoSuspendLambda, 3);
                break;
        }
        return unit;
    }
}
