package app.selmezo

/** The component a SelmeZo fragment injector casts its component to (app.di.FeatureComponent implements it). */
interface SelmeZoComponent
