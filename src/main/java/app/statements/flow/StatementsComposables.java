/*
 * Holds one shared ComposableLambdaImpl that wraps StatementsComposableLambda.INSTANCE for reuse.
 */
package app.statements.flow;

public abstract class StatementsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1609004736, false, StatementsComposableLambda.INSTANCE);

}
