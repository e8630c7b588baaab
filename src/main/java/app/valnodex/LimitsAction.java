/*
 * Memberless type implemented by AdjustDailyLimitClick and AllowWithdrawalToggle.
 */
package app.valnodex;

public interface LimitsAction {
}
