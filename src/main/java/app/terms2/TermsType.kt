package app.terms2

/**
 * Which terms flow a terms screen belongs to; each has its own page-view event.
 */
enum class TermsType {
    ACCOUNT,
    PREMIER,
    ESSENTIAL,
    ESSENTIAL_TO_PREMIER,
    BACKFILL,
}
