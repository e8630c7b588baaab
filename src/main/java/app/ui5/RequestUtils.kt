/*
 * Builds an HTTP Authorization header value from a Session's authentication type, and binds an
 * array of Kotlin values to a SQLite program's positional parameters. The two functions share no
 * state and can be called in any order.
 */
package app.ui5

import androidx.sqlite.db.SupportSQLiteProgram

import domain.BasicAuth
import domain.BearerAuth
import domain.Session

import okio.ByteString.Companion.toByteString

import java.nio.charset.StandardCharsets

object RequestUtils {
    const val DEFAULT_FLAGS = 0

    /**
     * A bearer token is used as is. Basic credentials join userId and password with a colon and
     * Base64-encode the bytes, so user "ann" with password "pw" gives "Basic YW5uOnB3".
     */
    fun authorizationHeader(credentials: Session): String {
        val authentication = credentials.authenticationType()
        if (authentication is BearerAuth) {
            return "Bearer ${authentication.token}"
        }
        // Any authentication type other than bearer or basic yields an empty string instead of a
        // header value.
        if (authentication !is BasicAuth) {
            return ""
        }

        val basic = authentication
        // Characters outside ISO-8859-1 cannot be encoded and are replaced with '?' before Base64
        // encoding.
        val encodedAuth = "${credentials.userId}:${basic.password}"
            .toByteArray(StandardCharsets.ISO_8859_1)
            .toByteString()
            .base64()

        return "Basic $encodedAuth"
    }

    /**
     * A null array binds nothing. Integral types and Boolean bind as long, and Float and Double
     * bind as double. Any other type throws IllegalArgumentException naming its 1-based index.
     */
    fun bindArguments(statement: SupportSQLiteProgram, objArr: kotlin.Array<Any?>?) {
        if (objArr != null) {
            var size = objArr.size
            var position = 0

            // Bind indices are 1-based, so the position is advanced before binding.
            while (position < size) {
                val obj = objArr[position++]

                if (obj == null) {
                    statement.bindNull(position)
                } else if (obj is ByteArray) {
                    statement.bindBlob(position, obj)
                } else if (obj is Float) {
                    // Widening keeps the float's binary value, so 0.1f binds as
                    // 0.10000000149011612.
                    val value = obj as Float
                    statement.bindDouble(position, value.toDouble())
                } else if (obj is Double) {
                    val value = obj as Double
                    statement.bindDouble(position, value.toDouble())
                } else if (obj is Long) {
                    val value = obj as Long
                    statement.bindLong(position, value.toLong())
                } else if (obj is Int) {
                    val value = obj as Int
                    statement.bindLong(position, value.toLong())
                } else if (obj is Short) {
                    val value = obj as Short
                    statement.bindLong(position, value.toLong())
                } else if (obj is Byte) {
                    val value = obj as Byte
                    statement.bindLong(position, value.toLong())
                } else if (obj is String) {
                    val value = obj as String
                    statement.bindString(position, value)
                } else {
                    if (obj !is Boolean) {
                        throw IllegalArgumentException(
                            "Cannot bind $obj at index $position Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }

                    val value = obj as Boolean
                    // Boolean is stored as an integer, 1 for true and 0 for false.
                    statement.bindLong(position, if (value) 1L else 0L)
                }
            }
        }
    }
}
