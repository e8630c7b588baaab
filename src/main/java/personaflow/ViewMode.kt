package personaflow

/**
 * Which Persona page a KYC flow opens: the standard inquiry, or the page asking for additional
 * documents.
 */
enum class ViewMode {
    STANDARD,
    ADDITIONAL_DOCUMENTATION,
}
