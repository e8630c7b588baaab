/*
 * Navigation event that wraps an EwaMainOutput, such as the help or transactions output.
 */
package com.alleria.ewa.core.impl.main

data class SendOutput(
  val output: EwaMainOutput,
) : NavigationEvent
