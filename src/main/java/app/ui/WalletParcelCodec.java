package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.model3.Coin;
import app.wallet.core.domain.model.wallet.Tag0Wallet;
import app.wallet.core.domain.model.wallet.Tag10Wallet;
import app.wallet.core.domain.model.wallet.Tag11Wallet;
import app.wallet.core.domain.model.wallet.Tag1Wallet;
import app.wallet.core.domain.model.wallet.Tag2Wallet;
import app.wallet.core.domain.model.wallet.Tag3Wallet;
import app.wallet.core.domain.model.wallet.Tag4Wallet;
import app.wallet.core.domain.model.wallet.Tag6Wallet;
import app.wallet.core.domain.model.wallet.Tag7Wallet;
import app.wallet.core.domain.model.wallet.Tag8Wallet;
import app.wallet.core.domain.model.wallet.Tag9Wallet;

import r0.s.c.j;

public final class WalletParcelCodec {

    public static final WalletParcelCodec INSTANCE = new WalletParcelCodec();

    // a leading flag marks a present wallet, then a type tag selects its class
    public static Object readBaseWallet(Parcel parcel) {
        j.e(parcel, "parcel");
        Coin wallet;
        if (parcel.readInt() != 0) {
            Parcelable parcelable;
            switch (parcel.readInt()) {
                case 0:
                    parcelable = parcel.readParcelable(Tag0Wallet.class.getClassLoader());
                    break;
                case 1:
                    parcelable = parcel.readParcelable(Tag1Wallet.class.getClassLoader());
                    break;
                case 2:
                    parcelable = parcel.readParcelable(Tag2Wallet.class.getClassLoader());
                    break;
                case 3:
                    parcelable = parcel.readParcelable(Tag3Wallet.class.getClassLoader());
                    break;
                case 4:
                    parcelable = parcel.readParcelable(Tag4Wallet.class.getClassLoader());
                    break;
                case 6:
                    parcelable = parcel.readParcelable(Tag6Wallet.class.getClassLoader());
                    break;
                case 7:
                    parcelable = parcel.readParcelable(Tag7Wallet.class.getClassLoader());
                    break;
                case 8:
                    parcelable = parcel.readParcelable(Tag8Wallet.class.getClassLoader());
                    break;
                case 9:
                    parcelable = parcel.readParcelable(Tag9Wallet.class.getClassLoader());
                    break;
                case 10:
                    parcelable = parcel.readParcelable(Tag10Wallet.class.getClassLoader());
                    break;
                case 11:
                    parcelable = parcel.readParcelable(Tag10Wallet.class.getClassLoader());
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported wallet");
            }
            wallet = (Coin) parcelable;
        } else {
            wallet = null;
        }
        return wallet;
    }

    public static void writeBaseWallet(Object baseWallet, Parcel parcel, int flags) {
        Coin wallet = (Coin) baseWallet;
        j.e(parcel, "parcel");
        if (wallet != null) {
            parcel.writeInt(1);
            if (wallet instanceof Tag0Wallet) {
                parcel.writeInt(0);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag1Wallet) {
                parcel.writeInt(1);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag3Wallet) {
                parcel.writeInt(3);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag2Wallet) {
                parcel.writeInt(2);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag4Wallet) {
                parcel.writeInt(4);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag6Wallet) {
                parcel.writeInt(6);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag7Wallet) {
                parcel.writeInt(7);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag8Wallet) {
                parcel.writeInt(8);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag9Wallet) {
                parcel.writeInt(9);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else if (wallet instanceof Tag10Wallet) {
                parcel.writeInt(10);
                parcel.writeParcelable((Parcelable) wallet, flags);
            } else {
                if (!(wallet instanceof Tag11Wallet)) {
                    throw new IllegalArgumentException("Unsupported wallet");
                }
                parcel.writeInt(11);
                parcel.writeParcelable((Parcelable) wallet, flags);
            }
        } else {
            parcel.writeInt(0);
        }
    }
}
