/*
 * Empty marker interface that declares no members.
 */
package app.markers;

public interface Tagged {}
