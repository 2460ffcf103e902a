/*
 * Builds the body for the addressTransactions call. The constructor fixes the inherited method
 * field to that name and nests the address list in a params object, so Gson writes method and
 * params.addresses. The nested params class gives value equality, a hash over its list and a
 * readable toString.
 */
package app.bch.proxy.request;

import com.google.gson.annotations.SerializedName;

import common.util.text.helpers.LayoutInflaterHelper;

import java.util.List;

import r0.s.c.j;

public final class AddressTransactionsRequest extends BchRpcRequest {
    @SerializedName(value = "params")
    private final AddressTransactionsParams params;

    public static final class AddressTransactionsParams {
        @SerializedName(value = "addresses")
        private final List<String> addresses;

        public AddressTransactionsParams(List<String> list) {
            j.e(list, "addresses");
            this.addresses = list;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity returns true at once. A null or non-Params argument falls through to false,
            // since instanceof is false for null. Otherwise the result is whatever j.a returns for
            // the two address lists.
            if (this != obj) {
                if (obj instanceof AddressTransactionsParams) {
                    AddressTransactionsParams addressTransactionsParams = (AddressTransactionsParams) obj;
                    if (j.a(this.addresses, addressTransactionsParams.addresses)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<String> list = this.addresses;
            // A null list hashes to 0. Otherwise the List contract applies, so an empty list
            // hashes to 1 and the order of the addresses changes the result.
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return LayoutInflaterHelper.appendAndBuild(LayoutInflaterHelper.newBuilder("Params(addresses="), this.addresses, ")");
        }
    }

    public AddressTransactionsRequest(AddressTransactionsParams addressTransactionsParams) {
        super("addressTransactions");
        j.e(addressTransactionsParams, "params");
        this.params = addressTransactionsParams;
    }
}
