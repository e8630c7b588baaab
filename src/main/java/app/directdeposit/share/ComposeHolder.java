/*
 * Final class with no members beyond its implicit default constructor.
 */
package app.directdeposit.share;

public final class ComposeHolder {}
