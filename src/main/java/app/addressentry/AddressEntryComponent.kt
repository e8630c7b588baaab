package app.addressentry

/** The component a AddressEntry fragment injector casts its component to (app.di.FeatureComponent implements it). */
interface AddressEntryComponent
