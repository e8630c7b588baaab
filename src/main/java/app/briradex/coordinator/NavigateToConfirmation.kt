/*
 * Confirmation navigation action; the public constructor takes its arguments in reverse order and
 * forwards them to the private primary one.
 */
package app.briradex.coordinator

data class NavigateToConfirmation private constructor(
  val isUsingTelvoZo: Boolean,
  val requestValue: Int,
  val nextPayDay: String
) : AdvanceAction {
  constructor(nextPayDay: String, requestValue: Int, isUsingTelvoZo: Boolean) :
    this(isUsingTelvoZo, requestValue, nextPayDay)
}
