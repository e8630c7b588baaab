package app.flow;

/** Marker interface. */
public interface FlowStep {}
