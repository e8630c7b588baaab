/*
 * Retrofit Converter.Factory whose behavior is fixed by kind at construction, so instances with
 * different kinds cover different body types. For responses, kind 0 handles a ResourceResponse
 * around a byte array, and 1 delegates to the first registered factory. Kind 2 unwraps Optional<T>
 * through the whole chain, and any other kind parses protobuf MessageLite classes. For requests, 1
 * delegates the same way, 3 writes MessageLite as application/x-protobuf, and other kinds return
 * the base result. A kind 3 instance therefore both parses and writes messages. A null return lets
 * Retrofit try the next factory.
 */
package protobuf

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import converters.ByteArrayConverter
import network.ResourceResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional

class ProtobufConverterFactory(val kind: Int) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return when (kind) {
            0 -> {
                // Check if it's a ResourceResponse<T> and T is a byte array
                if (com.squareup.moshi.Types.getRawType(type) == ResourceResponse::class.java && type is ParameterizedType) {
                    val wrappedType: Type = type.actualTypeArguments.first()
                    val wrappedClass: Class<*> = com.squareup.moshi.Types.getRawType(wrappedType)
                    // Byte::class.java is the primitive byte class, so this matches only
                    // ByteArray. Array<Byte> or any other argument falls through to null.
                    if (wrappedClass.isArray && wrappedClass.componentType == Byte::class.java) {
                        return ByteArrayConverter(8)
                    }
                }
                null
            }
            // Retrofit's own built-in converters (ResponseBody, streaming, Void, Unit), which every
            // Retrofit holds first in converterFactories().
            1 -> retrofit.converterFactories()[0].responseBodyConverter(type, annotations, retrofit)
            2 -> if (getRawType(type) != Optional::class.java) {
                null
            } else {
                // This searches every registered factory. For example, Optional<User> finds
                // whichever converter handles User, and Retrofit throws IllegalArgumentException
                // if none does.
                val inner: Converter<ResponseBody, Any> =
                    retrofit.responseBodyConverter(getParameterUpperBound(0, type as ParameterizedType), annotations)
                // A null conversion becomes Optional.empty() instead of a null value.
                Converter<ResponseBody, Optional<Any>> { body -> Optional.ofNullable(inner.convert(body)) }
            }
            else -> {
                // ProtoBuf stuff
                if (type is Class<*> && MessageLite::class.java.isAssignableFrom(type)) {
                    val parser: Parser<*> = try {
                        type.getDeclaredMethod("parser").invoke(null) as Parser<*>
                    } catch (e: InvocationTargetException) {
                        // This catch must come first, because InvocationTargetException is a
                        // ReflectiveOperationException and would otherwise reach the PARSER
                        // fallback.
                        throw RuntimeException(e.cause)
                    } catch (e: ReflectiveOperationException) {
                        // No usable parser() method: fall back to the PARSER field
                        try {
                            type.getDeclaredField("PARSER").get(null) as Parser<*>
                        } catch (e1: ReflectiveOperationException) {
                            throw IllegalArgumentException(
                                "Found a protobuf message but " + type.name
                                        + " had no parser() method or PARSER field.", e1
                            )
                        }
                    }
                    // use closes the body after parsing, even when parseFrom throws.
                    Converter<ResponseBody, Any> { body -> body.use { parser.parseFrom(it.byteStream()) } }
                } else {
                    null
                }
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Kinds 0 and 2 have no request handling and get the base Converter.Factory result, which
        // is null.
        return when (kind) {
            1 -> retrofit.converterFactories()[0].requestBodyConverter(type, annotations, methodAnnotations, retrofit)
            3 -> if (type !is Class<*> || !MessageLite::class.java.isAssignableFrom(type))
                null
            else
                Converter<MessageLite, RequestBody> { it.toByteArray().toRequestBody("application/x-protobuf".toMediaType()) }
            else -> super.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
        }
    }
}
