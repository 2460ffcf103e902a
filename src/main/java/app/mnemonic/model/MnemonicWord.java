/*
 * Immutable pair of a mnemonic position and its word that can be passed through an Android Parcel.
 * equals and hashCode use both fields, which lets the set in MnemonicSampler drop repeated draws.
 */
package app.mnemonic.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MnemonicWord implements Parcelable {

    public static final Parcelable.Creator<MnemonicWord> CREATOR = new MnemonicWordCreator();

    public final int index;

    public final String word;

    public MnemonicWord(int index, String word) {
        this.index = index;
        this.word = word;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MnemonicWord) {
                MnemonicWord mnemonicWord = (MnemonicWord) obj;
                if (this.index == mnemonicWord.index && Intrinsics.areEqual(this.word, mnemonicWord.word)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: index 3 with the word "oak" gives 3 * 31 + "oak".hashCode(); a null word adds
        // 0, giving 93.
        int result = Integer.hashCode(this.index) * 31;
        String str = this.word;
        return result + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MnemonicWord(index=");
        builder.append(this.index);
        builder.append(", word=");
        builder.append(this.word);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Returns 0 because only an int and a string are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is int then string, and MnemonicWordCreator reads them back in the same
        // order, so both sides must change together.
        parcel.writeInt(this.index);
        parcel.writeString(this.word);
    }

    public static final class MnemonicWordCreator implements Parcelable.Creator<MnemonicWord> {

        public MnemonicWord createFromParcel(Parcel parcel) {
            return new MnemonicWord(parcel.readInt(), parcel.readString());
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        public MnemonicWord[] newArray(int size) {
            return new MnemonicWord[size];
        }
    }
}
