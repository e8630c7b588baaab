/*
 * Member-less final type that only implements events.FlowListener.
 */
package app.statements.flow;

public final class StatementsOutputSink implements events.FlowListener {
}
