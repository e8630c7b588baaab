/*
 * Event carrying an entered card number; EffectHandler passes it to submitCard.
 */
package app.valsavex.navigation

data class ConnectCard(val cardNumber: String) : ValsaVexCoordinatorEvent
