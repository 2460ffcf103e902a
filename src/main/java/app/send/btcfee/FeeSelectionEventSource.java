/*
 * Records fee-selection view commands in Moxy's MvpViewState and delivers them to every attached
 * FeeSelectionView. Each view method wraps its arguments in a ViewCommand subclass, lets that
 * command's strategy record it through beforeApply, calls the same method on each attached view in
 * iteration order and then runs afterApply. With no view attached, the command is only recorded,
 * so it can be replayed to a view that attaches later. The nested command classes hold the
 * arguments for that replay, and each apply repeats its one call.
 */
package app.send.btcfee;

import app.fee.doge.DogeFee;
import app.wallet.model3.DogeWallet;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/*
 * Records fee selection view commands and forwards them to the attached views.
 */
public class FeeSelectionEventSource extends MvpViewState<FeeSelectionView> implements FeeSelectionView {

    /**
     * Every view method in this class follows the same steps: record, deliver to each attached
     * view, then afterApply.
     */
    @Override
    public void showFeeList(List<DogeFee> list, int selected, BigDecimal totalBalanceCoin, boolean fiatUserDefault, DogeWallet convertDogeToFiatUseCase) {
        ShowFeeListEvent event = new ShowFeeListEvent(list, selected, totalBalanceCoin, fiatUserDefault, convertDogeToFiatUseCase);
        // beforeApply comes first so the command is queued even when no view is there to receive
        // it now.
        this.mViewCommands.beforeApply(event);
        // With no views, afterApply is skipped; under OneExecutionStateStrategy that leaves the
        // command queued until a view attaches and receives it once.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showFeeList(list, selected, totalBalanceCoin, fiatUserDefault, convertDogeToFiatUseCase);
            }

            // For OneExecutionStateStrategy, afterApply removes the command from the queue, so a
            // view attached later does not receive this fee list again.
            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showCustomFee() {
        ShowCustomFeeEvent event = new ShowCustomFeeEvent();
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showCustomFee();
            }

            // AddToEndStrategy keeps the command after delivery, so each call adds one more entry
            // that is replayed to every view that attaches later.
            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void emitFeeSelectedEvent(DogeFee fee) {
        // After delivery to the attached views, afterApply drops this command, so a view that
        // attaches later is not handed the same fee again.
        FeeSelectionEventSource.FeeSelectedEvent event = new FeeSelectionEventSource.FeeSelectedEvent(fee);
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.emitFeeSelectedEvent(fee);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * BigInteger and BigDecimal are immutable, so a replayed ShowFeeEvent shows exactly the values
     * of this call.
     */
    @Override public void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String feeCurrency) {
        ShowFeeEvent event = new ShowFeeEvent(bigInteger, bigDecimal, feeCurrency);
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showFee(bigInteger, bigDecimal, feeCurrency);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showRegularFee() {
        ShowRegularFeeEvent event = new ShowRegularFeeEvent();
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showRegularFee();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showFastFee() {
        ShowFastFeeEvent event = new ShowFastFeeEvent();
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showFastFee();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void clearValues(String newAmount) {
        // newAmount is passed through unchanged and is not checked for null.
        ClearValuesEvent event = new ClearValuesEvent(newAmount);
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.clearValues(newAmount);
            }

            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * Each theme call adds its own entry, so two showSendTheme calls and one showExchangeTheme
     * made while no view is attached replay as three commands in that order.
     */
    @Override
    public void showWithdrawTheme() {
        ShowWithdrawThemeEvent event = new ShowWithdrawThemeEvent();
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showWithdrawTheme();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeEvent event = new ShowSendThemeEvent();
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showSendTheme();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeEvent event = new ShowExchangeThemeEvent();
        this.mViewCommands.beforeApply(event);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FeeSelectionView listener = (FeeSelectionView)iterator.next();
                listener.showExchangeTheme();
            }

            this.mViewCommands.afterApply(event);
        }
    }

    /**
     * Snapshot of one showFeeList call; apply repeats it on a given view with the stored
     * arguments. The list is kept by reference, not copied.
     */
    public class ShowFeeListEvent extends ViewCommand<FeeSelectionView> {
        public final List<DogeFee> list;
        /**
         * Stored as a plain int and replayed unchanged; its range is not checked here.
         */
        public final int selected;
        public final BigDecimal totalBalanceCoin;
        public final boolean fiatUserDefault;
        public final DogeWallet convertDogeToFiatUseCase;

        public ShowFeeListEvent(List<DogeFee> list, int selected, BigDecimal totalBalanceCoin, boolean bolean, DogeWallet convertDogeToFiatUseCase) {
            // The command name must equal the view method name. This event and FeeSelectedEvent
            // use OneExecutionStateStrategy, the others AddToEndStrategy.
            super("showFeeList", OneExecutionStateStrategy.class);
            this.list = list;
            this.selected = selected;
            this.totalBalanceCoin = totalBalanceCoin;
            this.fiatUserDefault = bolean;
            this.convertDogeToFiatUseCase = convertDogeToFiatUseCase;
        }

        /**
         * The target is a FeeSelectionView already, so the cast always holds.
         */
        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showFeeList(this.list, this.selected, this.totalBalanceCoin, this.fiatUserDefault, this.convertDogeToFiatUseCase);
        }
    }

