/*
 * Holds the landing content lambdas as static I0.d_2 objects, each pairing a TourContentRenderer
 * entry or HighlightCardContent.INSTANCE with a fixed int and false. Other classes read these
 * fields directly; LandingHighlightContent, for one, passes paginatedTourLambda and
 * paginatedWarningLambda to DismissibleHighlight.
 */
package com.alleria.wallet.valsavex.impl.landing;

public abstract class LandingComposables {
    public static final I0.d_2 paginatedTourLambda = new I0.d_2(TourContentRenderer.PAGINATED_TOUR, 2084494598, false);
    public static final I0.d_2 paginatedDepositLambda = new I0.d_2(TourContentRenderer.PAGINATED_DEPOSIT, 1696783890, false);
    public static final I0.d_2 paginatedWarningLambda = new I0.d_2(TourContentRenderer.PAGINATED_WARNING, 555714609, false);
    public static final I0.d_2 highlightTourLambda = new I0.d_2(TourContentRenderer.HIGHLIGHT_TOUR, 142923873, false);
    public static final I0.d_2 highlightCardLambda = new I0.d_2(HighlightCardContent.INSTANCE, -482982249, false);
    public static final I0.d_2 paginatedFallbackLambda = new I0.d_2(TourContentRenderer.PAGINATED_FALLBACK, -1920427868, false);
}
