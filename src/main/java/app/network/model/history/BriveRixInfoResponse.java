/*
 * Gson-mapped reply whose data key holds a BriveRixInfo: the pool's address, balance, counts and
 * reward estimate, a PoolInfo of pool settings, and a ParticipantInfo of a participant's amounts
 * and stakes. Status and error come from BaseTonResponse. Only ParticipantInfo overrides equals,
 * hashCode and toString.
 */
package app.network.model.history;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BriveRixInfoResponse extends BaseTonResponse {

    /**
     * Null, not an empty object, when the reply has no data key, so check isSuccess first.
     */
    @SerializedName("data")
    private BriveRixInfo data;

    public final BriveRixInfo getData() {
        return this.data;
    }

    /**
     * Several fields are renamed from their JSON keys: briveRixAddress becomes poolAddress,
     * briveRixInfo becomes poolInfo and briveRixBalance becomes balance. Search by the annotation
     * text when matching the wire format.
     */
    public static final class BriveRixInfo {

        @SerializedName("briveRixAddress")
        private String poolAddress;

        @SerializedName("briveRixInfo")
        private PoolInfo poolInfo;

        @SerializedName("participantInfo")
        private ParticipantInfo participantInfo;

        /**
         * Arrives as a string with no numeric type applied, so parse it before doing arithmetic.
         */
        @SerializedName("briveRixBalance")
        private String balance;

        /**
         * Boxed Double, so a missing key yields null, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("estimatedAnnualReward")
        private Double estimatedAnnualReward;

        /**
         * participantsCount and roundsLast are boxed Longs and can be null in the same way.
         */
        @SerializedName("participantsCount")
        private Long participantsCount;

        @SerializedName("roundsLast")
        private Long roundsLast;

        @SerializedName("boc")
        private String boc;

        /**
         * Nullable like the counts above, and the raw number is stored without any conversion.
         */
        @SerializedName("lockTime")
        private Long lockTime;

        public final String getPoolAddress() {
            return this.poolAddress;
        }

        public final String getBalance() {
            return this.balance;
        }

        public final PoolInfo getPoolInfo() {
            return this.poolInfo;
        }

        public final Double getEstimatedAnnualReward() {
            return this.estimatedAnnualReward;
        }

        public final Long getLockTime() {
            return this.lockTime;
        }

        public final ParticipantInfo getParticipantInfo() {
            return this.participantInfo;
        }

        public final Long getParticipantsCount() {
            return this.participantsCount;
        }

        public final Long getRoundsLast() {
            return this.roundsLast;
        }

        /**
         * Like BriveRixInfo, this compares by identity. poolClosed is a boxed Boolean, so test it
         * against null before using it in a condition.
         */
        public static final class PoolInfo {

            @SerializedName("poolClosed")
            private Boolean poolClosed;

            /**
             * minStake, the two reward fractions, balanceThreshold and the three fees below are
             * all kept as strings. Convert them, for example with BigDecimal, before comparing or
             * computing.
             */
            @SerializedName("minStake")
            private String minStake;

            @SerializedName("validatorAssurance")
            private String validatorAssurance;

            @SerializedName("participantRewardFraction")
            private String participantRewardFraction;

            @SerializedName("validatorRewardFraction")
            private String validatorRewardFraction;

            @SerializedName("balanceThreshold")
            private String balanceThreshold;

            @SerializedName("validatorWallet")
            private String validatorWallet;

            /**
             * Parsed from a JSON array of strings, and null when the key is absent.
             */
            @SerializedName("proxies")
            private List<String> proxies;

            @SerializedName("stakeFee")
            private String stakeFee;

            @SerializedName("retOrReinvFee")
            private String retOrReinvFee;

            @SerializedName("proxyFee")
            private String proxyFee;

            public final String getBalanceThreshold() {
                return this.balanceThreshold;
            }

            public final String getMinStake() {
                return this.minStake;
            }

            public final String getParticipantRewardFraction() {
                return this.participantRewardFraction;
            }

            public final Boolean getPoolClosed() {
                return this.poolClosed;
            }

            public final String getProxyFee() {
                return this.proxyFee;
            }

            public final String getRetOrReinvFee() {
                return this.retOrReinvFee;
            }

            public final String getStakeFee() {
                return this.stakeFee;
            }

            public final String getValidatorAssurance() {
                return this.validatorAssurance;
            }

            public final String getValidatorRewardFraction() {
                return this.validatorRewardFraction;
            }

            public final String getValidatorWallet() {
                return this.validatorWallet;
            }
        }

        public static final class ParticipantInfo {

            /**
             * total, withdrawValue and reward are strings, so convert them before doing
             * arithmetic.
             */
            @SerializedName("total")
            private String total;

            @SerializedName("withdrawValue")
            private String withdrawValue;

            /**
             * Boxed Boolean, so test it for null before using it in a condition.
             */
            @SerializedName("reinvest")
            private Boolean reinvest;

            @SerializedName("reward")
            private String reward;

            /**
             * Declared as HashMap, so Gson builds a HashMap from the JSON object. getStakes
             * returns this same map, so changes made through it alter this object and its
             * hashCode.
             */
            @SerializedName("stakes")
            private HashMap<String, String> stakes;

            /**
             * vestings and locks are typed Object, so Gson fills them with generic maps, lists,
             * strings or numbers. equals and hashCode then rely on those values' own equality and
             * hashing.
             */
            @SerializedName("vestings")
            private Object vestings;

            @SerializedName("locks")
            private Object locks;

            @SerializedName("vestingDonor")
            private String vestingDonor;

            @SerializedName("lockDonor")
            private String lockDonor;

            public final Boolean getReinvest() {
                return this.reinvest;
            }

            public final String getReward() {
                return this.reward;
            }

            public final HashMap<String, String> getStakes() {
                return this.stakes;
            }

            public final String getTotal() {
                return this.total;
            }

            public final String getWithdrawValue() {
                return this.withdrawValue;
            }

            /**
             * Returns true at once for the same instance and false for null or any other type.
             * Otherwise all nine fields, including the stakes map and the two Object fields, must
             * pass j.a pairwise.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof ParticipantInfo) {
                        ParticipantInfo participantInfo = (ParticipantInfo) obj;
                        if (j.a(this.total, participantInfo.total) && j.a(this.withdrawValue, participantInfo.withdrawValue) && j.a(this.reinvest, participantInfo.reinvest) && j.a(this.reward, participantInfo.reward) && j.a(this.stakes, participantInfo.stakes) && j.a(this.vestings, participantInfo.vestings) && j.a(this.locks, participantInfo.locks) && j.a(this.vestingDonor, participantInfo.vestingDonor) && j.a(this.lockDonor, participantInfo.lockDonor)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Uses the same 31-based fold in field order as equals, with 0 for null. With only
             * vestingDonor set to "a" (hash 97), hashCode8 is 97 * 31 = 3007 and the result is
             * 3007; with every field null it is 0. Keep this and equals covering the same fields.
             */
            @Override
            public int hashCode() {
                String str = this.total;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                String str2 = this.withdrawValue;
                int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
                Boolean bool = this.reinvest;
                int hashCode3 = (hashCode2 + (bool != null ? bool.hashCode() : 0)) * 31;
                String str3 = this.reward;
                int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
                HashMap<String, String> hashMap = this.stakes;
                int hashCode5 = (hashCode4 + (hashMap != null ? hashMap.hashCode() : 0)) * 31;
                Object obj = this.vestings;
                int hashCode6 = (hashCode5 + (obj != null ? obj.hashCode() : 0)) * 31;
                Object obj2 = this.locks;
                int hashCode7 = (hashCode6 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
                String str4 = this.vestingDonor;
                int hashCode8 = (hashCode7 + (str4 != null ? str4.hashCode() : 0)) * 31;
                String str5 = this.lockDonor;
                return hashCode8 + (str5 != null ? str5.hashCode() : 0);
            }

            /**
             * Lists every field under its JSON key name, including the stakes map and the raw
             * vestings and locks values.
             */
            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("ParticipantInfo(total=");
                sb.append(this.total);
                sb.append(", withdrawValue=");
                sb.append(this.withdrawValue);
                sb.append(", reinvest=");
                sb.append(this.reinvest);
                sb.append(", reward=");
                sb.append(this.reward);
                sb.append(", stakes=");
                sb.append(this.stakes);
                sb.append(", vestings=");
                sb.append(this.vestings);
                sb.append(", locks=");
                sb.append(this.locks);
                sb.append(", vestingDonor=");
                sb.append(this.vestingDonor);
                sb.append(", lockDonor=");
                sb.append(this.lockDonor);
                sb.append(")");
                return sb.toString();
            }
        }
    }
}
