/*
 * Queues and fans out FeeView calls for a Moxy MvpViewState. Each public method wraps its
 * arguments in a ViewCommand, registers it with mViewCommands through beforeApply, calls the same
 * method on every attached view, then calls afterApply. The command's strategy decides what is
 * kept for views that attach later. AddToEndStrategy keeps every call, in order.
 * OneExecutionStateStrategy removes a command once it has run on a view. So fee selection and
 * fee-list display reach a view once, while theme, fee-mode, showFee and clearValues calls are
 * replayed on reattach.
 */
package app.fee.list;

import app.fee.btcv.BtcvFee;
import app.wallet.model3.BtcvWallet;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Stands in for a FeeView: every call is first recorded as an event object, then forwarded to each
 * attached listener. Each event's apply repeats the same FeeView call with the stored
 * arguments.
 */
public class FeeViewDispatcher extends MvpViewState<FeeView> implements FeeView {
    /**
     * Order matters here. beforeApply queues the command before any view sees it, so a view that
     * attaches later can still get it. afterApply runs only when at least one view received the
     * call, so with no view attached the command stays queued for replay. Every other method below
     * follows this same sequence.
     */
    @Override // app.fee.list.FeeView
    public void clearValues(String str) {
        ClearValuesEvent event = new ClearValuesEvent(str);
        this.mViewCommands.beforeApply(event);
        // mViews is null or empty before any view has attached or after all have detached; the
        // call then only queues the command.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.clearValues(str);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    @Override // app.fee.list.FeeView
    public void emitFeeSelectedEvent(BtcvFee btcvFee) {
        // Under OneExecutionStateStrategy, a selection made while no view is attached waits in the
        // queue, is delivered to the next view that attaches, and is then removed. If views are
        // attached, afterApply removes it at once, so a later view never sees it.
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
     * One of only two events with OneExecutionStateStrategy (the other is ShowFeeListEvent). Every
     * other event here uses AddToEndStrategy.
     */
    public class SelectFeeEvent extends ViewCommand<FeeView> {
        public final BtcvFee fee;

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.emitFeeSelectedEvent(this.fee);
        }

        public SelectFeeEvent(BtcvFee btcvFee) {
            // The name string matches the FeeView method that apply calls. Keep the two in step
            // when renaming.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = btcvFee;
        }
    }

    /**
     * The three theme methods all use AddToEndStrategy, so every theme call stays queued. For
     * example, a view attaching after the send theme and then the withdraw theme were set replays
     * both in that order, with withdraw applied last.
     */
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
        // The five arguments are stored in the event in the same order, so a later apply
        // reproduces this call exactly.
        ShowFeeListEvent event = new ShowFeeListEvent(list, i, bigDecimal, z, btcvWallet);
        // Like emitFeeSelectedEvent, this command is removed after one delivery, so a view
        // attaching later gets this list only if it was queued while no view was attached.
        this.mViewCommands.beforeApply(event);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (FeeView feeView : this.mViews) {
                feeView.showFeeList(list, i, bigDecimal, z, btcvWallet);
            }
            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * Regular, fast and custom fee-mode calls are all AddToEnd. A reattaching view replays each
     * one in call order, so the mode called last is applied last.
     */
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

    /**
     * The three values go into a ShowFeeEvent and then to each view unchanged. Because the command
     * is AddToEnd, repeated showFee calls are all replayed, the newest last.
     */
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

    /**
     * Command for showFee. Under AddToEndStrategy each instance stays in the queue after it runs.
     */
    public class ShowFeeEvent extends ViewCommand<FeeView> {
        public final BigInteger amount;
        public final String currencyName;
        public final BigDecimal feePrice;

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showFee(this.amount, this.feePrice, this.currencyName);
        }

        /**
         * The parameter order (amount, feePrice, currencyName) follows showFee. The fields are
         * named, but apply relies on this order too.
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
     * through apply.
     */
    public class ShowFeeListEvent extends ViewCommand<FeeView> {
        public final List<BtcvFee> fees;
        public final int index;
        public final BigDecimal price;
        public final boolean showWarning;
        public final BtcvWallet unit;

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showFeeList(this.fees, this.index, this.price, this.showWarning, this.unit);
        }

        public ShowFeeListEvent(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet) {
            super("showFeeList", OneExecutionStateStrategy.class);
            // The caller's list is assigned, not copied. Changes the caller makes to it later are
            // seen by a later apply.
            this.fees = list;
            this.index = i;
            this.price = bigDecimal;
            this.showWarning = z;
            this.unit = btcvWallet;
        }
    }

    /**
     * Parameterless commands like this one carry no state, so replay only repeats the call, and
     * the queue can hold several identical instances.
     */
    public class ShowExchangeThemeEvent extends ViewCommand<FeeView> {
        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showExchangeTheme();
        }

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }
    }

    public class ShowCustomFeeEvent extends ViewCommand<FeeView> {
        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showCustomFee();
        }

        public ShowCustomFeeEvent() {
            super("showCustomFee", AddToEndStrategy.class);
        }
    }

    public class ShowRegularFeeEvent extends ViewCommand<FeeView> {
        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showRegularFee();
        }

        public ShowRegularFeeEvent() {
            super("showRegularFee", AddToEndStrategy.class);
        }
    }

    public class ShowFastFeeEvent extends ViewCommand<FeeView> {
        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showFastFee();
        }

        public ShowFastFeeEvent() {
            super("showFastFee", AddToEndStrategy.class);
        }
    }

    public class ShowWithdrawThemeEvent extends ViewCommand<FeeView> {
        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showWithdrawTheme();
        }

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }
    }

    public class ShowSendThemeEvent extends ViewCommand<FeeView> {
        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.showSendTheme();
        }

        public ShowSendThemeEvent() {
            super("showSendTheme", AddToEndStrategy.class);
        }
    }

    /**
     * Holds the string given to clearValues. Being AddToEnd, every clear stays queued and is
     * replayed in queue order with the other kept commands.
     */
    public class ClearValuesEvent extends ViewCommand<FeeView> {
        public final String text;

        @Override // com.arellomobile.mvp.viewstate.ViewCommand
        public void apply(FeeView feeView) {
            feeView.clearValues(this.text);
        }

        public ClearValuesEvent(String str) {
            super("clearValues", AddToEndStrategy.class);
            this.text = str;
        }
    }
}
