/*
 * Holds a node's chain-info reply: chain id, head and last-irreversible block ids and numbers, the
 * head block's time and producer, block resource limits and server version strings.
 * getHeadBlockTimeOffset is the only method that computes anything. It parses the head block time,
 * shifts it by a given number of milliseconds and formats it back into the same pattern, returning
 * the raw text if parsing fails. The other methods give value equality and a readable dump over
 * all thirteen fields.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class EosChainInfoModel {
    @Expose
    @SerializedName("chain_id")
    private String chainId;

    @Expose
    @SerializedName("head_block_id")
    private String headBlockId;

    @Expose
    @SerializedName("head_block_num")
    private long headBlockNum;

    @Expose
    @SerializedName("head_block_producer")
    private String headBlockProducer;

    /**
     * Raw timestamp text. getHeadBlockTimeOffset is the only code that interprets it.
     */
    @Expose
    @SerializedName("head_block_time")
    private String headBlockTime;

    @Expose
    @SerializedName("block_cpu_limit")
    private long blockCpuLimit;

    @Expose
    @SerializedName("block_net_limit")
    private long blockNetLimit;

    @Expose
    @SerializedName("last_irreversible_block_id")
    private String lastIrreversibleBlockId;

    @Expose
    @SerializedName("last_irreversible_block_num")
    private long lastIrreversibleBlockNum;

    @Expose
    @SerializedName("server_version")
    private String serverVersion;

    @Expose
    @SerializedName("server_version_string")
    private String serverVersionString;

    @Expose
    @SerializedName("virtual_block_cpu_limit")
    private long virtualBlockCpuLimit;

    @Expose
    @SerializedName("virtual_block_net_limit")
    private long virtualBlockNetLimit;

    public final String getChainId() {
        return this.chainId;
    }

    public final String getHeadBlockId() {
        return this.headBlockId;
    }

    /**
     * Returns the head block time moved by offsetMillis, in the same "yyyy-MM-dd'T'HH:mm:ss"
     * shape. Example: a head time ending 10:00:00 with offsetMillis 30000 returns ...10:00:30.
     * With -1000 it returns ...09:59:59.
     */
    public final String getHeadBlockTimeOffset(int offsetMillis) {
        String result;
        // A new formatter on every call, so no formatter state is shared between calls. Parsing
        // and formatting both use the JVM's default time zone, so the shift is applied in one
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // parse(String) reads the longest prefix that matches the pattern and ignores the
            // rest. Fractional seconds such as ".500" are therefore dropped before the offset is
            // added.
            Date date = simpleDateFormat.parse(this.headBlockTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // A negative offset moves the time back. Calendar rolls over minutes, hours and days
            // as needed.
            calendar.add(Calendar.MILLISECOND, offsetMillis);
            // The output pattern has no milliseconds, so a sub-second remainder is cut off.
            // Example: ...10:00:00 with offsetMillis 500 still prints ...10:00:00.
            result = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // Falls back to the original text with no offset applied. The caller cannot tell this
            // result from a successful shift.
            result = this.headBlockTime;
        }
        return result;
    }

    /**
     * All thirteen fields must match. Strings are compared null-tolerantly and the six longs by
     * value.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EosChainInfoModel) {
                EosChainInfoModel eosChainInfoModel = (EosChainInfoModel) other;
                if (Intrinsics.areEqual(this.serverVersion, eosChainInfoModel.serverVersion) && Intrinsics.areEqual(this.chainId, eosChainInfoModel.chainId) && this.headBlockNum == eosChainInfoModel.headBlockNum && this.lastIrreversibleBlockNum == eosChainInfoModel.lastIrreversibleBlockNum && Intrinsics.areEqual(this.lastIrreversibleBlockId, eosChainInfoModel.lastIrreversibleBlockId) && Intrinsics.areEqual(this.headBlockId, eosChainInfoModel.headBlockId) && Intrinsics.areEqual(this.headBlockTime, eosChainInfoModel.headBlockTime) && Intrinsics.areEqual(this.headBlockProducer, eosChainInfoModel.headBlockProducer) && this.virtualBlockCpuLimit == eosChainInfoModel.virtualBlockCpuLimit && this.virtualBlockNetLimit == eosChainInfoModel.virtualBlockNetLimit && this.blockCpuLimit == eosChainInfoModel.blockCpuLimit && this.blockNetLimit == eosChainInfoModel.blockNetLimit && Intrinsics.areEqual(this.serverVersionString, eosChainInfoModel.serverVersionString)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes serverVersion, chainId, the two block numbers, the irreversible id, head id, head
     * time, producer, the four limits and the version string, in that order. Each step multiplies
     * the running value by 31, and a null string adds 0.
     */
    public int hashCode() {
        String serverVersion = this.serverVersion;
        int producerHash = 0;
        int serverVersionHash = (serverVersion != null ? serverVersion.hashCode() : 0) * 31;
        String chainId = this.chainId;
        int chainIdHash = (serverVersionHash + (chainId != null ? chainId.hashCode() : 0)) * 31;
        long headNum = this.headBlockNum;
        long irreversibleNum = this.lastIrreversibleBlockNum;
        int blockNumsHash = (((chainIdHash + ((int) (headNum ^ (headNum >>> 32)))) * 31) + ((int) (irreversibleNum ^ (irreversibleNum >>> 32)))) * 31;
        String irreversibleId = this.lastIrreversibleBlockId;
        int irreversibleIdHash = (blockNumsHash + (irreversibleId != null ? irreversibleId.hashCode() : 0)) * 31;
        String headId = this.headBlockId;
        int headIdHash = (irreversibleIdHash + (headId != null ? headId.hashCode() : 0)) * 31;
        String headTime = this.headBlockTime;
        int headTimeHash = (headIdHash + (headTime != null ? headTime.hashCode() : 0)) * 31;
        String producer = this.headBlockProducer;
        if (producer != null) {
            producerHash = producer.hashCode();
        }
        long virtualCpu = this.virtualBlockCpuLimit;
        long virtualNet = this.virtualBlockNetLimit;
        long blockCpu = this.blockCpuLimit;
        long blockNet = this.blockNetLimit;
        // Folds the four limit longs into the chain one by one, each reduced to an int by XOR-ing
        // its high and low 32 bits.
        int limitsHash = (((((((((headTimeHash + producerHash) * 31) + ((int) (virtualCpu ^ (virtualCpu >>> 32)))) * 31) + ((int) (virtualNet ^ (virtualNet >>> 32)))) * 31) + ((int) (blockCpu ^ (blockCpu >>> 32)))) * 31) + ((int) (blockNet ^ (blockNet >>> 32)))) * 31;
        String versionString = this.serverVersionString;
        return limitsHash + (versionString != null ? versionString.hashCode() : 0);
    }

    /**
     * Labels use the JSON key style, and the output starts with serverVersion, not chainId.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EosChainInfoModel(server_version=");
        sb.append(this.serverVersion);
        sb.append(", chain_id=");
        sb.append(this.chainId);
        sb.append(", head_block_num=");
        sb.append(this.headBlockNum);
        sb.append(", last_irreversible_block_num=");
        sb.append(this.lastIrreversibleBlockNum);
        sb.append(", last_irreversible_block_id=");
        sb.append(this.lastIrreversibleBlockId);
        sb.append(", head_block_id=");
        sb.append(this.headBlockId);
        sb.append(", head_block_time=");
        sb.append(this.headBlockTime);
        sb.append(", head_block_producer=");
        sb.append(this.headBlockProducer);
        sb.append(", virtual_block_cpu_limit=");
        sb.append(this.virtualBlockCpuLimit);
        sb.append(", virtual_block_net_limit=");
        sb.append(this.virtualBlockNetLimit);
        sb.append(", block_cpu_limit=");
        sb.append(this.blockCpuLimit);
        sb.append(", block_net_limit=");
        sb.append(this.blockNetLimit);
        sb.append(", server_version_string=");
        return sb.append(this.serverVersionString).append(")").toString();
    }
}
