/*
 * Holds two ComposableLambdaImpl instances, built once at class load from ContentLambda.FIRST and
 * ContentLambda.SECOND and shared by every caller.
 */
package app.evvatia;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EvvaTiaTextStyles {
    public static final ComposableLambdaImpl titleStyle = new ComposableLambdaImpl(ContentLambda.FIRST, 1851143272, false);
    public static final ComposableLambdaImpl bodyStyle = new ComposableLambdaImpl(ContentLambda.SECOND, 694073425, false);
}
