package app.statements.ui

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import user.UserInfo

/**
 * Reads the known user fields; every other key that is not reserved is kept as an extra property.
 */
@Throws(JsonParseException::class)
fun JsonObject.parseUserInfo(): UserInfo =
    try {
        // Missing keys yield null fields. Extras keep every non-reserved key in its original
        // order.
        UserInfo(
            id = get("id")?.asString,
            name = get("name")?.asString,
            email = get("email")?.asString,
            extras =
            entrySet().filter { it.key !in UserInfo.RESERVED_PROPERTIES }.associate { it.key to it.value }
        )
    } catch (e: IllegalStateException) {
        // Gson accessors throw these three exceptions on wrongly typed or absent values. Each is
        // rethrown as JsonParseException so callers only need to catch one type.
        throw JsonParseException("Unable to parse json into type UserInfo", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type UserInfo", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type UserInfo", e)
    }
