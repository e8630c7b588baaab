/*
 * Returns the shared WidgetDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class WidgetDtoCompanion {
  public final vo.b_2 serializer() {
    return WidgetDtoSerializer.INSTANCE;
  }
}
