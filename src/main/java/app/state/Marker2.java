package app.state;

/**
 * Empty interface declaring no methods, constants or nested types.
 */
public interface Marker2 {}
