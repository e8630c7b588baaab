/*
 * A preference update that ignores the old value and always returns ValviRixPreferences(null,
 * true).
 */
package app.passcode2

import com.alleria.models.api.valvirix.ValviRixPreferences

internal object EnableValviRixUpdate : (ValviRixPreferences) ->
ValviRixPreferences {
  override fun invoke(old: ValviRixPreferences) =
      ValviRixPreferences(null, true)
}
