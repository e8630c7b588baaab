package dto;

/**
 * Gives access to the shared serializer singleton for RetryIntervalDto.
 */
public final class RetryIntervalDtoCompanion {
  public final vo.b_2 serializer() {
    return RetryIntervalDtoSerializer.INSTANCE;
  }
}
