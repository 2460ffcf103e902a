package app.fee.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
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
public class FeeViewDispatcher extends MvpViewState<FeeView> implements FeeView {
    @Override // app.fee.list.FeeView
    public void clearValues(String str) {
        ClearValuesEvent event = new ClearValuesEvent(str);
        // Recording comes before forwarding, so the call is kept even when no view is attached at
        // that moment.
        this.mViewCommands.beforeApply(event);
        // With a null or empty listener set, the loop and the removal are both skipped, so the
        // event stays recorded.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.clearValues(str);
            }
            // Removal runs only after every listener has received the call. It uses the same event
            // instance that was added.
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void emitFeeSelectedEvent(BtcvFee btcvFee) {
        // Same order as clearValues: record, forward to listeners, then remove only if someone
        // received it.
        SelectFeeEvent event = new SelectFeeEvent(btcvFee);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.emitFeeSelectedEvent(btcvFee);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * One of only two events tagged ErrorCommandTag (the other is ShowFeeListEvent). Every other
     * event here uses MessageCommandTag.
     */
    public class SelectFeeEvent extends ViewCommand {
        public final BtcvFee fee;

        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).emitFeeSelectedEvent(this.fee);
        }

        public SelectFeeEvent(BtcvFee btcvFee) {
            // The name string matches the FeeView method that dispatch calls. Keep the two in step
            // when renaming.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = btcvFee;
        }
    }

    @Override // app.fee.list.FeeView
    public void showExchangeTheme() {
        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showExchangeTheme();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showSendTheme() {
        ShowSendThemeEvent event = new ShowSendThemeEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showSendTheme();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showWithdrawTheme() {
        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showWithdrawTheme();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showFeeList(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet) {
        // The five arguments are stored in the event in the same order, so a later dispatch
        // reproduces this call exactly.
        ShowFeeListEvent event = new ShowFeeListEvent(list, i, bigDecimal, z, btcvWallet);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showFeeList(list, i, bigDecimal, z, btcvWallet);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showRegularFee() {
        ShowRegularFeeEvent event = new ShowRegularFeeEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showRegularFee();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showFastFee() {
        ShowFastFeeEvent event = new ShowFastFeeEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showFastFee();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
        ShowFeeEvent event = new ShowFeeEvent(bigInteger, bigDecimal, str);
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showFee(bigInteger, bigDecimal, str);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void showCustomFee() {
        ShowCustomFeeEvent event = new ShowCustomFeeEvent();
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showCustomFee();
            }
            this.mViewCommands.afterApply(event);
        }
    }

    public class ShowFeeEvent extends ViewCommand {
        public final BigInteger amount;
        public final String currencyName;
        public final BigDecimal feePrice;

        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showFee(this.amount, this.feePrice, this.currencyName);
        }

        /**
         * The parameter order (amount, feePrice, currencyName) follows showFee. The fields are
         * named, but dispatch relies on this order too.
         */
        public ShowFeeEvent(BigInteger bigInteger, BigDecimal bigDecimal, String str) {
            super("showFee", AddToEndStrategy.class);
            this.amount = bigInteger;
            this.feePrice = bigDecimal;
            this.currencyName = str;
        }
    }

    /**
     * Holds the fee list, index, price, warning flag and wallet exactly as received, for replay
     * through dispatch.
     */
    public class ShowFeeListEvent extends ViewCommand {
        public final List<BtcvFee> fees;
        public final int index;
        public final BigDecimal price;
        public final boolean showWarning;
        public final BtcvWallet unit;

        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showFeeList(this.fees, this.index, this.price, this.showWarning, this.unit);
        }

        public ShowFeeListEvent(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet) {
            super("showFeeList", OneExecutionStateStrategy.class);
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
    public class ShowExchangeThemeEvent extends ViewCommand {
        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showExchangeTheme();
        }

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }
    }

    public class ShowCustomFeeEvent extends ViewCommand {
        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showCustomFee();
        }

        public ShowCustomFeeEvent() {
            super("showCustomFee", AddToEndStrategy.class);
        }
    }

    public class ShowRegularFeeEvent extends ViewCommand {
        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showRegularFee();
        }

        public ShowRegularFeeEvent() {
            super("showRegularFee", AddToEndStrategy.class);
        }
    }

    public class ShowFastFeeEvent extends ViewCommand {
        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showFastFee();
        }

        public ShowFastFeeEvent() {
            super("showFastFee", AddToEndStrategy.class);
        }
    }

    public class ShowWithdrawThemeEvent extends ViewCommand {
        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showWithdrawTheme();
        }

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }
    }

    public class ShowSendThemeEvent extends ViewCommand {
        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).showSendTheme();
        }

        public ShowSendThemeEvent() {
            super("showSendTheme", AddToEndStrategy.class);
        }
    }

    public class ClearValuesEvent extends ViewCommand {
        public final String text;

        @Override // ViewCommand
        public void apply(MvpView feeEventTarget) {
            ((FeeView) feeEventTarget).clearValues(this.text);
        }

        public ClearValuesEvent(String str) {
            super("clearValues", AddToEndStrategy.class);
            // Stored without a null check and passed on unchanged to clearValues.
            this.text = str;
        }
    }
}
