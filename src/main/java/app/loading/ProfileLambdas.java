package app.loading;

public abstract class ProfileLambdas {
    public static final I0.d_2 firstLambda;
    public static final I0.d_2 secondLambda;

    static {
        // Each lambda is wrapped once, each under its own fixed key.
        CitySearchItemContent citySearchItemContent = CitySearchItemContent.itemContent;
        firstLambda = new I0.d_2(citySearchItemContent, -1668078882, false);
        CitySearchItemContent citySearchItemContent2 = CitySearchItemContent.bodyContent;
        secondLambda = new I0.d_2(citySearchItemContent2, 902740117, false);
    }
}
