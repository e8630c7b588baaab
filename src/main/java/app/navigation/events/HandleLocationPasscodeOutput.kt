/*
 * Action with an optional passcode output, routed to handleLocationPasscodeOutput when handled.
 */
package app.navigation.events

import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput

internal data class HandleLocationPasscodeOutput(val output: LocationPasscodeOutput?) :
    LocationAction
