package dto;

/**
 * Returns the retry-policy serializer singleton, not one named after this companion.
 */
public final class ConversationDtoCompanion {
  public final vo.b_2 serializer() {
    return RestRetryPolicyDtoSerializer.INSTANCE;
  }
}
