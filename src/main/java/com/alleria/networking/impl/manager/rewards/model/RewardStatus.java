/*
 * Lists the five states a reward can be in, with no behaviour.
 */
package com.alleria.networking.impl.manager.rewards.model;

public enum RewardStatus {
  PENDING,
  PAID,
  WITHDRAWN,
  REJECTED,
  APPROVED,
}
