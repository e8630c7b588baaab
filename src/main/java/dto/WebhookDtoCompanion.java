/*
 * Returns the shared WebhookDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class WebhookDtoCompanion {
  public final vo.b_2 serializer() {
    return WebhookDtoSerializer.INSTANCE;
  }
}
