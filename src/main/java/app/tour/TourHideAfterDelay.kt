/*
 * Awaits eo.y_2.k(200L), then passes state to R0.u_2.b; if the first call throws, the second never
 * runs.
 */
package app.tour

class TourHideAfterDelay(val state: R0.u_2) {
    suspend fun hideAfterDelay() {
        eo.y_2.k(200L)
        R0.u_2.b(state)
    }
}
