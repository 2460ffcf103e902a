/*
 * Builds the same shape of body as the transactions request, but with the method addressUtxo. The
 * constructor passes that name up to BchRpcRequest and stores the params, so the body serializes
 * as method plus params.addresses. Params equality and hashing both look only at the address list.
 */
package app.bch.proxy.request;

import com.google.gson.annotations.SerializedName;

import common.util.text.helpers.LayoutInflaterHelper;

import java.util.List;

import r0.s.c.j;

public final class AddressUtxoRequest extends BchRpcRequest {
    @SerializedName(value = "params")
    private final AddressUtxoParams params;

    public static final class AddressUtxoParams {
        @SerializedName(value = "addresses")
        private final List<String> addresses;

        public AddressUtxoParams(List<String> list) {
            j.e(list, "addresses");
            this.addresses = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof AddressUtxoParams) {
                    AddressUtxoParams addressUtxoParams = (AddressUtxoParams) obj;
                    if (j.a(this.addresses, addressUtxoParams.addresses)) {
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
            // Null maps to 0, so hashing never throws here. A list with one address hashes to 31
            // plus that string's hash, per the List contract: 31 × 1 + h.
            if (list != null) {
                return list.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            // Hands the literal prefix, the list and a closing parenthesis to
            // LayoutInflaterHelper. Neither equals nor hashCode uses this text.
            return LayoutInflaterHelper.appendAndBuild(LayoutInflaterHelper.newBuilder("Params(addresses="), this.addresses, ")");
        }
    }

    public AddressUtxoRequest(AddressUtxoParams addressUtxoParams) {
        super("addressUtxo");
        j.e(addressUtxoParams, "params");
        this.params = addressUtxoParams;
    }
}
