package app.statements.ui

/**
 * "This value only when the flag is set": each member gives [value] when the flag is true and null
 * otherwise (a null flag counts as false), so a hidden action passes no handler and an absent
 * field no text. The names are the callers' own.
 */
object ArgumentParser {

    @JvmStatic
    fun <T> valueIf(condition: Boolean?, value: T): T? = if (condition == true) value else null

    @JvmStatic
    fun <T> onlyIf(condition: Boolean?, value: T): T? = valueIf(condition, value)

    @JvmStatic
    fun <T> parse(condition: Boolean?, value: T): T? = valueIf(condition, value)

    @JvmStatic
    fun <T> selectAction(condition: Boolean?, action: T): T? = valueIf(condition, action)

    @JvmStatic
    fun <T> animationFor(condition: Boolean?, animation: T): T? = valueIf(condition, animation)
}
