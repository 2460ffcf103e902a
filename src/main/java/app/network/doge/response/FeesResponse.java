/*
 * Gson model of the fee estimate reply: a list of Fee entries, each with a name, a per-byte fee, a
 * level and a block count. Only the per-byte fee and the level have getters, so callers can pick
 * an entry by its level and read that entry's fee.
 */
package app.network.doge.response;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class FeesResponse extends ApiResponse {
    /**
     * Null when the reply has no data key; isSuccess does not look at it.
     */
    @SerializedName("data")
    private List<Fee> data;

    public final List<Fee> getData() {
        return data;
    }

    public static final class Fee {
        @SerializedName("name")
        private String name;
        /**
         * Boxed Long, so a missing value stays null instead of 0 and must be checked before
         * unboxing.
         */
        @SerializedName("feePerByte")
        private Long feePerByte;
        @SerializedName("level")
        private Integer level;
        @SerializedName("blocks")
        private Integer blocks;

        public final Long getFeePerByte() {
            return feePerByte;
        }

        public final Integer getLevel() {
            return level;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Fee)) {
                return false;
            }
            Fee other = (Fee) o;
            // Compares all four fields, including name and blocks, which have no getters.
            return Objects.equals(name, other.name)
                    && Objects.equals(feePerByte, other.feePerByte)
                    && Objects.equals(level, other.level)
                    && Objects.equals(blocks, other.blocks);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = result * 31 + (feePerByte != null ? feePerByte.hashCode() : 0);
            result = result * 31 + (level != null ? level.hashCode() : 0);
            result = result * 31 + (blocks != null ? blocks.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Fee(name=" + name + ", feePerByte=" + feePerByte + ", level=" + level
                    + ", blocks=" + blocks + ")";
        }
    }
}
