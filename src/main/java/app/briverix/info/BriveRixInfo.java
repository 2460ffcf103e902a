/*
 * Holds one record of string-valued settings and amounts, two long times and an optional
 * Participant that carries one member's totals, reward, stakes map and vesting and lock data.
 * Values enter only through the constructor and are read straight from the public final fields.
 * Nothing is parsed, so every amount stays the string the caller passed. Only Participant defines
 * equals, hashCode and toString, so two BriveRixInfo objects compare by reference while two
 * Participants compare field by field.
 */
package app.briverix.info;

import java.util.HashMap;

import common.util.text.helpers.LayoutInflaterHelper;
import r0.s.c.j;

public final class BriveRixInfo {

  public final String address;
  public final boolean enabled;
  public final String minStake;
  public final String validatorAssurance;
  public final String validatorRewardFraction;
  public final String balanceThreshold;
  public final String validatorWallet;
  public final String stakeFee;
  /**
   * This is the one object-typed constructor argument stored without a j.e call, so it holds
   * whatever the caller passed.
   */
  public final BriveRixInfo.Participant participant;

  public final String poolName;
  public final String estimatedAnnualReward;
  /**
   * startTime and endTime are stored as given; the constructor does not check their order.
   */
  public final long startTime;
  public final long endTime;

  public final String briveRixBalance;
  public final String lockTime;

  public BriveRixInfo(String briveRixAddress, boolean enabled, String minStake, String validatorAssurance,
    String participantRewardFraction, String validatorRewardFraction, String balanceThreshold,
    String validatorWallet, String stakeFee, String retOrReinvFee, String proxyFee,
    BriveRixInfo.Participant participant, String poolName, String estimatedAnnualReward, long startTime,
    long endTime, String briveRixBalance, String lockTime) {
    // j.e is called with every String parameter and its name before any field is set; the
    // primitives and participant bypass these calls.
    j.e(briveRixAddress, "briveRixAddress");
    j.e(minStake, "minStake");
    j.e(validatorAssurance, "validatorAssurance");
    j.e(participantRewardFraction, "participantRewardFraction");
    j.e(validatorRewardFraction, "validatorRewardFraction");
    j.e(balanceThreshold, "balanceThreshold");
    j.e(validatorWallet, "validatorWallet");
    j.e(stakeFee, "stakeFee");
    j.e(retOrReinvFee, "retOrReinvFee");
    j.e(proxyFee, "proxyFee");
    j.e(poolName, "poolName");
    j.e(estimatedAnnualReward, "estimatedAnnualReward");
    j.e(briveRixBalance, "briveRixBalance");
    j.e(lockTime, "lockTime");
    this.address = briveRixAddress;
    this.enabled = enabled;
    this.minStake = minStake;
    this.validatorAssurance = validatorAssurance;
    this.validatorRewardFraction = validatorRewardFraction;
    this.balanceThreshold = balanceThreshold;
    this.validatorWallet = validatorWallet;
    this.stakeFee = stakeFee;
    this.participant = participant;

    this.poolName = poolName;
    this.estimatedAnnualReward = estimatedAnnualReward;
    this.startTime = startTime;
    this.endTime = endTime;

    this.briveRixBalance = briveRixBalance;
    this.lockTime = lockTime;
  }

  /**
   * A value type whose equals, hashCode and toString cover all nine fields, in declaration order.
   */
  public final static class Participant {
    public final String total;
    public final String withdrawValue;
    public final boolean reinvest;
    public final String reward;
    public final HashMap<String, String> stakes;
    /**
     * vestings and locks are typed Object, so equals, hashCode and toString depend on the runtime
     * type the caller stores here.
     */
    public final Object vestings;
    public final Object locks;
    public final String vestingDonor;
    public final String lockDonor;

    public Participant(String total, String withdrawValue, boolean reinvest, String reward,
      HashMap<String, String> stakes, Object vestings, Object locks, String vestingDonor,
      String lockDonor) {
      j.e(total, "total");
      j.e(withdrawValue, "withdrawValue");
      j.e(reward, "reward");
      j.e(stakes, "stakes");
      this.total = total;
      this.withdrawValue = withdrawValue;
      this.reinvest = reinvest;
      this.reward = reward;
      this.stakes = stakes;
      this.vestings = vestings;
      this.locks = locks;
      this.vestingDonor = vestingDonor;
      this.lockDonor = lockDonor;
    }

    @Override
    public boolean equals(Object other) {
      // The same reference returns true at once; null or any other type fails the instanceof test
      // and returns false.
      if (this != other) {
        if (!(other instanceof BriveRixInfo.Participant))
          return false;
        // reinvest is a primitive and is compared with !=, while the other eight fields go through
        // j.a. The first mismatch returns false.
        if (!j.a(this.total, ((BriveRixInfo.Participant)other).total) || !j.a(this.withdrawValue, ((BriveRixInfo.Participant)other).withdrawValue) || this.reinvest != ((BriveRixInfo.Participant)other).reinvest || !j.a(this.reward, ((BriveRixInfo.Participant)other).reward) || !j.a(this.stakes, ((BriveRixInfo.Participant)other).stakes) || !j.a(this.vestings, ((BriveRixInfo.Participant)other).vestings) || !j.a(this.locks, ((BriveRixInfo.Participant)other).locks) || !j.a(this.vestingDonor, ((BriveRixInfo.Participant)other).vestingDonor) || !j.a(this.lockDonor, ((BriveRixInfo.Participant)other).lockDonor))
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the same nine fields with a multiplier of 31, and null fields add 0. Example: every
      // object field null and reinvest true gives 31 after reinvest, then five more
      // multiplications by 31, ending at 887503681.
      int result = (this.total != null ? this.total.hashCode() : 0) * 31;
      result = (result + (this.withdrawValue != null ? this.withdrawValue.hashCode() : 0)) * 31;
      result = (result + (this.reinvest ? 1 : 0)) * 31;
      result = (result + (this.reward != null ? this.reward.hashCode() : 0)) * 31;
      result = (result + (this.stakes != null ? this.stakes.hashCode() : 0)) * 31;
      result = (result + (this.vestings != null ? this.vestings.hashCode() : 0)) * 31;
      result = (result + (this.locks != null ? this.locks.hashCode() : 0)) * 31;
      result = (result + (this.vestingDonor != null ? this.vestingDonor.hashCode() : 0)) * 31;
      return result + (this.lockDonor != null ? this.lockDonor.hashCode() : 0);
    }

    @Override
    public String toString() {
      // Starts from the builder LayoutInflaterHelper.newStringBuilder returns for the prefix, then
      // appends each label and value in field order.
      StringBuilder stringBuilder = LayoutInflaterHelper.newStringBuilder("Participant(total=");
      stringBuilder.append(this.total);
      stringBuilder.append(", withdrawValue=");
      stringBuilder.append(this.withdrawValue);
      stringBuilder.append(", reinvest=");
      stringBuilder.append(this.reinvest);
      stringBuilder.append(", reward=");
      stringBuilder.append(this.reward);
      stringBuilder.append(", stakes=");
      stringBuilder.append(this.stakes);
      stringBuilder.append(", vestings=");
      stringBuilder.append(this.vestings);
      stringBuilder.append(", locks=");
      stringBuilder.append(this.locks);
      stringBuilder.append(", vestingDonor=");
      stringBuilder.append(this.vestingDonor);
      stringBuilder.append(", lockDonor=");
      stringBuilder.append(this.lockDonor);
      stringBuilder.append(")");
      return stringBuilder.toString();
    }
  }
}
