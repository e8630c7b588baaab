package networking.either

/**
 * Marks a service method; EitherCallAdapterFactory reads it from the method's annotations and
 * hands it to the EitherCallAdapter it builds.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class FakeErrorInfo
