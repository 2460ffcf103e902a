/*
 * Abstract base for wallet transactions. It stores the date, both addresses, the confirmation
 * count, the direction, the coin name, the fiat name and value, and a color index, null-checking
 * the reference values. Subclasses must supply getAmount and getHash, and the remaining getters
 * return these stored fields unless a subclass overrides them.
 */
package app.wallet.model2;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public abstract class Transaction {
    public long date;
    public String addressFrom;
    public String addressTo;
    public int confirmations;
    /**
     * Set from the constructor's isSend argument and returned by isSend.
     */
    public boolean outgoing;
    public String coinName;
    public String selectedFiatName;
    public BigDecimal selectedFiatValue;
    public int colorIndex;

    /**
     * Only the five reference parameters are null-checked. Primitives such as date and
     * confirmations accept any value, including zero or a negative number.
     */
    public Transaction(long date, String addressFrom, String addressTo, int confirmations, boolean isSend, String coinName,
                       String selectedFiatName, BigDecimal selectedFiatValue, int colorIndex) {
        Intrinsics.checkNotNullParameter(addressFrom, "addressFrom");
        Intrinsics.checkNotNullParameter(addressTo, "addressTo");
        Intrinsics.checkNotNullParameter(coinName, "coinName");
        Intrinsics.checkNotNullParameter(selectedFiatName, "selectedFiatName");
        Intrinsics.checkNotNullParameter(selectedFiatValue, "selectedFiatValue");
        this.date = date;
        this.addressFrom = addressFrom;
        this.addressTo = addressTo;
        this.confirmations = confirmations;
        this.outgoing = isSend;
        this.coinName = coinName;
        this.selectedFiatName = selectedFiatName;
        this.selectedFiatValue = selectedFiatValue;
        this.colorIndex = colorIndex;
    }

    /**
     * Left to subclasses, which hold the raw amount themselves; this class stores no amount or
     * hash.
     */
    public abstract BigDecimal getAmount();

    public String getAddressFrom() {
        return this.addressFrom;
    }

    public String getAddressTo() {
        return this.addressTo;
    }

    public String getCoinName() {
        return this.coinName;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    public int getConfirmations() {
        return this.confirmations;
    }

    public long getDate() {
        return this.date;
    }

    public abstract String getHash();

    public String getSelectedFiatName() {
        return this.selectedFiatName;
    }

    public BigDecimal getSelectedFiatValue() {
        return this.selectedFiatValue;
    }

    public boolean isSend() {
        return this.outgoing;
    }
}
