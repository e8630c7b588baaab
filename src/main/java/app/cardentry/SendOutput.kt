/*
 * Card command that wraps a single CardRequest as its output.
 */
package app.cardentry

public data class SendOutput(val output: CardRequest) : CardCommand
