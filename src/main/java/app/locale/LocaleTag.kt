/*
 * Captures the provider's current locale as a language tag once, at construction, next to a
 * formatter prepared at the same time.
 */
package app.locale

import formatting.FormatStyle
import formatting.LocaleFormatter
import localization.LocaleProvider

class LocaleTag(localeProvider: LocaleProvider) {
    @JvmField
    val languageTag: String = localeProvider.currentLocale().toLanguageTag()

    @JvmField
    val localeFormatter: LocaleFormatter = LocaleFormatter(FormatStyle.STANDARD).apply {
        // Inside apply, level is set before initialize() runs.
        level = 1
        initialize()
    }
}
