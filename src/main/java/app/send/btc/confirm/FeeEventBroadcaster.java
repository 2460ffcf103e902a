/*
 * Moxy view state for FeeSelectionView. Each view call is wrapped in a ViewCommand, recorded in
 * the command queue, forwarded to every attached view and then finished with afterApply. When no
 * view is attached, the method returns after recording, so the command waits in the queue and the
 * library replays it when a view attaches. Commands built with AddToEndStrategy stay queued and
 * are replayed on each reattach. The two built with OneExecutionStateStrategy, fee selection and
 * the fee list, are removed once applied.
 */
package app.send.btc.confirm;

import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class FeeEventBroadcaster extends MvpViewState<FeeSelectionView>
        implements FeeSelectionView {

    /**
     * beforeApply must come before the loop so the command is queued even when no view is
     * attached, and afterApply runs only after delivery. Every method below follows this order.
     */
    @Override
    public void showCustomFee() {
        ShowCustomFeeEvent showCustomFeeEvent = new ShowCustomFeeEvent();
        this.mViewCommands.beforeApply(showCustomFeeEvent);
        // The early return skips afterApply, so a one-execution command stays queued until a later
        // attach delivers it.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showCustomFee();
        }
        this.mViewCommands.afterApply(showCustomFeeEvent);
    }

    @Override
    public void showFee(BigInteger fee, BigDecimal converted, String currency) {
        // The arguments are captured in the command, so a replay shows the same fee, converted
        // amount and currency.
        ShowFeeEvent showFeeEvent = new ShowFeeEvent(fee, converted, currency);
        this.mViewCommands.beforeApply(showFeeEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showFee(fee, converted, currency);
        }
        this.mViewCommands.afterApply(showFeeEvent);
    }

    @Override
    public void showRegularFee() {
        // Add-to-end commands accumulate: calling showFastFee and then showRegularFee leaves both
        // queued, and a reattached view gets them in that order, ending on regular.
        ShowRegularFeeEvent showRegularFeeEvent = new ShowRegularFeeEvent();
        this.mViewCommands.beforeApply(showRegularFeeEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showRegularFee();
        }
        this.mViewCommands.afterApply(showRegularFeeEvent);
    }

    @Override
    public void showFastFee() {
        ShowFastFeeEvent showFastFeeEvent = new ShowFastFeeEvent();
        this.mViewCommands.beforeApply(showFastFeeEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showFastFee();
        }
        this.mViewCommands.afterApply(showFastFeeEvent);
    }

    @Override
    public void showFeeList(List<BtcFee> fees,
                            int defaultFeeLevel,
                            BigDecimal satoshiUsdRate,
                            boolean showIncreaseBadge,
                            BtcWallet wallet) {
        // The command stores the list and wallet references as passed and keeps them until it
        // leaves the queue.
        ShowFeeListEvent showFeeListEvent =
                new ShowFeeListEvent(fees, defaultFeeLevel, satoshiUsdRate, showIncreaseBadge, wallet);
        this.mViewCommands.beforeApply(showFeeListEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showFeeList(fees, defaultFeeLevel, satoshiUsdRate, showIncreaseBadge, wallet);
        }
        this.mViewCommands.afterApply(showFeeListEvent);
    }

    @Override
    public void clearValues(String currencyAmount) {
        ClearValuesEvent clearValuesEvent = new ClearValuesEvent(currencyAmount);
        // The currency amount is kept so that a replay passes the same value.
        this.mViewCommands.beforeApply(clearValuesEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.clearValues(currencyAmount);
        }
        this.mViewCommands.afterApply(clearValuesEvent);
    }

    @Override
    public void emitFeeSelectedEvent(BtcFee fee) {
        // With the one-execution strategy, afterApply drops this command once it is delivered, so
        // a reattaching view does not receive the same selection again.
        FeeSelectedEvent feeSelectedEvent = new FeeSelectedEvent(fee);
        this.mViewCommands.beforeApply(feeSelectedEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.emitFeeSelectedEvent(fee);
        }
        this.mViewCommands.afterApply(feeSelectedEvent);
    }

    @Override
    public void showWithdrawTheme() {
        // All three theme commands use add-to-end, so every theme call made so far is replayed on
        // attach, in call order.
        ShowWithdrawThemeEvent showWithdrawThemeEvent = new ShowWithdrawThemeEvent();
        this.mViewCommands.beforeApply(showWithdrawThemeEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showWithdrawTheme();
        }
        this.mViewCommands.afterApply(showWithdrawThemeEvent);
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeEvent showSendThemeEvent = new ShowSendThemeEvent();
        this.mViewCommands.beforeApply(showSendThemeEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showSendTheme();
        }
        this.mViewCommands.afterApply(showSendThemeEvent);
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeEvent showExchangeThemeEvent = new ShowExchangeThemeEvent();
        this.mViewCommands.beforeApply(showExchangeThemeEvent);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (FeeSelectionView feeSelectionView : this.mViews) {
            feeSelectionView.showExchangeTheme();
        }
        this.mViewCommands.afterApply(showExchangeThemeEvent);
    }

    public class FeeSelectedEvent
            extends ViewCommand {

        public final BtcFee fee;

        public FeeSelectedEvent(BtcFee fee) {
            // This event and ShowFeeListEvent pass OneExecutionStateStrategy.class, while all other events pass
            // AddToEndStrategy.class. Keep that pairing when editing either one.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        /**
         * apply is what the library calls when it replays the queue to a newly attached view; it
         * repeats the same view call as the live path.
         */
        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).emitFeeSelectedEvent(fee);
        }
    }

    public class ShowCustomFeeEvent
            extends ViewCommand {

        public ShowCustomFeeEvent() {
            // The first argument is the command's tag, and the second picks the strategy that
            // decides how long the command stays in the queue.
            super("showCustomFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showCustomFee();
        }
    }

    public class ShowFastFeeEvent
            extends ViewCommand {

        public ShowFastFeeEvent() {
            super("showFastFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showFastFee();
        }
    }

    public class ShowRegularFeeEvent
            extends ViewCommand {

        public ShowRegularFeeEvent() {
            super("showRegularFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showRegularFee();
        }
    }

    public class ShowFeeListEvent
            extends ViewCommand {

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
            // This is one-execution like FeeSelectedEvent, so a fee list that was delivered is not
            // replayed to a reattached view.
            super("showFeeList", OneExecutionStateStrategy.class);
            this.fees = fees;
            this.defaultFeeLevel = defaultFeeLevel;
            this.satoshiUsdRate = satoshiUsdRate;
            this.showIncreaseBadge = showIncreaseBadge;
            this.wallet = wallet;
        }

        /**
         * Replays the fees and default level captured at call time; because of its strategy, this
         * happens only if no view was attached when showFeeList was called.
         */
        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showFeeList(fees, defaultFeeLevel, satoshiUsdRate, showIncreaseBadge, wallet);
        }
    }

    public class ShowWithdrawThemeEvent
            extends ViewCommand {

        public ShowWithdrawThemeEvent() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showWithdrawTheme();
        }
    }

    public class ShowExchangeThemeEvent
            extends ViewCommand {

        public ShowExchangeThemeEvent() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showExchangeTheme();
        }
    }

    public class ShowSendThemeEvent
            extends ViewCommand {

        public ShowSendThemeEvent() {
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showSendTheme();
        }
    }

    public class ShowFeeEvent
            extends ViewCommand {

        public final BigInteger fee;
        public final BigDecimal converted;
        public final String currency;

        public ShowFeeEvent(BigInteger fee, BigDecimal converted, String currency) {
            super("showFee", AddToEndStrategy.class);
            this.fee = fee;
            this.converted = converted;
            this.currency = currency;
        }

        /**
         * Replays with the captured values rather than current ones, so a reattached view shows
         * the fee as it was when showFee was called.
         */
        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).showFee(fee, converted, currency);
        }
    }

    public class ClearValuesEvent
            extends ViewCommand {

        public final String currencyAmount;

        public ClearValuesEvent(String currencyAmount) {
            // Add-to-end, so a clear is replayed after a reattach, following any commands queued
            // before it.
            super("clearValues", AddToEndStrategy.class);
            this.currencyAmount = currencyAmount;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeSelectionView) view).clearValues(currencyAmount);
        }
    }
}
