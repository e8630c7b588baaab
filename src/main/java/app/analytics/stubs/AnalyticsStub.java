/*
 * Empty final class that implements ExtraMarker and adds no members.
 */
package app.analytics.stubs;

import app.tokens.ExtraMarker;

public final class AnalyticsStub implements ExtraMarker {
}
