/*
 * Gson model of the broadcast reply: the shared status fields plus a data object with code, hash,
 * log and ok, of which only hash has a getter. PushTxData is a value type whose equals, hashCode
 * and toString cover all four fields in declaration order.
 */
package app.bnb.api.response;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbPushTxResponse extends BnbBaseResponse {
    @SerializedName("data")
    private PushTxData data;

    public final PushTxData getData() {
        return this.data;
    }

    public static final class PushTxData {

        @SerializedName("code")
        private Integer code;
        @SerializedName("hash")
        private String hash;
        @SerializedName("log")
        private String log;
        @SerializedName("ok")
        private String ok;

        public final String getHash() {
            return this.hash;
        }

        /**
         * The same instance gives true and any other type gives false. Otherwise the result is
         * true only when j.a accepts code, hash, log and ok, in turn.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PushTxData) {
                    PushTxData data = (PushTxData) obj;
                    if (j.a(this.code, data.code) && j.a(this.hash, data.hash) && j.a(this.log, data.log) && j.a(this.ok, data.ok)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * Folds code, hash and log as h = (h + fieldHash) * 31, then adds the ok hash unscaled,
         * with nulls as 0. Example: only code = 0 set keeps every step at 0 and returns 0, which
         * is the same hash as all fields null.
         */
        @Override
        public int hashCode() {
            Integer code = this.code;
            int okHash = 0;
            int withCode = (code != null ? code.hashCode() : 0) * 31;
            String hash = this.hash;
            int withHash = (withCode + (hash != null ? hash.hashCode() : 0)) * 31;
            String log = this.log;
            int withLog = (withHash + (log != null ? log.hashCode() : 0)) * 31;
            String ok = this.ok;
            if (ok != null) {
                okHash = ok.hashCode();
            }
            return withLog + okHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("PushTxData(code=");
            builder.append(this.code);
            builder.append(", hash=");
            builder.append(this.hash);
            builder.append(", log=");
            builder.append(this.log);
            builder.append(", ok=");
            builder.append(this.ok);
            builder.append(")");
            return builder.toString();
        }
    }
}
