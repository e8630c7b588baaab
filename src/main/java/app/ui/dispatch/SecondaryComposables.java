package app.ui.dispatch;

/**
 * Cached composables for tour content and the summary card.
 */
public abstract class SecondaryComposables {
    public static final I0.d_2 firstComposable;
    public static final I0.d_2 secondComposable;

    static {
        WalletContentLambdas tourContent = WalletContentLambdas.tourContent;
        // The keys are fixed constants; changing either makes the runtime treat the group as new,
        // losing remembered state.
        firstComposable = new I0.d_2(tourContent, 1383611916, false);
        WalletContentLambdas summaryCard = WalletContentLambdas.summaryCard;
        secondComposable = new I0.d_2(summaryCard, 209318552, false);
    }
}
