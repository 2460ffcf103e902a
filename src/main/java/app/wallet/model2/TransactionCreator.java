/*
 * Serves as EosTransaction.CREATOR, rebuilding an instance from the field sequence that
 * EosTransaction.writeToParcel emits and supplying typed arrays.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class TransactionCreator implements Parcelable.Creator {
    @Override
    public EosTransaction createFromParcel(final Parcel parcel) {
        // Reads run left to right in argument order, so globalActionSeq is third and coinName
        // fourth as on the write side; the last three ints become isSend, isIrreversible and
        // colorIndex.
        return new EosTransaction(parcel.readString(),
                parcel.readString(),
                (BigInteger) parcel.readSerializable(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                (BigDecimal) parcel.readSerializable(),
                parcel.readString(),
                (BigDecimal) parcel.readSerializable(),
                parcel.readString(),
                (BigDecimal) parcel.readSerializable(),
                (BigDecimal) parcel.readSerializable(),
                (BigDecimal) parcel.readSerializable(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt());
    }

    /**
     * The array's slots all start as null.
     */
    @Override
    public EosTransaction[] newArray(final int size) {
        return new EosTransaction[size];
    }
}
