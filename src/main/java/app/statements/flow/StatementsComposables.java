package app.statements.flow;

public abstract class StatementsComposables {
    /**
     * The integer is a fixed key for this composable lambda; changing it gives the lambda a new
     * identity across recompositions.
     */
    public static final I0.d_2 composableLambda = new I0.d_2(StatementsComposableLambda.INSTANCE, 1609004736, false);

}
