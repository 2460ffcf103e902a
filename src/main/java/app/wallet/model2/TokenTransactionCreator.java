/*
 * Acts as ElbeVikTransaction.CREATOR, turning a positional parcel stream into a single constructor
 * call and handing Android correctly typed arrays.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Rebuilds ElbeVikTransaction from the layout written by its writeToParcel.
 */
public final class TokenTransactionCreator implements Parcelable.Creator {
    /**
     * Java evaluates arguments left to right, so each read takes the next value in writeToParcel
     * order; a cast throws ClassCastException if the object read is not of the expected type.
     */
    @Override
    public ElbeVikTransaction createFromParcel(final Parcel parcel) {
        return new ElbeVikTransaction(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (BigInteger) parcel.readSerializable(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                (BigDecimal) parcel.readSerializable(),
                parcel.readInt(),
                parcel.readString(),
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
     * Every slot of the returned array starts as null.
     */
    @Override
    public ElbeVikTransaction[] newArray(final int size) {
        return new ElbeVikTransaction[size];
    }
}
