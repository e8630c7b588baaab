package addresssearch

/** The component a AddressSearch fragment injector casts its component to (app.di.FeatureComponent implements it). */
interface AddressSearchComponent
