/*
 * Returns the shared SchedulerDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class SchedulerDtoCompanion {
  public final vo.b_2 serializer() {
    return SchedulerDtoSerializer.INSTANCE;
  }
}
