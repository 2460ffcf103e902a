package app.send.btc.confirm;

import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Implements FeeSelectionView by wrapping each call in an event object, handing it to y, then
 * forwarding the same arguments to every FeeSelectionView in z. All ten methods use the same
 * order, so a new method should copy it exactly.
 */
public class FeeEventBroadcaster extends b.c.a.l.a<FeeSelectionView>
        implements FeeSelectionView {

    @Override
    public void showCustomFee() {
        // The event reaches y before the check on z, so it is passed on even when z holds no
        // views.
        ShowCustomFeeEvent showCustomFeeEvent = new ShowCustomFeeEvent();
        this.y.a(showCustomFeeEvent).a(this.y.a_6, showCustomFeeEvent);
        // A null or empty z returns here, after the first call on y but before the closing b call
        // at the end. Only a non-empty z reaches both calls.
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showCustomFee();
        }
        // This runs only after every element of z has been called. An exception from one view
        // skips the remaining views and this call.
        this.y.a(showCustomFeeEvent).b(this.y.a_6, showCustomFeeEvent);
    }

    @Override
    public void showFee(BigInteger fee, BigDecimal converted, String currency) {
        ShowFeeEvent showFeeEvent = new ShowFeeEvent(fee, converted, currency);
        this.y.a(showFeeEvent).a(this.y.a_6, showFeeEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showFee(fee, converted, currency);
        }
        this.y.a(showFeeEvent).b(this.y.a_6, showFeeEvent);
    }

    @Override
    public void showRegularFee() {
        ShowRegularFeeEvent showRegularFeeEvent = new ShowRegularFeeEvent();
        this.y.a(showRegularFeeEvent).a(this.y.a_6, showRegularFeeEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showRegularFee();
        }
        this.y.a(showRegularFeeEvent).b(this.y.a_6, showRegularFeeEvent);
    }

    @Override
    public void showFastFee() {
        ShowFastFeeEvent showFastFeeEvent = new ShowFastFeeEvent();
        this.y.a(showFastFeeEvent).a(this.y.a_6, showFastFeeEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showFastFee();
        }
        this.y.a(showFastFeeEvent).b(this.y.a_6, showFastFeeEvent);
    }

    @Override
    public void showFeeList(List<BtcFee> fees,
                            int defaultFeeLevel,
                            BigDecimal satoshiUsdRate,
                            boolean showIncreaseBadge,
                            BtcWallet wallet) {
        ShowFeeListEvent showFeeListEvent =
                new ShowFeeListEvent(fees, defaultFeeLevel, satoshiUsdRate, showIncreaseBadge, wallet);
        this.y.a(showFeeListEvent).a(this.y.a_6, showFeeListEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showFeeList(fees, defaultFeeLevel, satoshiUsdRate, showIncreaseBadge, wallet);
        }
        this.y.a(showFeeListEvent).b(this.y.a_6, showFeeListEvent);
    }

    @Override
    public void clearValues(String currencyAmount) {
        ClearValuesEvent clearValuesEvent = new ClearValuesEvent(currencyAmount);
        this.y.a(clearValuesEvent).a(this.y.a_6, clearValuesEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.clearValues(currencyAmount);
        }
        this.y.a(clearValuesEvent).b(this.y.a_6, clearValuesEvent);
    }

    @Override
    public void emitFeeSelectedEvent(BtcFee fee) {
        FeeSelectedEvent feeSelectedEvent = new FeeSelectedEvent(fee);
        this.y.a(feeSelectedEvent).a(this.y.a_6, feeSelectedEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.emitFeeSelectedEvent(fee);
        }
        this.y.a(feeSelectedEvent).b(this.y.a_6, feeSelectedEvent);
    }

    @Override
    public void showWithdrawTheme() {
        ShowWithdrawThemeEvent showWithdrawThemeEvent = new ShowWithdrawThemeEvent();
        this.y.a(showWithdrawThemeEvent).a(this.y.a_6, showWithdrawThemeEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showWithdrawTheme();
        }
        this.y.a(showWithdrawThemeEvent).b(this.y.a_6, showWithdrawThemeEvent);
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeEvent showSendThemeEvent = new ShowSendThemeEvent();
        this.y.a(showSendThemeEvent).a(this.y.a_6, showSendThemeEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showSendTheme();
        }
        this.y.a(showSendThemeEvent).b(this.y.a_6, showSendThemeEvent);
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeEvent showExchangeThemeEvent = new ShowExchangeThemeEvent();
        this.y.a(showExchangeThemeEvent).a(this.y.a_6, showExchangeThemeEvent);
        if (this.z == null || this.z.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.z) {
            feeSelectionView.showExchangeTheme();
        }
        this.y.a(showExchangeThemeEvent).b(this.y.a_6, showExchangeThemeEvent);
    }

    /**
     * Each nested event stores the call's arguments and replays the matching FeeSelectionView
     * method with them in a(view). The string passed to super is that method's name.
     */
    public class FeeSelectedEvent
            extends b.c.a.l.b_2 {

        public final BtcFee fee;

        public FeeSelectedEvent(BtcFee fee) {
            // This event and ShowFeeListEvent pass b.c.a.l.d.c.class, while all other events pass
            // b.c.a.l.d.b_2.class. Keep that pairing when editing either one.
            super("emitFeeSelectedEvent", b.c.a.l.d.c.class);
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).emitFeeSelectedEvent(fee);
        }
    }

    public class ShowCustomFeeEvent
            extends b.c.a.l.b_2 {

        public ShowCustomFeeEvent() {
            super("showCustomFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showCustomFee();
        }
    }

    public class ShowFastFeeEvent
            extends b.c.a.l.b_2 {

        public ShowFastFeeEvent() {
            super("showFastFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showFastFee();
        }
    }

    public class ShowRegularFeeEvent
            extends b.c.a.l.b_2 {

        public ShowRegularFeeEvent() {
            super("showRegularFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showRegularFee();
        }
    }

    public class ShowFeeListEvent
            extends b.c.a.l.b_2 {

        /**
         * The list is stored by reference, not copied. A caller that changes it afterwards changes
         * what a replay sends.
         */
        public final List<BtcFee> fees;
        public final int defaultFeeLevel;
        public final BigDecimal satoshiUsdRate;
        public final boolean showIncreaseBadge;
        public final BtcWallet wallet;

        public ShowFeeListEvent(List<BtcFee> fees,
                                int defaultFeeLevel,
                                BigDecimal satoshiUsdRate,
                                boolean showIncreaseBadge,
                                BtcWallet wallet) {
            super("showFeeList", b.c.a.l.d.c.class);
            this.fees = fees;
            this.defaultFeeLevel = defaultFeeLevel;
            this.satoshiUsdRate = satoshiUsdRate;
            this.showIncreaseBadge = showIncreaseBadge;
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showFeeList(fees, defaultFeeLevel, satoshiUsdRate, showIncreaseBadge, wallet);
        }
    }

    public class ShowWithdrawThemeEvent
            extends b.c.a.l.b_2 {

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showWithdrawTheme();
        }
    }

    public class ShowExchangeThemeEvent
            extends b.c.a.l.b_2 {

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showExchangeTheme();
        }
    }

    public class ShowSendThemeEvent
            extends b.c.a.l.b_2 {

        public ShowSendThemeEvent() {
            super("showSendTheme", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showSendTheme();
        }
    }

    public class ShowFeeEvent
            extends b.c.a.l.b_2 {

        public final BigInteger fee;
        public final BigDecimal converted;
        public final String currency;

        public ShowFeeEvent(BigInteger fee, BigDecimal converted, String currency) {
            super("showFee", b.c.a.l.d.b_2.class);
            this.fee = fee;
            this.converted = converted;
            this.currency = currency;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).showFee(fee, converted, currency);
        }
    }

    public class ClearValuesEvent
            extends b.c.a.l.b_2 {

        public final String currencyAmount;

        public ClearValuesEvent(String currencyAmount) {
            super("clearValues", b.c.a.l.d.b_2.class);
            this.currencyAmount = currencyAmount;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectionView) view).clearValues(currencyAmount);
        }
    }
}
