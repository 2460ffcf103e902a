/*
 * Holds the inputs of a send confirmation (the Coin wallet, amount, destination address, optional
 * fee objects for several chains, memo, EthWallet and a send-all flag) as final public fields, and
 * carries them across Android components as a Parcel. writeToParcel and
 * ConfirmDataCreator.createFromParcel must stay in step: the same field order, with each nullable
 * Parcelable field preceded by an int marker of 1 or 0. equals, hashCode and toString each cover
 * the same ten fields, so a new field has to be added to all of them and to both Parcel methods.
 */
package app.send.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.fee.eth2.EthFee;
import app.fee.gas2.GasFee;
import app.ui.WalletParcelCodec;
import app.wallet.model3.Coin;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import r0.s.c.j;

public final class ConfirmData implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when it rebuilds a ConfirmData from a
     * Parcel.
     */
    public static final Parcelable.Creator<ConfirmData> CREATOR = new ConfirmDataCreator();
    /**
     * Only wallet, amount and addressTo pass through j.e in the constructor; the masked
     * constructor can leave every fee field, memo and ethWallet null, so readers must handle null
     * for those.
     */
    public final BigDecimal amount;
    public final String addressTo;
    public final BigDecimal btcFeeAmount;
    public final BigDecimal bnbFee;
    public final String memo;
    public final boolean sendAll;
    public final GasFee xdcFee;
    public final EthFee ethFee;
    public final Coin wallet;
    public final EthWallet ethWallet;


    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConfirmData) {
                ConfirmData confirmData = (ConfirmData) other;
                // The fields are checked in constructor parameter order rather than declaration
                // order; sendAll is the only one compared with == because it is a primitive.
                if (j.a(this.wallet, confirmData.wallet) && j.a(this.amount, confirmData.amount) && j.a(this.addressTo, confirmData.addressTo) && j.a(this.btcFeeAmount, confirmData.btcFeeAmount) && j.a(this.ethFee, confirmData.ethFee) && j.a(this.memo, confirmData.memo) && j.a(this.ethWallet, confirmData.ethWallet) && this.sendAll == confirmData.sendAll && j.a(this.bnbFee, confirmData.bnbFee) && j.a(this.xdcFee, confirmData.xdcFee)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConfirmData(wallet=");
        sb.append(this.wallet);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", addressTo=");
        sb.append(this.addressTo);
        sb.append(", btcFeeAmount=");
        sb.append(this.btcFeeAmount);
        sb.append(", ethFee=");
        sb.append(this.ethFee);
        sb.append(", memo=");
        sb.append(this.memo);
        sb.append(", ethWallet=");
        sb.append(this.ethWallet);
        sb.append(", sendAll=");
        sb.append(this.sendAll);
        sb.append(", bnbFee=");
        sb.append(this.bnbFee);
        sb.append(", xdcFee=");
        sb.append(this.xdcFee);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The parameter order here is the order createFromParcel reads values from the Parcel.
     */
    public ConfirmData(Coin wallet, BigDecimal amount, String addressTo, BigDecimal btcFeeAmount, EthFee ethFee, String memo, EthWallet ethWallet, boolean sendAll, BigDecimal bnbFee, GasFee xdcFee) {
        j.e(wallet, "wallet");
        j.e(amount, "amount");
        j.e(addressTo, "addressTo");
        this.wallet = wallet;
        this.amount = amount;
        this.addressTo = addressTo;
        this.btcFeeAmount = btcFeeAmount;
        this.ethFee = ethFee;
        this.memo = memo;
        this.ethWallet = ethWallet;
        this.sendAll = sendAll;
        this.bnbFee = bnbFee;
        this.xdcFee = xdcFee;
    }

    // Each set bit of i replaces the matching optional argument with its default
    public ConfirmData(Coin wallet, BigDecimal amount, String addressTo, BigDecimal btcFeeAmount, EthFee ethFee, String memo, EthWallet ethWallet, boolean sendAll, BigDecimal bnbFee, GasFee xdcFee, int i) {
        // Bits 1, 2 and 4 are never tested, so wallet, amount and addressTo are always taken as
        // given. For example, mask 8 | 32 = 40 sets btcFeeAmount and memo to null and keeps all
        // other arguments.
        this(wallet, amount, addressTo, (i & 8) != 0 ? null : btcFeeAmount, (i & 16) != 0 ? null : ethFee, (i & 32) != 0 ? null : memo, (i & 64) != 0 ? null : ethWallet, (i & 128) != 0 ? false : sendAll, (i & 256) != 0 ? null : bnbFee, (i & 512) != 0 ? null : xdcFee);
    }

    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Coin coin = this.wallet;
        int i = 0;
        // Each step adds a field's hash, or 0 for null, to the running total and multiplies by 31;
        // int overflow wraps around. With only two fields of hashes a and b, the result would be a
        // * 31 + b.
        int walletHash = (coin != null ? coin.hashCode() : 0) * 31;
        BigDecimal amount = this.amount;
        int amountHash = (walletHash + (amount != null ? amount.hashCode() : 0)) * 31;
        String addressTo = this.addressTo;
        int addressToHash = (amountHash + (addressTo != null ? addressTo.hashCode() : 0)) * 31;
        BigDecimal btcFeeAmount = this.btcFeeAmount;
        int btcFeeAmountHash = (addressToHash + (btcFeeAmount != null ? btcFeeAmount.hashCode() : 0)) * 31;
        EthFee ethFee = this.ethFee;
        int ethFeeHash = (btcFeeAmountHash + (ethFee != null ? ethFee.hashCode() : 0)) * 31;
        String memo = this.memo;
        int memoHash = (ethFeeHash + (memo != null ? memo.hashCode() : 0)) * 31;
        EthWallet ethWallet = this.ethWallet;
        int ethWalletHash = (memoHash + (ethWallet != null ? ethWallet.hashCode() : 0)) * 31;
        boolean sendAll = this.sendAll;
        // sendAll contributes 1 for true and 0 for false, in the same position the boolean has in
        // equals.
        int sendAllBit = sendAll ? 1 : 0;
        int sendAllHash = (ethWalletHash + sendAllBit) * 31;
        BigDecimal bnbFee = this.bnbFee;
        int bnbFeeHash = (sendAllHash + (bnbFee != null ? bnbFee.hashCode() : 0)) * 31;
        GasFee gasFee = this.xdcFee;
        if (gasFee != null) {
            i = gasFee.hashCode();
        }
        // The last field is added without a final multiplication by 31, which closes the fold.
        return bnbFeeHash + i;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        // WalletParcelCodec writes the wallet first, and createFromParcel reads it first with
        // readBaseWallet; the cast to Coin there throws ClassCastException if the codec returns
        // another type.
        WalletParcelCodec.INSTANCE.writeBaseWallet(this.wallet, parcel, flags);
        parcel.writeSerializable(this.amount);
        parcel.writeString(this.addressTo);
        parcel.writeSerializable(this.btcFeeAmount);
        EthFee ethFee = this.ethFee;
        // The 1 or 0 written before a nullable Parcelable tells the reader whether the nested
        // object follows, so a null field takes up only the marker.
        if (ethFee != null) {
            parcel.writeInt(1);
            ethFee.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.memo);
        EthWallet ethWallet = this.ethWallet;
        if (ethWallet != null) {
            parcel.writeInt(1);
            ethWallet.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Parcel has no boolean writer used here, so the flag travels as an int, and the reader
        // treats any non-zero value as true.
        parcel.writeInt(this.sendAll ? 1 : 0);
        parcel.writeSerializable(this.bnbFee);
        GasFee gasFee = this.xdcFee;
        if (gasFee != null) {
            parcel.writeInt(1);
            gasFee.writeToParcel(parcel, 0);
            // The early return keeps the 0 marker from being written after a present GasFee.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class ConfirmDataCreator implements Parcelable.Creator<ConfirmData> {
        public ConfirmDataCreator() {
        }

        public ConfirmData createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Java evaluates the constructor arguments left to right, so the reads happen in
            // exactly the order writeToParcel wrote them; each readInt() != 0 decides whether the
            // matching nested CREATOR is called or null is passed.
            return new ConfirmData((Coin) WalletParcelCodec.INSTANCE.readBaseWallet(parcel), (BigDecimal) parcel.readSerializable(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readInt() != 0 ? EthFee.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readInt() != 0 ? EthWallet.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0, (BigDecimal) parcel.readSerializable(), parcel.readInt() != 0 ? GasFee.CREATOR.createFromParcel(parcel) : null);
        }

        public ConfirmData[] newArray(int size) {
            return new ConfirmData[size];
        }
    }
}
