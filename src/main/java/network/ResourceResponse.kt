package network

/**
 * A response whose body the app reads as raw data rather than JSON; for ResourceResponse<ByteArray>
 * protobuf.ProtobufConverterFactory hands over the body's bytes.
 */
class ResourceResponse<T>(val data: T)
