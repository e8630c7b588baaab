package app.session3

/**
 * The outcome of a call to the payment server: a success carrying the raw response data
 * ([SuccessResult]) or a failure carrying the server's error ([ResponseHolder]).
 */
sealed class ApiResult
