package app.theme;

/**
 * Empty marker type with no members.
 */
public interface ThemeMarker {}
