/*
 * Holds a response that groups unspent transaction outputs by address. Gson fills each field from
 * the JSON key named in its annotation. The top-level "data" array becomes a list of
 * AddressUnspents, and each one pairs an address string with its own list of Unspent entries. Both
 * nested classes compare, hash and print by value over all their fields, so equal payloads give
 * equal objects that work as map keys or set members. Any field the JSON omits stays null, and the
 * getters return it unchanged.
 */
package app.btc.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class UnspentsResponse extends BaseResponse {

    /**
     * No constructor assigns this, so it stays null unless deserialization sets it.
     */
    @SerializedName("data") private List<AddressUnspents> addresses;

    public final List<AddressUnspents> getAddresses() {
        return addresses;
    }

    public static final class AddressUnspents {
        @SerializedName("address") private String address;
        @SerializedName("unspent") private List<Unspent> unspents;

        public final String getAddress() {
            return this.address;
        }

        public final List<Unspent> getUnspents() {
            return this.unspents;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof AddressUnspents) {
                    AddressUnspents addressUnspents = (AddressUnspents) obj;
                    if (j.a(this.address, addressUnspents.address) && j.a(this.unspents, addressUnspents.unspents)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.address;
            int i = 0;
            // Each field is combined with multiplier 31, and a null field counts as 0; with both
            // fields null the result is 0*31 + 0 = 0.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            List<Unspent> list = this.unspents;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder F = new StringBuilder("AddressUnspents(address=");
            F.append(this.address);
            F.append(", unspents=");
            F.append(this.unspents);
            F.append(")");
            return F.toString();
        }

        public static final class Unspent {
            @SerializedName("tx_hash") private String txHash;
            @SerializedName("tx_pos") private Integer txPos;
            @SerializedName("height") private Long height;
            @SerializedName("value") private Long value;

            public final String getTxHash() {
                return this.txHash;
            }

            public final Integer getTxPos() {
                return this.txPos;
            }

            public final Long getValue() {
                return this.value;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Unspent) {
                        Unspent unspent = (Unspent) obj;
                        // All four fields take part in equality, height included even though it
                        // has no getter, so two entries that differ only in height are unequal.
                        if (j.a(this.txHash, unspent.txHash) && j.a(this.txPos, unspent.txPos) && j.a(this.height, unspent.height) && j.a(this.value, unspent.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String str = this.txHash;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                Integer num = this.txPos;
                // The running total is multiplied by 31 before each next field is added, so field
                // order matters: swapping txPos and height changes the hash, and int overflow
                // wraps silently.
                int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
                Long l = this.height;
                int hashCode3 = (hashCode2 + (l != null ? l.hashCode() : 0)) * 31;
                Long l2 = this.value;
                if (l2 != null) {
                    i = l2.hashCode();
                }
                return hashCode3 + i;
            }

            public String toString() {
                StringBuilder F = new StringBuilder("Unspent(txHash=");
                F.append(this.txHash);
                F.append(", txPos=");
                F.append(this.txPos);
                F.append(", heiight=");
                F.append(this.height);
                F.append(", value=");
                F.append(this.value);
                F.append(")");
                return F.toString();
            }
        }
    }
}
