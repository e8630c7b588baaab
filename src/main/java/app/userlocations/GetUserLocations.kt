package app.userlocations

/**
 * The user's workplaces (locations) loader that WorkplacesViewModel names GetUserLocations.
 * It is the same use case as app.auth.LocationsLoader (loadLocations(userId, hasDLN, changeLogin):
 * Either<List<Location>, ErrorInfo>, through the user details repository's getLocations), which
 * the DI root exposes as injector.locationsLoader and passes to WorkplacesViewModel (InstanceFactory 119).
 */
typealias GetUserLocations = app.auth.LocationsLoader
