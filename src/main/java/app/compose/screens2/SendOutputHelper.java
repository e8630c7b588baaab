package app.compose.screens2;

/**
 * Empty final class with no members or behaviour of its own.
 */
public final class SendOutputHelper {
}
