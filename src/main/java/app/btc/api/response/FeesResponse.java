/*
 * Parses the fee reply into a list of fee levels, each with a level number, a block count, a name
 * and a fee per byte. Only the fee per byte has a getter. The other fields take part only in
 * equals, hashCode and toString. Gson leaves any key the JSON omits as null, so getFeePerByte and
 * getData can both return null.
 */
package app.btc.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import common.util.text.helpers.LayoutInflaterHelper;

import r0.s.c.j;

public final class FeesResponse extends BaseResponse {
    @SerializedName("data")
    private List<FeeLevel> data;

    public static final class FeeLevel {
        @SerializedName("level")
        private Integer level;
        @SerializedName("blocks")
        private Long blocks;
        @SerializedName("name")
        private String name;
        @SerializedName("feePerByte")
        private Long feePerByte;

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FeeLevel) {
                    FeeLevel feeLevel = (FeeLevel) obj;
                    if (j.a(this.name, feeLevel.name) && j.a(this.feePerByte, feeLevel.feePerByte) && j.a(this.level, feeLevel.level) && j.a(this.blocks, feeLevel.blocks)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds name, feePerByte, level and blocks in that order. At each step the running value
         * is multiplied by 31 and the next field's hash is added, with a null field adding 0, and
         * int overflow wraps silently. Example: with only blocks set to 5L the result is 5, since
         * every earlier term is 0. It covers the same four fields as equals, so keep both methods
         * in step when adding a field.
         */
        public int hashCode() {
            String str = this.name;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Long l = this.feePerByte;
            int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 31;
            Integer num = this.level;
            int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
            Long l2 = this.blocks;
            if (l2 != null) {
                i = l2.hashCode();
            }
            return hashCode3 + i;
        }

        public String toString() {
            StringBuilder s = LayoutInflaterHelper.newBuilder("FeeData(name=");
            s.append(this.name);
            s.append(", feePerByte=");
            s.append(this.feePerByte);
            s.append(", level=");
            s.append(this.level);
            s.append(", blocks=");
            s.append(this.blocks);
            s.append(")");
            return s.toString();
        }

        public final Long getFeePerByte() {
            return this.feePerByte;
        }
    }

    public final List<FeeLevel> getData() {
        return this.data;
    }
}
