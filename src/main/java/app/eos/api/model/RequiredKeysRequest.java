/*
 * Gson request body pairing a list of available key strings with a SignedTransaction, written
 * under available_keys and transaction. Equality and hashing cover both.
 */
package app.eos.api.model;

import app.chain.action.SignedTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class RequiredKeysRequest {
    @Expose
    @SerializedName("available_keys")
    private final ArrayList<String> availableKeys;
    @Expose
    @SerializedName("transaction")
    private final SignedTransaction transaction;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list alter what is
     * sent and change this object's hash and equality.
     */
    public RequiredKeysRequest(ArrayList<String> availableKeys, SignedTransaction signedTransaction) {
        this.availableKeys = availableKeys;
        this.transaction = signedTransaction;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RequiredKeysRequest) {
                RequiredKeysRequest requiredKeysRequest = (RequiredKeysRequest) o;
                // The list compares element by element in order, so the same keys in another order
                // do not match, and the transaction uses SignedTransaction's own equals.
                if (Objects.equals(this.availableKeys, requiredKeysRequest.availableKeys) && Objects.equals(this.transaction, requiredKeysRequest.transaction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<String> availableKeys = this.availableKeys;
        int i = 0;
        // Null parts count as 0, so a null list with a null transaction gives 0.
        int hashCode = (availableKeys != null ? availableKeys.hashCode() : 0) * 31;
        SignedTransaction signedTransaction = this.transaction;
        if (signedTransaction != null) {
            i = signedTransaction.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RequiredKeysRequest(available_keys=");
        sb.append(this.availableKeys);
        sb.append(", transaction=");
        sb.append(this.transaction);
        sb.append(")");
        return sb.toString();
    }
}
