/*
 * Returns the shared TeamDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class TeamDtoCompanion {
  public final vo.b_2 serializer() {
    return TeamDtoSerializer.INSTANCE;
  }
}
