package app.home.coordinator

/** The fragment component as HomeCoordinatorFragment's injector sees it. */
interface WorkplaceMarker
