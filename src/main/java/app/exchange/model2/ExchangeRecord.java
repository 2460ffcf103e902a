/*
 * An immutable value of two BigDecimal amounts and a memo string that can be passed through an
 * Android Parcel. writeToParcel and RecordCreator.createFromParcel must handle the same three
 * values in the same order (amountFrom, amountTo, memo), because a Parcel is read back in the
 * order it was written.
 */
package app.exchange.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class ExchangeRecord implements Parcelable {
	public static final Parcelable.Creator<ExchangeRecord> CREATOR = new RecordCreator();

	public final BigDecimal amountFrom;
	public final BigDecimal amountTo;
	public final String memo;

	public ExchangeRecord(BigDecimal amountFrom, BigDecimal amountTo, String memo) {
		this.amountFrom = amountFrom;
		this.amountTo = amountTo;
		this.memo = memo;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The amounts go in as Serializable objects, and createFromParcel casts them back to
		// BigDecimal in the same sequence.
		parcel.writeSerializable(amountFrom);
		parcel.writeSerializable(amountTo);
		parcel.writeString(memo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final class RecordCreator implements Parcelable.Creator<ExchangeRecord> {
		@Override
		public ExchangeRecord createFromParcel(Parcel parcel) {
			return new ExchangeRecord((BigDecimal) parcel.readSerializable(),
					(BigDecimal) parcel.readSerializable(),
					parcel.readString());
		}

		@Override
		public ExchangeRecord[] newArray(int size) {
			return new ExchangeRecord[size];
		}
	}
}
