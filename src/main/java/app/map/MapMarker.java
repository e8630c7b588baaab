package app.map;

/**
 * Empty interface with no members; it acts only as a type tag.
 */
public interface MapMarker {}
