/*
 * Pairs a transaction id with the ProcessedModel describing its result, and supports Android
 * parcelling. The parcel form is the id string followed by the full nested ProcessedModel, which
 * itself embeds a ReceiptModel. The write and read orders of these three classes together define a
 * single layout.
 */
package app.eos.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

public final class PushTransactionModel implements Parcelable {
    public static final Parcelable.Creator<PushTransactionModel> CREATOR = new PushTransactionModelCreator();
    public final String transactionId;
    public final ProcessedModel processed;

    public static final class PushTransactionModelCreator implements Parcelable.Creator<PushTransactionModel> {
        @Override
        public PushTransactionModel createFromParcel(Parcel in) {
            j.e(in, "in");
            // The id is read first; ProcessedModel.CREATOR then takes over the same parcel and
            // reads everything up to and including its scheduled flag.
            return new PushTransactionModel(in.readString(), ProcessedModel.CREATOR.createFromParcel(in));
        }

        @Override
        public PushTransactionModel[] newArray(int size) {
            return new PushTransactionModel[size];
        }
    }

    /**
     * Equal when both the id and the processed model match through j.a.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof PushTransactionModel) && j.a(this.transactionId, ((PushTransactionModel) other).transactionId) && j.a(this.processed, ((PushTransactionModel) other).processed)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the id's hash plus the processed model's hash, with either one counting as
     * 0 when null, so any change anywhere in the nested model or receipt changes this hash.
     */
    public int hashCode() {
        int result = 0;
        String transactionId = this.transactionId;
        int hashCode = (transactionId != null ? transactionId.hashCode() : 0) * 31;
        ProcessedModel processedModel = this.processed;
        if (processedModel != null) {
            result = processedModel.hashCode();
        }
        return hashCode + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PushTransactionModel(transactionId=");
        sb.append(this.transactionId);
        sb.append(", processed=");
        sb.append(this.processed);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both arguments are passed to j.e before being stored.
     */
    public PushTransactionModel(String transactionId, ProcessedModel processed) {
        j.e(transactionId, "transactionId");
        j.e(processed, "processed");
        this.transactionId = transactionId;
        this.processed = processed;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.transactionId);
        // The nested model is written with flags 0 rather than the incoming flags, directly after
        // the id.
        this.processed.writeToParcel(parcel, 0);
    }
}
