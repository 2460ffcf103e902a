package app.send.btcfee;

import app.di2.FeeEventTarget;
import app.di2.event.EventSupportBase;
import app.di2.event.FeeEvent;
import app.di2.event.tag.ErrorCommandTag;
import app.di2.event.tag.MessageCommandTag;
import app.fee.doge.DogeFee;
import app.wallet.model3.DogeWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/*
 * Records fee selection view commands and forwards them to the attached views.
 */
public class FeeSelectionEventSource extends EventSupportBase<FeeSelectionView> implements FeeSelectionView {

    @Override
    public void showFeeList(List<DogeFee> list, int selected, BigDecimal totalBalanceCoin, boolean fiatUserDefault, DogeWallet convertDogeToFiatUseCase) {
        // The event object is built before any listener runs, so start and end are reported for
        // the same instance.
        ShowFeeListEvent event = new ShowFeeListEvent(list, selected, totalBalanceCoin, fiatUserDefault, convertDogeToFiatUseCase);
        // The start notification is always sent, but the end notification below is sent only when
        // at least one listener is attached.
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            // Listeners run in iteration order; an exception from one stops the rest, and the end
            // notification is then not sent.
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showFeeList(list, selected, totalBalanceCoin, fiatUserDefault, convertDogeToFiatUseCase);
            }

            // The event ends only after every listener has returned.
            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void showCustomFee() {
        // Same start, forward, end sequence as showFeeList, with no arguments.
        ShowCustomFeeEvent event = new ShowCustomFeeEvent();
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showCustomFee();
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void emitFeeSelectedEvent(DogeFee fee) {
        // The fee, including null, is forwarded unchanged to every listener.
        FeeSelectionEventSource.FeeSelectedEvent event = new FeeSelectionEventSource.FeeSelectedEvent(fee);
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.emitFeeSelectedEvent(fee);
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String feeCurrency) {
        // Arguments are forwarded in the order ShowFeeEvent stores them.
        ShowFeeEvent event = new ShowFeeEvent(bigInteger, bigDecimal, feeCurrency);
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showFee(bigInteger, bigDecimal, feeCurrency);
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void showRegularFee() {
        ShowRegularFeeEvent event = new ShowRegularFeeEvent();
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showRegularFee();
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void showFastFee() {
        ShowFastFeeEvent event = new ShowFastFeeEvent();
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showFastFee();
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void clearValues(String newAmount) {
        // newAmount is neither checked nor parsed here; null or empty strings pass through as
        // given.
        ClearValuesEvent event = new ClearValuesEvent(newAmount);
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.clearValues(newAmount);
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void showWithdrawTheme() {
        // The three theme commands share this sequence and differ only in the view method they
        // call.
        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showWithdrawTheme();
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeEvent event = new ShowSendThemeEvent();
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showSendTheme();
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        this.dispatcher.prepare(event).notifyStart(this.dispatcher.tag, event);
        if(this.listeners != null && !this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showExchangeTheme();
            }

            this.dispatcher.prepare(event).notifyEnd(this.dispatcher.tag, event);
        }
    }

    /**
     * Snapshot of one showFeeList call; dispatch repeats it on a given view with the stored
     * arguments. The list is kept by reference, not copied.
     */
    public class ShowFeeListEvent extends FeeEvent {
        public final List<DogeFee> list;
        public final int selected;
        public final BigDecimal totalBalanceCoin;
        public final boolean fiatUserDefault;
        public final DogeWallet convertDogeToFiatUseCase;

        public ShowFeeListEvent(List<DogeFee> list, int selected, BigDecimal totalBalanceCoin, boolean bolean, DogeWallet convertDogeToFiatUseCase) {
            // The command name must equal the view method name. This event and FeeSelectedEvent
            // use ErrorCommandTag, the others MessageCommandTag.
            super("showFeeList", ErrorCommandTag.class);
            this.list = list;
            this.selected = selected;
            this.totalBalanceCoin = totalBalanceCoin;
            this.fiatUserDefault = bolean;
            this.convertDogeToFiatUseCase = convertDogeToFiatUseCase;
        }

        /**
         * The target must implement FeeSelectionView, otherwise the cast throws
         * ClassCastException.
         */
        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showFeeList(this.list, this.selected, this.totalBalanceCoin, this.fiatUserDefault, this.convertDogeToFiatUseCase);
        }
    }

    /**
     * Commands without arguments store nothing, so every dispatch of them is identical.
     */
    public class ShowCustomFeeEvent extends FeeEvent {
        public ShowCustomFeeEvent() {
            super("showCustomFee", MessageCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showCustomFee();
        }
    }

    /**
     * Holds the fee passed to emitFeeSelectedEvent, stored as given.
     */
    public class FeeSelectedEvent extends FeeEvent {
        public final DogeFee fee;

        public FeeSelectedEvent(DogeFee fee) {
            super("emitFeeSelectedEvent", ErrorCommandTag.class);
            this.fee = fee;
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).emitFeeSelectedEvent(this.fee);
        }
    }

    public class ShowFeeEvent extends FeeEvent {
        public final BigInteger bigInteger;
        public final BigDecimal bigDecimal;
        public final String feeCurrency;

        public ShowFeeEvent(BigInteger bigInteger, BigDecimal bigDecimal, String feeCurrency) {
            super("showFee", MessageCommandTag.class);
            this.bigInteger = bigInteger;
            this.bigDecimal = bigDecimal;
            this.feeCurrency = feeCurrency;
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showFee(this.bigInteger, this.bigDecimal, this.feeCurrency);
        }
    }

    public class ShowRegularFeeEvent extends FeeEvent {
        public ShowRegularFeeEvent() {
            super("showRegularFee", MessageCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showRegularFee();
        }
    }

    public class ShowFastFeeEvent extends FeeEvent {
        public ShowFastFeeEvent() {
            super("showFastFee", MessageCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showFastFee();
        }
    }

    public class ClearValuesEvent extends FeeEvent {
        public final String newAmount;

        public ClearValuesEvent(String newAmount) {
            super("clearValues", MessageCommandTag.class);
            this.newAmount = newAmount;
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).clearValues(this.newAmount);
        }
    }

    public class ShowWithdrawThemeEvent extends FeeEvent {
        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", MessageCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showWithdrawTheme();
        }
    }

    public class ShowSendThemeEvent extends FeeEvent {
        public ShowSendThemeEvent() {
            super("showSendTheme", MessageCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showSendTheme();
        }
    }

    public class ShowExchangeThemeEvent extends FeeEvent {
        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", MessageCommandTag.class);
        }

        @Override
        public void dispatch(FeeEventTarget viewInstance) {
            ((FeeSelectionView)viewInstance).showExchangeTheme();
        }
    }
}
