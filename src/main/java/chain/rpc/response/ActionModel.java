/*
 * Models one entry of an account's action history. Each entry has two sequence numbers and an
 * ActionTrace with block data and the executed Act. Act.data is typed as Object, so Gson fills it
 * with its generic tree of maps, lists, strings and numbers, not with ActionData. ActionData is a
 * separate typed transfer payload (from, to, quantity, memo) that callers build through its
 * constructor. ActionModel.equals calls ActionTrace.equals, which calls Act.equals, so equality
 * and hashing go down through every nested level by value.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActionModel {
    /**
     * Boxed, so it is null when the key is absent. It takes part only in equals, hashCode and
     * toString.
     */
    @Expose
    @SerializedName("account_action_seq")
    private Integer accountActionSeq;

    @Expose
    @SerializedName("action_trace")
    private ActionTrace actionTrace;

    /**
     * Boxed Long. Callers who unbox the getter's result into a long get a NullPointerException
     * when the key was absent.
     */
    @Expose
    @SerializedName("global_action_seq")
    private Long globalActionSeq;

    public final ActionTrace getActionTrace() {
        return this.actionTrace;
    }

    public final Long getGlobalActionSeq() {
        return this.globalActionSeq;
    }

    /**
     * Compares accountActionSeq, actionTrace and globalActionSeq null-tolerantly. actionTrace is
     * compared by ActionTrace.equals, so two entries are equal only if their whole traces match
     * field by field.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionModel) {
                ActionModel actionModel = (ActionModel) other;
                if (Intrinsics.areEqual(this.accountActionSeq, actionModel.accountActionSeq) && Intrinsics.areEqual(this.actionTrace, actionModel.actionTrace) && Intrinsics.areEqual(this.globalActionSeq, actionModel.globalActionSeq)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes accountActionSeq, then actionTrace, then globalActionSeq with the 31-multiplier
     * chain. A null field adds 0, and the trace's hash comes from ActionTrace.hashCode.
     */
    public int hashCode() {
        Integer seq = this.accountActionSeq;
        int globalHash = 0;
        int seqHash = (seq != null ? seq.hashCode() : 0) * 31;
        ActionTrace trace = this.actionTrace;
        int traceHash = (seqHash + (trace != null ? trace.hashCode() : 0)) * 31;
        Long globalSeq = this.globalActionSeq;
        if (globalSeq != null) {
            globalHash = globalSeq.hashCode();
        }
        return traceHash + globalHash;
    }

    /**
     * Embeds the nested ActionTrace.toString, which in turn embeds Act.toString, so one call
     * prints the whole entry.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionModel(accountActionSeq=");
        sb.append(this.accountActionSeq);
        sb.append(", actionTrace=");
        sb.append(this.actionTrace);
        sb.append(", globalActionSeq=");
        sb.append(this.globalActionSeq);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Where and how an action ran: block number and time, transaction id, producer block id,
     * ordinals and RAM deltas. It also holds the executed Act.
     */
    public static final class ActionTrace {
        /**
         * Elements are whatever Gson builds for untyped JSON. Equality on this list uses their
         * equals, for example map equality for JSON objects.
         */
        @Expose
        @SerializedName("account_ram_deltas")
        private List<Object> accountRamDeltas;

        @Expose
        @SerializedName("act")
        private Act act;

        @Expose
        @SerializedName("action_ordinal")
        private long actionOrdinal;

        @Expose
        @SerializedName("block_num")
        private long blockNum;

        /**
         * Raw timestamp text from the JSON. Nothing here parses it.
         */
        @Expose
        @SerializedName("block_time")
        private String blockTime;

        @Expose
        @SerializedName("creator_action_ordinal")
        private long creatorActionOrdinal;

        @Expose
        @SerializedName("producer_block_id")
        private String producerBlockId;

        @Expose
        @SerializedName("trx_id")
        private String trxId;

        public final Act getAct() {
            return this.act;
        }

        public final long getBlockNum() {
            return this.blockNum;
        }

        public final String getBlockTime() {
            return this.blockTime;
        }

        public final String getTrxId() {
            return this.trxId;
        }

        /**
         * All eight fields must match. Strings, the deltas list and act are compared
         * null-tolerantly, and the three long fields by value. act is compared through Act.equals.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ActionTrace) {
                    ActionTrace actionTrace = (ActionTrace) other;
                    if (Intrinsics.areEqual(this.producerBlockId, actionTrace.producerBlockId) && Intrinsics.areEqual(this.accountRamDeltas, actionTrace.accountRamDeltas) && Intrinsics.areEqual(this.act, actionTrace.act) && this.actionOrdinal == actionTrace.actionOrdinal && this.blockNum == actionTrace.blockNum && Intrinsics.areEqual(this.trxId, actionTrace.trxId) && Intrinsics.areEqual(this.blockTime, actionTrace.blockTime) && this.creatorActionOrdinal == actionTrace.creatorActionOrdinal) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hashes in the same order as equals compares: producerBlockId, deltas, act,
         * actionOrdinal, blockNum, trxId, blockTime, creatorActionOrdinal. A null object field
         * adds 0.
         */
        public int hashCode() {
            String producer = this.producerBlockId;
            int blockTimeHash = 0;
            int producerHash = (producer != null ? producer.hashCode() : 0) * 31;
            List<Object> deltas = this.accountRamDeltas;
            int deltasHash = (producerHash + (deltas != null ? deltas.hashCode() : 0)) * 31;
            Act act = this.act;
            int actHash = (deltasHash + (act != null ? act.hashCode() : 0)) * 31;
            long ordinal = this.actionOrdinal;
            long blockNum = this.blockNum;
            // Folds actionOrdinal and blockNum into the chain one after the other. Each is reduced
            // to an int by XOR-ing its high and low 32 bits.
            int blockHash = (((actHash + ((int) (ordinal ^ (ordinal >>> 32)))) * 31) + ((int) (blockNum ^ (blockNum >>> 32)))) * 31;
            String trxId = this.trxId;
            int trxHash = (blockHash + (trxId != null ? trxId.hashCode() : 0)) * 31;
            String blockTime = this.blockTime;
            if (blockTime != null) {
                blockTimeHash = blockTime.hashCode();
            }
            long creatorOrdinal = this.creatorActionOrdinal;
            // Multiplies the string part by 31 once more, then adds the folded
            // creatorActionOrdinal as the last term.
            return ((trxHash + blockTimeHash) * 31) + ((int) (creatorOrdinal ^ (creatorOrdinal >>> 32)));
        }

        /**
         * The labels "producer" and "timestamp" stand for producerBlockId and blockTime. Logs show
         * those words, not the JSON keys producer_block_id and block_time.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionTrace(producer=");
            sb.append(this.producerBlockId);
            sb.append(", account_ram_deltas=");
            sb.append(this.accountRamDeltas);
            sb.append(", act=");
            sb.append(this.act);
            sb.append(", action_ordinal=");
            sb.append(this.actionOrdinal);
            sb.append(", block_num=");
            sb.append(this.blockNum);
            sb.append(", trx_id=");
            sb.append(this.trxId);
            sb.append(", timestamp=");
            sb.append(this.blockTime);
            sb.append(", creator_action_ordinal=");
            return sb.append(this.creatorActionOrdinal).append(")").toString();
        }
    }

    /**
     * The executed action: contract account, action name, authorization list and an untyped data
     * payload.
     */
    public static final class Act {
        @Expose
        @SerializedName("account")
        private String account;

        @Expose
        @SerializedName("authorization")
        private List<Object> authorization;

        /**
         * Untyped. Gson leaves it as its generic representation, such as a map for a JSON object.
         * Callers must cast or convert it, and any cast to ActionData fails for Gson-built values.
         */
        @Expose
        @SerializedName("data")
        private Object data;

        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Transfer-style payload with four string fields. The fields are final and set only by the
         * constructor.
         */
        public static final class ActionData {
            @Expose
            @SerializedName("from")
            private final String fromAccount;

            @Expose
            @SerializedName("memo")
            private final String memo;

            @Expose
            @SerializedName("quantity")
            private final String quantity;

            @Expose
            @SerializedName("to")
            private final String toAccount;

            /**
             * Argument order is from, to, quantity, memo. quantity and memo come third and fourth,
             * unlike the field declaration order. No argument is checked, so any of them may be
             * null.
             */
            public ActionData(String from, String to, String quantity, String memo) {
                this.fromAccount = from;
                this.toAccount = to;
                this.quantity = quantity;
                this.memo = memo;
            }

            public final String getFromAccount() {
                return this.fromAccount;
            }

            public final String getMemo() {
                return this.memo;
            }

            public final String getQuantity() {
                return this.quantity;
            }

            public final String getToAccount() {
                return this.toAccount;
            }

            /**
             * All four strings must match, with two nulls counting as equal.
             */
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof ActionData) {
                        ActionData actionData = (ActionData) other;
                        if (Intrinsics.areEqual(this.fromAccount, actionData.fromAccount) && Intrinsics.areEqual(this.toAccount, actionData.toAccount) && Intrinsics.areEqual(this.quantity, actionData.quantity) && Intrinsics.areEqual(this.memo, actionData.memo)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Hashes from, to, quantity, memo in that order. A null field contributes 0.
             */
            public int hashCode() {
                String from = this.fromAccount;
                int memoHash = 0;
                int fromHash = (from != null ? from.hashCode() : 0) * 31;
                String to = this.toAccount;
                int toHash = (fromHash + (to != null ? to.hashCode() : 0)) * 31;
                String quantity = this.quantity;
                int quantityHash = (toHash + (quantity != null ? quantity.hashCode() : 0)) * 31;
                String memo = this.memo;
                if (memo != null) {
                    memoHash = memo.hashCode();
                }
                return quantityHash + memoHash;
            }

            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("ActionData(from=");
                sb.append(this.fromAccount);
                sb.append(", to=");
                sb.append(this.toAccount);
                sb.append(", quantity=");
                sb.append(this.quantity);
                sb.append(", memo=");
                return sb.append(this.memo).append(")").toString();
            }
        }

        public final String getAccount() {
            return this.account;
        }

        public final Object getData() {
            return this.data;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Compares account, authorization, data and name null-tolerantly. data is compared through
         * its own equals, which for a Gson-built map compares entries.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Act) {
                    Act act = (Act) other;
                    if (Intrinsics.areEqual(this.account, act.account) && Intrinsics.areEqual(this.authorization, act.authorization) && Intrinsics.areEqual(this.data, act.data) && Intrinsics.areEqual(this.name, act.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Hashes account, authorization, data, name in that order. data's hash comes from whatever
         * object Gson put there.
         */
        public int hashCode() {
            String account = this.account;
            int nameHash = 0;
            int accountHash = (account != null ? account.hashCode() : 0) * 31;
            List<Object> authorization = this.authorization;
            int authorizationHash = (accountHash + (authorization != null ? authorization.hashCode() : 0)) * 31;
            Object data = this.data;
            int dataHash = (authorizationHash + (data != null ? data.hashCode() : 0)) * 31;
            String name = this.name;
            if (name != null) {
                nameHash = name.hashCode();
            }
            return dataHash + nameHash;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Act(account=");
            sb.append(this.account);
            sb.append(", authorization=");
            sb.append(this.authorization);
            sb.append(", data=");
            sb.append(this.data);
            sb.append(", name=");
            return sb.append(this.name).append(")").toString();
        }
    }
}
