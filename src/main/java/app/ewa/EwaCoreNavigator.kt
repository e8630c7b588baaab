package app.ewa

import javax.inject.Inject

/**
 * The EWA tab's entry point, handed to the home shell with the other tab navigators; the home tab
 * graph opens the EWA tab's coordinator for it.
 */
class EwaCoreNavigator @Inject constructor()