    /**
     * Commands without arguments store nothing, so every apply of them is identical.
     */
    public class ShowCustomFeeEvent extends ViewCommand<FeeSelectionView> {
        public ShowCustomFeeEvent() {
            super("showCustomFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showCustomFee();
        }
    }

    /**
     * Holds the fee for a single delivery; after any attached view receives it, afterApply removes
     * the command from the queue.
     */
    public class FeeSelectedEvent extends ViewCommand<FeeSelectionView> {
        public final DogeFee fee;

        public FeeSelectedEvent(DogeFee fee) {
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).emitFeeSelectedEvent(this.fee);
        }
    }

    public class ShowFeeEvent extends ViewCommand<FeeSelectionView> {
        public final BigInteger bigInteger;
        public final BigDecimal bigDecimal;
        public final String feeCurrency;

        public ShowFeeEvent(BigInteger bigInteger, BigDecimal bigDecimal, String feeCurrency) {
            super("showFee", AddToEndStrategy.class);
            this.bigInteger = bigInteger;
            this.bigDecimal = bigDecimal;
            this.feeCurrency = feeCurrency;
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showFee(this.bigInteger, this.bigDecimal, this.feeCurrency);
        }
    }

    public class ShowRegularFeeEvent extends ViewCommand<FeeSelectionView> {
        public ShowRegularFeeEvent() {
            super("showRegularFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showRegularFee();
        }
    }

    public class ShowFastFeeEvent extends ViewCommand<FeeSelectionView> {
        public ShowFastFeeEvent() {
            super("showFastFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showFastFee();
        }
    }

    /**
     * Under AddToEndStrategy every clearValues call stays queued with its own value, so a later
     * view receives each value in call order.
     */
    public class ClearValuesEvent extends ViewCommand<FeeSelectionView> {
        public final String newAmount;

        public ClearValuesEvent(String newAmount) {
            super("clearValues", AddToEndStrategy.class);
            this.newAmount = newAmount;
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).clearValues(this.newAmount);
        }
    }

    public class ShowWithdrawThemeEvent extends ViewCommand<FeeSelectionView> {
        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showWithdrawTheme();
        }
    }

    public class ShowSendThemeEvent extends ViewCommand<FeeSelectionView> {
        public ShowSendThemeEvent() {
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showSendTheme();
        }
    }

    public class ShowExchangeThemeEvent extends ViewCommand<FeeSelectionView> {
        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(FeeSelectionView viewInstance) {
            ((FeeSelectionView)viewInstance).showExchangeTheme();
        }
    }
}
