/*
 * Returns the shared InboxDtoSerializer instance, typed as vo.b_2.
 */
package dto;

public final class InboxDtoCompanion {
  public final vo.b_2 serializer() {
    return InboxDtoSerializer.INSTANCE;
  }
}
