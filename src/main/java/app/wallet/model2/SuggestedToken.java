/*
 * Pairs a token contract string with a ChainType and moves the pair between Android components as
 * a Parcelable. writeToParcel stores the contract and the enum constant's name.
 * SuggestedTokenCreator reads them back in that order and turns the name into a constant with
 * Enum.valueOf. equals and hashCode depend on both fields. ChainType gives each constant a
 * lower-case code string that is separate from its name.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import r0.s.c.j;

public final class SuggestedToken implements Parcelable {
    public final String contract;
    public final ChainType family;

    public static final class SuggestedTokenCreator implements Creator {
        @Override
        public SuggestedToken createFromParcel(Parcel in) {
            j.e(in, "in");
            // The family is read as the constant name, such as "ETH", not its code "eth". A string
            // naming no constant makes Enum.valueOf throw IllegalArgumentException, and a null one
            // throws NullPointerException.
            return new SuggestedToken(in.readString(), Enum.valueOf(SuggestedToken.ChainType.class, in.readString()));
        }
        @Override
        public SuggestedToken[] newArray(int size) {
            return new SuggestedToken[size];
        }
    }
    public static final Creator<SuggestedToken> CREATOR = new SuggestedTokenCreator();

    public SuggestedToken(String contract, ChainType family) {
        j.e(contract, "contract");
        j.e(family, "family");

        this.contract = contract;
        this.family = family;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.contract);
        // name() is written rather than code because the reader resolves the value with
        // Enum.valueOf; renaming a constant stops any parcel written under the old name from being
        // read.
        parcel.writeString(this.family.name());
    }

    /**
     * The same reference is equal at once; otherwise the other object must be a SuggestedToken
     * whose contract and family both match through j.a.
     */
    @Override public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuggestedToken) {
                SuggestedToken suggestedToken = (SuggestedToken) other;
                return j.a(this.contract, suggestedToken.contract) && j
                        .a(this.family, suggestedToken.family);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Multiplies the contract hash by 31 and adds the family hash, with nulls counting as 0. Enum
     * hashCode is identity-based, so the value can differ between process runs while still
     * agreeing with equals within one run.
     */
    @Override public int hashCode() {
        String contractValue = this.contract;
        int result = (contractValue != null?contractValue.hashCode():0)*31;
        ChainType familyValue = this.family;
        return result + (familyValue != null?familyValue.hashCode():0);
    }

    @Override public String toString() {
        return "SuggestedToken(contract="+this.contract+", family="+this.family+")";
    }

    public enum ChainType {
        ETH("eth"),
        EOS("eos"),
        UNKNOWN("");

        /**
         * Lower-case code per constant, for example "eth" for ETH; the parcel does not store it.
         */
        public final String code;

        static {
            // Map from code to type; it is built but not kept.
            new HashMap<String, ChainType>() {
                @Override
                public final boolean containsKey(Object key) {
                    return key instanceof String ? super.containsKey((String) key) : false;
                }

                @Override
                public final boolean containsValue(Object value) {
                    return value instanceof ChainType ? super.containsValue((ChainType) value) : false;
                }

                @Override
                public final ChainType get(Object key) {
                    return key instanceof String ? (ChainType) super.get((String) key) : null;
                }

                @Override
                public final ChainType getOrDefault(Object key, ChainType defaultValue) {
                    return key instanceof String ? (ChainType) super.getOrDefault((String) key, (ChainType) defaultValue) : defaultValue;
                }

                @Override
                public final ChainType remove(Object key) {
                    return key instanceof String ? (ChainType) super.remove((String) key) : null;
                }

                @Override
                public final boolean remove(Object key, Object value) {
                    return key instanceof String && value instanceof ChainType ? super.remove((String) key, (ChainType) value) : false;
                }

                {
                    ChainType[] types = ChainType.values();
                    // The bound 3 matches the three constants ETH, EOS and UNKNOWN, so each one is
                    // put once under its code.
                    for (int index = 0; index < 3; index++) {
                        ChainType type = types[index];
                        put(type.code, type);
                    }
                }
            };
        }

        ChainType(String code) {
            this.code = code;
        }
    }
}
