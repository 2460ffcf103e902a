package app.send.fee2;

import app.fee.simple.SimpleFee;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Each call builds an event, hands it to y, then forwards the same arguments to every listener in
 * z.
 */
public class FeeNotifier extends b.c.a.l.a<FeeListener> implements FeeListener {


    @Override
    public void showFee(final java.math.BigInteger fee,final BigDecimal fiatFee,final String fiatName) {

        ShowFeeEvent event = new ShowFeeEvent(fee, fiatFee, fiatName);
        // This call runs even when z is null or empty, so the event is handed to y before any
        // listener sees it.
        y.a(event).a(y.a_6, event);

        // With no listeners, no listener method runs and the second call to y is skipped.
        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.showFee(fee, fiatFee, fiatName);
            }
            // Runs only after every listener in z has returned.
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void showMeldaNex() {

        ShowMeldaNexEvent event = new ShowMeldaNexEvent();
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.showMeldaNex();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void showFeeList(final List<SimpleFee> feeList,final int selectedLevel,final BigDecimal amount,final boolean sendAll,final TonWallet tonWallet) {

        ShowFeeListEvent event = new ShowFeeListEvent(feeList, selectedLevel, amount, sendAll, tonWallet);
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.showFeeList(feeList, selectedLevel, amount, sendAll, tonWallet);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void emitFeeSelectedEvent(final SimpleFee feeSelectedEvent) {

        EmitFeeSelectedEvent event = new EmitFeeSelectedEvent(feeSelectedEvent);
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.emitFeeSelectedEvent(feeSelectedEvent);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void clearValues(final String clearValues) {

        ClearValuesEvent event = new ClearValuesEvent(clearValues);
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.clearValues(clearValues);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void showWithdrawTheme() {

        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.showWithdrawTheme();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void showSendTheme() {

        ShowSendThemeEvent event = new ShowSendThemeEvent();
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.showSendTheme();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    @Override
    public void showExchangeTheme() {

        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        y.a(event).a(y.a_6, event);

        if(z != null && !z.isEmpty()) {
            for (FeeListener l : z) {
                l.showExchangeTheme();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowFeeEvent extends b.c.a.l.b_2 {

        public final BigInteger        fee;
        public final BigDecimal        fiatFee;
        public final String            fiatName;

        /**
         * The string passed to super must equal the FeeListener method name that a() calls.
         */
        public ShowFeeEvent(final BigInteger        param,final BigDecimal        param1,final String            param2) {
            super("showFee", b.c.a.l.d.b_2.class);
            this.fee = param;
            this.fiatFee = param1;
            this.fiatName = param2;
        }

        /**
         * Casts the target to FeeListener, so a target of another type throws ClassCastException.
         * The stored arguments are passed again unchanged.
         */
        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showFee(this.fee, this.fiatFee, this.fiatName);
        }
    }

    public class ShowMeldaNexEvent extends b.c.a.l.b_2 {

        public ShowMeldaNexEvent() {
            super("showMeldaNex", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showMeldaNex();
        }
    }

    /**
     * This event and EmitFeeSelectedEvent pass b.c.a.l.d.c to super; every other event here passes
     * b.c.a.l.d.b_2.
     */
    public class ShowFeeListEvent extends b.c.a.l.b_2 {

        public final List<SimpleFee>   feeList;
        public final int               selectedLevel;
        public final BigDecimal        amount;
        public final boolean           sendAll;
        public final TonWallet         tonWallet;

        public ShowFeeListEvent(final List<SimpleFee>   param,final int               param1,final BigDecimal        param2,final boolean           param3,final TonWallet         param4) {
            super("showFeeList", b.c.a.l.d.c.class);
            this.feeList = param;
            this.selectedLevel = param1;
            this.amount = param2;
            this.sendAll = param3;
            this.tonWallet = param4;
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showFeeList(this.feeList, this.selectedLevel, this.amount, this.sendAll, this.tonWallet);
        }
    }

    public class EmitFeeSelectedEvent extends b.c.a.l.b_2 {

        public final SimpleFee feeSelectedEvent;

        public EmitFeeSelectedEvent(final SimpleFee param) {
            super("emitFeeSelectedEvent", b.c.a.l.d.c.class);
            this.feeSelectedEvent = param;
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.emitFeeSelectedEvent(this.feeSelectedEvent);
        }
    }

    public class ClearValuesEvent extends b.c.a.l.b_2 {

        public final String clearValues;

        public ClearValuesEvent(final String param) {
            super("clearValues", b.c.a.l.d.b_2.class);
            this.clearValues = param;
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.clearValues(this.clearValues);
        }
    }

    public class ShowWithdrawThemeEvent extends b.c.a.l.b_2 {

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showWithdrawTheme();
        }
    }

    public class ShowSendThemeEvent extends b.c.a.l.b_2 {

        public ShowSendThemeEvent() {
            super("showSendTheme", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showSendTheme();
        }
    }

    public class ShowExchangeThemeEvent extends b.c.a.l.b_2 {

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(final b.c.a.f newTarget) {
            FeeListener newTargetCasted = (FeeListener)newTarget;
            newTargetCasted.showExchangeTheme();
        }
    }
}
