package app.benefits

import javax.inject.Inject

/**
 * Navigator for the GalveMex benefits feature, injected into HomeActivity and handed to the home
 * navigation graph; no caller uses a member of it yet.
 */
class GalveMexNavigator @Inject constructor()
