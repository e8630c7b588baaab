package app.flow;

/** Marker interface. */
public interface FlowEvent {}
