package user

/**
 * The user a log or event is reported for: id, name and email, plus any other properties kept as
 * they came.
 */
data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val extras: Map<String, Any?> = emptyMap(),
) {
    companion object {
        /** Keys read into the named fields, so never kept among the extras. */
        val RESERVED_PROPERTIES = arrayOf("id", "name", "email")
    }
}
