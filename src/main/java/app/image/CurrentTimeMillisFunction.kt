/*
 * Exposes the system clock as a () -> Long function value.
 */
package app.image

object CurrentTimeMillisFunction : () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()
}
