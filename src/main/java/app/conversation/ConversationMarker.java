/*
 * Empty interface that declares no members for implementers to provide.
 */
package app.conversation;

public interface ConversationMarker {
}
