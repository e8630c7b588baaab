/*
 * Returns the shared TriggerDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class TriggerDtoCompanion {
  public final vo.b_2 serializer() {
    return TriggerDtoSerializer.INSTANCE;
  }
}
