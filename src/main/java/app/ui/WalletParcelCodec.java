/*
 * Writes a possibly null wallet of one of several concrete types to a Parcel and reads it back.
 * writeBaseWallet emits a presence int (1 or 0), then, for a present wallet, an int type tag
 * followed by the wallet as a Parcelable. readBaseWallet consumes the same values in the same
 * order and uses the tag to choose the class loader passed to readParcelable. The tags on both
 * sides must stay paired, and an unknown wallet type or tag raises IllegalArgumentException.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.model3.Coin;
import app.wallet.model3.BchWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import r0.s.c.j;

public final class WalletParcelCodec {

    public static final WalletParcelCodec INSTANCE = new WalletParcelCodec();

    // a leading flag marks a present wallet, then a type tag selects its class
    public static Object readBaseWallet(Parcel parcel) {
        j.e(parcel, "parcel");
        Coin wallet;
        // A zero flag means a null wallet was written, and nothing more is read for it.
        if (parcel.readInt() != 0) {
            Parcelable parcelable;
            // Reading has to mirror writeBaseWallet exactly, because a Parcel is read
            // sequentially; a mismatched tag shifts or misreads everything after it.
            switch (parcel.readInt()) {
                case 0:
                    parcelable = parcel.readParcelable(BchWallet.class.getClassLoader());
                    break;
                case 1:
                    parcelable = parcel.readParcelable(BnbWallet.class.getClassLoader());
                    break;
                case 2:
                    parcelable = parcel.readParcelable(BtcWallet.class.getClassLoader());
                    break;
                case 3:
                    parcelable = parcel.readParcelable(BtcvWallet.class.getClassLoader());
                    break;
                case 4:
                    parcelable = parcel.readParcelable(DogeWallet.class.getClassLoader());
                    break;
                case 6:
                    parcelable = parcel.readParcelable(ElbeVik.class.getClassLoader());
                    break;
                case 7:
                    parcelable = parcel.readParcelable(EosWallet.class.getClassLoader());
                    break;
                case 8:
                    parcelable = parcel.readParcelable(EthToken.class.getClassLoader());
                    break;
                case 9:
                    parcelable = parcel.readParcelable(EthWallet.class.getClassLoader());
                    break;
                case 10:
                    parcelable = parcel.readParcelable(TonWallet.class.getClassLoader());
                    break;
                case 11:
                    parcelable = parcel.readParcelable(TonWallet.class.getClassLoader());
                    break;
                default:
                    // Tag 5 is never written, so it ends here like any other unknown value.
                    throw new IllegalArgumentException("Unsupported wallet");
            }
            // The cast to Coin fails with ClassCastException if the unmarshalled object is not a
            // Coin.
            wallet = (Coin) parcelable;
        } else {
            wallet = null;
        }
        return wallet;
    }

    /**
     * The flags are forwarded unchanged to writeParcelable.
     */
    public static void writeBaseWallet(Object baseWallet, Parcel parcel, int flags) {
        Coin wallet = (Coin) baseWallet;
        j.e(parcel, "parcel");
        if (wallet != null) {
            parcel.writeInt(1);
            if (wallet instanceof BchWallet) {
                parcel.writeInt(0);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof BnbWallet) {
                parcel.writeInt(1);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof BtcvWallet) {
                parcel.writeInt(3);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof BtcWallet) {
                parcel.writeInt(2);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof DogeWallet) {
                parcel.writeInt(4);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof ElbeVik) {
                parcel.writeInt(6);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof EosWallet) {
                parcel.writeInt(7);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof EthToken) {
                parcel.writeInt(8);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof EthWallet) {
                parcel.writeInt(9);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof TonWallet) {
                parcel.writeInt(10);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else {
                // XdcWallet is the last accepted type; anything else is rejected before a tag is
                // written, though the presence flag 1 is already in the parcel.
                if (!(wallet instanceof XdcWallet)) {
                    throw new IllegalArgumentException("Unsupported wallet");
                }
                parcel.writeInt(11);
                parcel.writeParcelable((Parcelable) wallet, flags);
            }
        } else {
            // 0 marks an absent wallet, and the reader then returns null without reading a tag.
            parcel.writeInt(0);
        }
    }
}
