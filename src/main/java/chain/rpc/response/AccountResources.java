/*
 * Holds one account's resource report as Gson maps it from snake_case JSON keys. It covers the
 * liquid balance, the CPU and network limits, RAM quota and usage, and the self-delegated and
 * total stake records. The outer class has only getters and computes or validates nothing. Each of
 * the four nested value types has its own equals, hashCode and toString covering all of its
 * fields, so two parsed records can be compared by value. Object fields stay null when their key
 * is absent, and primitive fields keep 0.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AccountResources {
    /**
     * Kept as the raw JSON text. Nothing here turns it into a number or an amount, so callers must
     * parse it themselves.
     */
    @Expose
    @SerializedName("core_liquid_balance")
    private String coreLiquidBalance;

    /**
     * Null when the key is missing or is JSON null. Callers must check it before they read used,
     * available or max.
     */
    @Expose
    @SerializedName("cpu_limit")
    private CpuLimit cpuLimit;

    /**
     * A primitive long, so a missing key and an explicit zero both read back as 0.
     */
    @Expose
    @SerializedName("cpu_weight")
    private long cpuWeight;

    @Expose
    @SerializedName("net_limit")
    private NetLimit netLimit;

    @Expose
    @SerializedName("net_weight")
    private long netWeight;

    /**
     * Like the other long fields, an absent key gives 0. A ramQuota of 0 does not by itself show
     * that the node sent a quota.
     */
    @Expose
    @SerializedName("ram_quota")
    private long ramQuota;

    @Expose
    @SerializedName("ram_usage")
    private long ramUsage;

    /**
     * Null when the key is missing or is JSON null. Unlike totalResources, its weights are text,
     * not numbers.
     */
    @Expose
    @SerializedName("self_delegated_bandwidth")
    private SelfDelegatedBandwidth selfDelegatedBandwidth;

    @Expose
    @SerializedName("total_resources")
    private TotalResources totalResources;

    @Expose
    @SerializedName("account_name")
    private String accountName;

    public final String getCoreLiquidBalance() {
        return this.coreLiquidBalance;
    }

    public final CpuLimit getCpuLimit() {
        return this.cpuLimit;
    }

    public final NetLimit getNetLimit() {
        return this.netLimit;
    }

    public final long getRamQuota() {
        return this.ramQuota;
    }

    public final long getRamUsage() {
        return this.ramUsage;
    }

    public final SelfDelegatedBandwidth getSelfDelegatedBandwidth() {
        return this.selfDelegatedBandwidth;
    }

    public final TotalResources getTotalResources() {
        return this.totalResources;
    }

    /**
     * Usage figures for one resource: used, available and max. All three are longs, and a missing
     * key leaves 0.
     */
    public static final class CpuLimit {
        @Expose
        @SerializedName("available")
        private long available;

        @Expose
        @SerializedName("max")
        private long max;

        @Expose
        @SerializedName("used")
        private long used;

        public final long getAvailable() {
            return this.available;
        }

        public final long getMax() {
            return this.max;
        }

        public final long getUsed() {
            return this.used;
        }

        /**
         * Returns true at once when both references are the same object. Otherwise the other
         * object must be a CpuLimit, and used, available and max must all match exactly. A null
         * argument fails the instanceof test and returns false.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CpuLimit) {
                    CpuLimit cpuLimit = (CpuLimit) other;
                    if (this.used == cpuLimit.used && this.available == cpuLimit.available && this.max == cpuLimit.max) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Standard 31-multiplier polynomial over used, available and max, in that order, so
         * objects that are equal hash alike. Example: used=5, available=3, max=8 gives
         * ((0·31+5)·31+3)·31+8 = (158)·31+8 = 4906.
         */
        public int hashCode() {
            long used = this.used;
            long available = this.available;
            long max = this.max;
            // Each long is folded to an int by XOR-ing its high 32 bits into its low 32 bits, the
            // same folding Long.hashCode uses. Values under 2^32 therefore keep their own low
            // bits.
            return (((((0 * 31) + ((int) (used ^ (used >>> 32)))) * 31) + ((int) (available ^ (available >>> 32)))) * 31) + ((int) (max ^ (max >>> 32)));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CpuLimit(used=");
            sb.append(this.used);
            sb.append(", available=");
            sb.append(this.available);
            sb.append(", max=");
            return sb.append(this.max).append(")").toString();
        }
    }

    /**
     * Same shape and equality rules as CpuLimit, but a separate type. A NetLimit never equals a
     * CpuLimit that holds the same three numbers, because the instanceof check fails.
     */
    public static final class NetLimit {
        @Expose
        @SerializedName("available")
        private long available;

        @Expose
        @SerializedName("max")
        private long max;

        @Expose
        @SerializedName("used")
        private long used;

        public final long getAvailable() {
            return this.available;
        }

        public final long getMax() {
            return this.max;
        }

        public final long getUsed() {
            return this.used;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof NetLimit) {
                    NetLimit netLimit = (NetLimit) other;
                    if (this.used == netLimit.used && this.available == netLimit.available && this.max == netLimit.max) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            long used = this.used;
            long available = this.available;
            long max = this.max;
            return (((((0 * 31) + ((int) (used ^ (used >>> 32)))) * 31) + ((int) (available ^ (available >>> 32)))) * 31) + ((int) (max ^ (max >>> 32)));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NetLimit(used=");
            sb.append(this.used);
            sb.append(", available=");
            sb.append(this.available);
            sb.append(", max=");
            return sb.append(this.max).append(")").toString();
        }
    }

    /**
     * One stake record: the delegating account, the receiving account, and the CPU and network
     * weights. All four are strings taken as they appear in the JSON.
     */
    public static final class SelfDelegatedBandwidth {
        @Expose
        @SerializedName("cpu_weight")
        private String cpuWeight;

        @Expose
        @SerializedName("from")
        private String fromAccount;

        @Expose
        @SerializedName("net_weight")
        private String netWeight;

        @Expose
        @SerializedName("to")
        private String toAccount;

        public final String getCpuWeight() {
            return this.cpuWeight;
        }

        public final String getNetWeight() {
            return this.netWeight;
        }

        /**
         * Compares fromAccount, toAccount, netWeight and cpuWeight with Intrinsics.areEqual. Two
         * nulls count as equal; otherwise the strings must match exactly.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SelfDelegatedBandwidth) {
                    SelfDelegatedBandwidth selfDelegatedBandwidth = (SelfDelegatedBandwidth) other;
                    if (Intrinsics.areEqual(this.fromAccount, selfDelegatedBandwidth.fromAccount) && Intrinsics.areEqual(this.toAccount, selfDelegatedBandwidth.toAccount) && Intrinsics.areEqual(this.netWeight, selfDelegatedBandwidth.netWeight) && Intrinsics.areEqual(this.cpuWeight, selfDelegatedBandwidth.cpuWeight)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hashes from, to, net and cpu in that order with the 31-multiplier chain. A null field
         * contributes 0, so the result is consistent with the null-tolerant equals.
         */
        public int hashCode() {
            String from = this.fromAccount;
            int cpuHash = 0;
            int fromHash = (from != null ? from.hashCode() : 0) * 31;
            String to = this.toAccount;
            int toHash = (fromHash + (to != null ? to.hashCode() : 0)) * 31;
            String net = this.netWeight;
            int netHash = (toHash + (net != null ? net.hashCode() : 0)) * 31;
            String cpu = this.cpuWeight;
            if (cpu != null) {
                cpuHash = cpu.hashCode();
            }
            return netHash + cpuHash;
        }

        /**
         * The labels for the weights use the JSON key style (net_weight, cpu_weight), not the Java
         * field names.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SelfDelegatedBandwidth(from=");
            sb.append(this.fromAccount);
            sb.append(", to=");
            sb.append(this.toAccount);
            sb.append(", net_weight=");
            sb.append(this.netWeight);
            sb.append(", cpu_weight=");
            return sb.append(this.cpuWeight).append(")").toString();
        }
    }

    /**
     * Aggregate stake for the owner. The weights are strings, while ramBytes is a long that reads
     * 0 when missing.
     */
    public static final class TotalResources {
        @Expose
        @SerializedName("cpu_weight")
        private String cpuWeight;

        @Expose
        @SerializedName("net_weight")
        private String netWeight;

        @Expose
        @SerializedName("owner")
        private String owner;

        @Expose
        @SerializedName("ram_bytes")
        private long ramBytes;

        public final String getCpuWeight() {
            return this.cpuWeight;
        }

        public final String getNetWeight() {
            return this.netWeight;
        }

        /**
         * All four fields must match. The three strings are compared null-tolerantly and ramBytes
         * by value.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TotalResources) {
                    TotalResources totalResources = (TotalResources) other;
                    if (Intrinsics.areEqual(this.owner, totalResources.owner) && Intrinsics.areEqual(this.netWeight, totalResources.netWeight) && Intrinsics.areEqual(this.cpuWeight, totalResources.cpuWeight) && this.ramBytes == totalResources.ramBytes) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hashes owner, net, cpu, then ramBytes, each step multiplying the running value by 31
         * before adding. A null string contributes 0.
         */
        public int hashCode() {
            String owner = this.owner;
            int cpuHash = 0;
            int ownerHash = (owner != null ? owner.hashCode() : 0) * 31;
            String net = this.netWeight;
            int netHash = (ownerHash + (net != null ? net.hashCode() : 0)) * 31;
            String cpu = this.cpuWeight;
            if (cpu != null) {
                cpuHash = cpu.hashCode();
            }
            // Shifts the string part one more place before ramBytes is added. That way ramBytes
            // cannot cancel out the cpu contribution.
            int weightsHash = (netHash + cpuHash) * 31;
            long ramBytes = this.ramBytes;
            return weightsHash + ((int) (ramBytes ^ (ramBytes >>> 32)));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TotalResources(owner=");
            sb.append(this.owner);
            sb.append(", net_weight=");
            sb.append(this.netWeight);
            sb.append(", cpu_weight=");
            sb.append(this.cpuWeight);
            sb.append(", ram_bytes=");
            return sb.append(this.ramBytes).append(")").toString();
        }
    }
}
