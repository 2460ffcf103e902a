/*
 * Moxy view state for BuyView: each method wraps the call in a ViewCommand, registers it with
 * mViewCommands.beforeApply, forwards it to every view in mViews, then calls afterApply. closeView
 * and showBuyView use OneExecutionStateStrategy, so they run once on the views present. showInfo
 * uses AddToEndStrategy, which in Moxy keeps the command in the queue so it is replayed to views
 * that attach later. When mViews is null or empty, no view is called and afterApply is skipped.
 */
package app.trade.buysuccess;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;
import java.util.Set;

import app.wallet.model3.Coin;

public class BuyPresenter extends com.arellomobile.mvp.viewstate.MvpViewState<BuyView> implements BuyView {

    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((BuyView) feeEventTarget).closeView();
        }
    }

    public class ShowBuyViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Stored as given and handed to showBuyView when the command is applied.
         */
        public final Coin wallet;

        public ShowBuyViewCommand(Coin wallet) {
            super("showBuyView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((BuyView) feeEventTarget).showBuyView(this.wallet);
        }
    }

    public class ShowInfoCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Both values are kept so that a view attaching later can receive the same showInfo call
         * again.
         */
        public final BigDecimal amount;
        public final Coin wallet;

        public ShowInfoCommand(Coin wallet, BigDecimal amount) {
            // This is the only command here built with AddToEndStrategy.class instead of
            // OneExecutionStateStrategy.class. Keep that class argument as is when editing it.
            super("showInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.wallet = wallet;
            this.amount = amount;
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((BuyView) feeEventTarget).showInfo(this.wallet, this.amount);
        }
    }

    @Override // app.trade.buysuccess.BuyView
    public void showBuyView(Coin wallet) {
        ShowBuyViewCommand showBuyViewCommand = new ShowBuyViewCommand(wallet);
        // beforeApply runs even when no view is attached, while afterApply runs only after at
        // least one view has handled the call.
        this.mViewCommands.beforeApply(showBuyViewCommand);
        Set<BuyView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (BuyView buyView : this.mViews) {
                buyView.showBuyView(wallet);
            }
            this.mViewCommands.afterApply(showBuyViewCommand);
        }
    }

    @Override // app.trade.buysuccess.BuyView
    public void showInfo(Coin wallet, BigDecimal amount) {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(wallet, amount);
        // For this AddToEndStrategy command, each call adds another showInfo to the queue, so a
        // later view replays every one in order.
        this.mViewCommands.beforeApply(showInfoCommand);
        Set<BuyView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (BuyView buyView : this.mViews) {
                buyView.showInfo(wallet, amount);
            }
            this.mViewCommands.afterApply(showInfoCommand);
        }
    }

    @Override // app.trade.buysuccess.BuyView
    public void closeView() {
        // Same sequence as above; with no views attached, the close request reaches no view now.
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        this.mViewCommands.beforeApply(closeViewCommand);
        Set<BuyView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (BuyView buyView : this.mViews) {
                buyView.closeView();
            }
            this.mViewCommands.afterApply(closeViewCommand);
        }
    }
}
