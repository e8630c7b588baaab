package app.account.selmezo

/**
 * The two index lists let the cursor and selection move between the original text and the
 * formatted text in both directions.
 */
data class Transformation(
    val formatted: String?,

    // For each index in the original text, the matching index in the formatted text.
    val originalToTransformed: ArrayList<Int>,

    // For each index in the formatted text, the matching index in the original text.
    val transformedToOriginal: ArrayList<Int>,
)
