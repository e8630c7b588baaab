/*
 * Returns the shared RestRetryPolicyDtoSerializer instance as a raw KSerializer.
 */
package dto;

public final class ConversationDtoCompanion {
  public final kotlinx.serialization.KSerializer serializer() {
    return RestRetryPolicyDtoSerializer.INSTANCE;
  }
}
