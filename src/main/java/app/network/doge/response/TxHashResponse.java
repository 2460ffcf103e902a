/*
 * Gson model of the broadcast reply, whose data object carries the hash the service returns for
 * the sent transaction.
 */
package app.network.doge.response;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class TxHashResponse extends ApiResponse {
    /**
     * Null when the reply has no data key, so read the hash only after checking isSuccess and
     * null.
     */
    @SerializedName("data")
    private TxHashData data;

    public final TxHashData getData() {
        return data;
    }

    public static final class TxHashData {
        @SerializedName("hash")
        private String hash;

        public final String getHash() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TxHashData)) {
                return false;
            }
            TxHashData other = (TxHashData) o;
            return Objects.equals(hash, other.hash);
        }

        /**
         * Matches equals by using only hash; a null hash gives 0, and equal hashes give equal
         * codes.
         */
        @Override
        public int hashCode() {
            return hash != null ? hash.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Data(hash=" + hash + ")";
        }
    }
}
