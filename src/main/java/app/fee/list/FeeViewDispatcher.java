package app.fee.list;

import app.di2.FeeEventTarget;
import app.di2.viewstate.EventSupportBase;
import app.di2.viewstate.FeeEvent;
import app.di2.viewstate.strategy.ErrorCommandTag;
import app.di2.viewstate.strategy.MessageCommandTag;
import app.fee.btcv.BtcvFee;
import app.wallet.model3.BtcvWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Stands in for a FeeView: every call is first recorded as an event object, then forwarded to each
 * attached listener. Each event's dispatch repeats the same FeeView call with the stored
 * arguments.
 */
public class FeeViewDispatcher extends EventSupportBase<FeeView> implements FeeView {
    @Override // app.fee.list.FeeView
    public void clearValues(String str) {
        ClearValuesEvent event = new ClearValuesEvent(str);
        // Recording comes before forwarding, so the call is kept even when no view is attached at
        // that moment.
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        // With a null or empty listener set, the loop and the removal are both skipped, so the
        // event stays recorded.
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.clearValues(str);
            }
            // Removal runs only after every listener has received the call. It uses the same event
            // instance that was added.
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void emitFeeSelectedEvent(BtcvFee btcvFee) {
        // Same order as clearValues: record, forward to listeners, then remove only if someone
        // received it.
        SelectFeeEvent event = new SelectFeeEvent(btcvFee);
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.emitFeeSelectedEvent(btcvFee);
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    /**
     * One of only two events tagged ErrorCommandTag (the other is ShowFeeListEvent). Every other
     * event here uses MessageCommandTag.
     */
    public class SelectFeeEvent extends FeeEvent {
        public final BtcvFee fee;

        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).emitFeeSelectedEvent(this.fee);
        }

        public SelectFeeEvent(BtcvFee btcvFee) {
            // The name string matches the FeeView method that dispatch calls. Keep the two in step
            // when renaming.
            super("emitFeeSelectedEvent", ErrorCommandTag.class);
            this.fee = btcvFee;
        }
    }

    @Override // app.fee.list.FeeView
    public void showExchangeTheme() {
        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showExchangeTheme();
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showSendTheme() {
        ShowSendThemeEvent event = new ShowSendThemeEvent();
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showSendTheme();
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showWithdrawTheme() {
        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showWithdrawTheme();
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showFeeList(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet) {
        // The five arguments are stored in the event in the same order, so a later dispatch
        // reproduces this call exactly.
        ShowFeeListEvent event = new ShowFeeListEvent(list, i, bigDecimal, z, btcvWallet);
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showFeeList(list, i, bigDecimal, z, btcvWallet);
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showRegularFee() {
        ShowRegularFeeEvent event = new ShowRegularFeeEvent();
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showRegularFee();
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showFastFee() {
        ShowFastFeeEvent event = new ShowFastFeeEvent();
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showFastFee();
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
        ShowFeeEvent event = new ShowFeeEvent(bigInteger, bigDecimal, str);
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showFee(bigInteger, bigDecimal, str);
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showCustomFee() {
        ShowCustomFeeEvent event = new ShowCustomFeeEvent();
        this.dispatcher.strategyFor(event).add(this.dispatcher.strategy, event);
        if (this.listeners != null && !this.listeners.isEmpty()) {
            for (FeeView feeView : this.listeners) {
                feeView.showCustomFee();
            }
            this.dispatcher.strategyFor(event).remove(this.dispatcher.strategy, event);
        }
    }

    public class ShowFeeEvent extends FeeEvent {
        public final BigInteger amount;
        public final String currencyName;
        public final BigDecimal feePrice;

        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showFee(this.amount, this.feePrice, this.currencyName);
        }

        /**
         * The parameter order (amount, feePrice, currencyName) follows showFee. The fields are
         * named, but dispatch relies on this order too.
         */
        public ShowFeeEvent(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
            super("showFee", MessageCommandTag.class);
            this.amount = bigInteger;
            this.feePrice = bigDecimal;
            this.currencyName = str;
        }
    }

    /**
     * Holds the fee list, index, price, warning flag and wallet exactly as received, for replay
     * through dispatch.
     */
    public class ShowFeeListEvent extends FeeEvent {
        public final List<BtcvFee> fees;
        public final int index;
        public final BigDecimal price;
        public final boolean showWarning;
        public final BtcvWallet unit;

        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showFeeList(this.fees, this.index, this.price, this.showWarning, this.unit);
        }

        public ShowFeeListEvent(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet) {
            super("showFeeList", ErrorCommandTag.class);
            // The caller's list is assigned, not copied. Changes the caller makes to it later are
            // seen by a later dispatch.
            this.fees = list;
            this.index = i;
            this.price = bigDecimal;
            this.showWarning = z;
            this.unit = btcvWallet;
        }
    }

    /**
     * Theme and fee-mode events carry no state, so replaying one just repeats the call.
     */
    public class ShowExchangeThemeEvent extends FeeEvent {
        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showExchangeTheme();
        }

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", MessageCommandTag.class);
        }
    }

    public class ShowCustomFeeEvent extends FeeEvent {
        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showCustomFee();
        }

        public ShowCustomFeeEvent() {
            super("showCustomFee", MessageCommandTag.class);
        }
    }

    public class ShowRegularFeeEvent extends FeeEvent {
        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showRegularFee();
        }

        public ShowRegularFeeEvent() {
            super("showRegularFee", MessageCommandTag.class);
        }
    }

    public class ShowFastFeeEvent extends FeeEvent {
        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showFastFee();
        }

        public ShowFastFeeEvent() {
            super("showFastFee", MessageCommandTag.class);
        }
    }

    public class ShowWithdrawThemeEvent extends FeeEvent {
        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showWithdrawTheme();
        }

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", MessageCommandTag.class);
        }
    }

    public class ShowSendThemeEvent extends FeeEvent {
        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).showSendTheme();
        }

        public ShowSendThemeEvent() {
            super("showSendTheme", MessageCommandTag.class);
        }
    }

    public class ClearValuesEvent extends FeeEvent {
        public final String text;

        @Override // app.di2.viewstate.FeeEvent
        public void dispatch(FeeEventTarget feeEventTarget) {
            ((FeeView) feeEventTarget).clearValues(this.text);
        }

        public ClearValuesEvent(String str) {
            super("clearValues", MessageCommandTag.class);
            // Stored without a null check and passed on unchanged to clearValues.
            this.text = str;
        }
    }
}
