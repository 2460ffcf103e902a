/*
 * Gson model of the fee reply: the shared status fields plus a data array of named fee entries.
 * getData returns the array field itself, so writes into it change this response. The array is
 * null when the JSON has no data key.
 */
package app.bnb.api.response;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbFeesResponse extends BnbBaseResponse {

    @SerializedName("data")
    private Fee[] data;

    public final Fee[] getData() {
        return this.data;
    }

    public final static class Fee {
        @SerializedName("name")
        private String name;
        @SerializedName("fee")
        private Integer fee;

        public final Integer getFee() {
            return this.fee;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Fee) {
                    Fee fee = (Fee) obj;
                    if (j.a(this.name, fee.name) && j.a(this.fee, fee.fee)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * The name hash times 31 plus the fee hash, with nulls counting as 0. Example: name "a"
         * and fee 5 give 97*31 + 5 = 3012; name null and fee 5 give 5.
         */
        @Override
        public int hashCode() {
            String name = this.name;
            int feeHash = 0;
            int withName = (name != null ? name.hashCode() : 0) * 31;
            Integer fee = this.fee;
            if (fee != null) {
                feeHash = fee.hashCode();
            }
            return withName + feeHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Fee(name=");
            builder.append(this.name);
            builder.append(", fee=");
            builder.append(this.fee);
            builder.append(")");
            return builder.toString();
        }
    }
}
