package actions

/** The wallet screen's tour key, held by [app.tour.TourContentState]; no tour runs under [NoTour]. */
sealed interface TourType {
    data object NoTour : TourType
}
