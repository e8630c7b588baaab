/*
 * Provides two fixed transforms that ignore the current SupportPreferences and replace it with one
 * whose flag is true or false.
 */
package app.support2

import com.alleria.models.api.support.SupportPreferences

class SupportPreferencesMutation private constructor(
    private val enabled: Boolean,
) : (SupportPreferences) -> SupportPreferences {

    override fun invoke(preferences: SupportPreferences) = SupportPreferences(enabled)

    companion object {
        val ENABLE = SupportPreferencesMutation(enabled = true)
        val DISABLE = SupportPreferencesMutation(enabled = false)
    }
}
