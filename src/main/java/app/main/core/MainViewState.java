/*
 * Implements MainView as the MVP library's view state, which sits between a presenter and its
 * attached views. Each show method wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply. When at least one view is attached, it then calls the same method on
 * every view and finishes with afterApply. Every command uses OneExecutionStateStrategy: a command
 * issued while no view is attached stays queued and is later replayed through its apply, while one
 * already delivered to views is dropped and not repeated on reattach. Commands hold their
 * arguments by reference.
 */
package app.main.core;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import app.wallet.model2.PromoCard;

import app.wallet.model3.Coin;
import app.wallet.model3.InactiveWallet;

import app.wallet.stake.Stake;



import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainViewState extends MvpViewState<MainView> implements MainView {

    /**
     * Keeps the wallet so a call made while no view is attached can be replayed on a view that
     * attaches later.
     */
    public class ShowReceiveViewCommand extends ViewCommand {

        public final Coin wallet;

        public ShowReceiveViewCommand(Coin wallet) {
            // The tag is the view method's name; the strategy class decides whether the queue
            // keeps or drops this command around delivery.
            super("showReceiveView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showReceiveView(this.wallet);
        }
    }

    /**
     * Takes no arguments, so every replay is identical; each call made while no view is attached
     * queues its own command.
     */
    public class ShowRateUsCommand extends ViewCommand {
        public ShowRateUsCommand() {
            super("showRateUs", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showRateUs();
        }
    }

    /**
     * Like the rate-us command, this one has no arguments and only triggers the view method on
     * replay.
     */
    public class ShowWhatIsNewViewCommand extends ViewCommand {
        public ShowWhatIsNewViewCommand() {
            super("showWhatIsNewView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showWhatIsNewView();
        }
    }

    /**
     * Carries the callback object itself, so a replayed command hands the view the same function
     * instance the presenter passed in.
     */
    public class ShowAddWalletsViewCommand extends ViewCommand {

        public final Function1<? super List<? extends Coin>, Unit> callback;

        public ShowAddWalletsViewCommand(Function1<? super List<? extends Coin>, Unit> callback) {
            super("showAddWalletsView", OneExecutionStateStrategy.class);
            this.callback = callback;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showAddWalletsView(this.callback);
        }
    }

    /**
     * One of four commands (buy, exchange, send, wallet) that differ only in which MainView method
     * apply calls with the stored Coin.
     */
    public class ShowBuyViewCommand extends ViewCommand {

        public final Coin wallet;

        public ShowBuyViewCommand(Coin wallet) {
            super("showBuyView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showBuyView(this.wallet);
        }
    }

    public class ShowExchangeViewCommand extends ViewCommand {

        public final Coin wallet;

        public ShowExchangeViewCommand(Coin wallet) {
            super("showExchangeView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showExchangeView(this.wallet);
        }
    }

    /**
     * Stores an InactiveWallet state rather than a Coin; apply forwards it unchanged to
     * showInactiveEosView.
     */
    public class ShowInactiveEosViewCommand extends ViewCommand {

        public final InactiveWallet eosState;

        public ShowInactiveEosViewCommand(InactiveWallet eosState) {
            super("showInactiveEosView", OneExecutionStateStrategy.class);
            this.eosState = eosState;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showInactiveEosView(this.eosState);
        }
    }

    /**
     * Stores the PromoCard so the card can still be shown if no view was attached when the
     * presenter asked.
     */
    public class ShowPromoCardViewCommand extends ViewCommand {

        public final PromoCard promoCard;

        public ShowPromoCardViewCommand(PromoCard promoCard) {
            super("showPromoCardView", OneExecutionStateStrategy.class);
            this.promoCard = promoCard;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showPromoCardView(this.promoCard);
        }
    }

    public class ShowSendViewCommand extends ViewCommand {

        public final Coin wallet;

        public ShowSendViewCommand(Coin wallet) {
            super("showSendView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showSendView(this.wallet);
        }
    }

    /**
     * The only command with two arguments; apply passes stake first and wallet second, matching
     * the interface order.
     */
    public class ShowStakeViewCommand extends ViewCommand {

        public final Stake stake;
        public final Coin wallet;

        public ShowStakeViewCommand(Stake stake, Coin wallet) {
            super("showStakeView", OneExecutionStateStrategy.class);
            this.stake = stake;
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showStakeView(this.stake, this.wallet);
        }
    }

    public class ShowWalletViewCommand extends ViewCommand {

        public final Coin wallet;

        public ShowWalletViewCommand(Coin wallet) {
            super("showWalletView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView view) {
            ((MainView) view).showWalletView(this.wallet);
        }
    }

    /**
     * Pattern shared by every show method below: beforeApply runs even when no view is attached,
     * and that is what puts a call made without a view into the queue for replay.
     */
    @Override
    public void showAddWalletsView(Function1<? super List<? extends Coin>, Unit> callback) {
        ShowAddWalletsViewCommand showAddWalletsViewCommand = new ShowAddWalletsViewCommand(callback);
        this.mViewCommands.beforeApply(showAddWalletsViewCommand);
        // With no attached views, both the direct call and afterApply are skipped, so the command
        // waits in the queue for the next attach.
        if (super.mViews != null && !super.mViews.isEmpty()) {
            // Attached views get the original argument directly, not through the command's apply;
            // the command object matters only for queueing.
            for (MainView mainView : super.mViews) {
                mainView.showAddWalletsView(callback);
            }
            // Runs once after all views are updated; under the one-execution strategy this removes
            // the command, so a later attach won't show the screen again.
            this.mViewCommands.afterApply(showAddWalletsViewCommand);
        }
    }

    @Override
    public void showBuyView(Coin wallet) {
        ShowBuyViewCommand showBuyViewCommand = new ShowBuyViewCommand(wallet);
        this.mViewCommands.beforeApply(showBuyViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showBuyView(wallet);
            }
            this.mViewCommands.afterApply(showBuyViewCommand);
        }
    }

    @Override
    public void showExchangeView(Coin wallet) {
        ShowExchangeViewCommand showExchangeViewCommand = new ShowExchangeViewCommand(wallet);
        this.mViewCommands.beforeApply(showExchangeViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showExchangeView(wallet);
            }
            this.mViewCommands.afterApply(showExchangeViewCommand);
        }
    }

    /**
     * Same flow as the other methods; the InactiveWallet state travels by reference, so a delayed
     * replay sees that object as it is at replay time.
     */
    @Override
    public void showInactiveEosView(InactiveWallet eosState) {
        ShowInactiveEosViewCommand showInactiveEosViewCommand = new ShowInactiveEosViewCommand(eosState);
        this.mViewCommands.beforeApply(showInactiveEosViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showInactiveEosView(eosState);
            }
            this.mViewCommands.afterApply(showInactiveEosViewCommand);
        }
    }

    @Override
    public void showPromoCardView(PromoCard promoCard) {
        ShowPromoCardViewCommand showPromoCardViewCommand = new ShowPromoCardViewCommand(promoCard);
        this.mViewCommands.beforeApply(showPromoCardViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showPromoCardView(promoCard);
            }
            this.mViewCommands.afterApply(showPromoCardViewCommand);
        }
    }

    @Override
    public void showReceiveView(Coin wallet) {
        ShowReceiveViewCommand showReceiveViewCommand = new ShowReceiveViewCommand(wallet);
        this.mViewCommands.beforeApply(showReceiveViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showReceiveView(wallet);
            }
            this.mViewCommands.afterApply(showReceiveViewCommand);
        }
    }

    /**
     * Repeated calls while no view is attached each queue a command, so all of them are replayed
     * on attach.
     */
    @Override
    public void showRateUs() {
        ShowRateUsCommand showRateUsCommand = new ShowRateUsCommand();
        this.mViewCommands.beforeApply(showRateUsCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showRateUs();
            }
            this.mViewCommands.afterApply(showRateUsCommand);
        }
    }

    @Override
    public void showSendView(Coin wallet) {
        ShowSendViewCommand showSendViewCommand = new ShowSendViewCommand(wallet);
        this.mViewCommands.beforeApply(showSendViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showSendView(wallet);
            }
            this.mViewCommands.afterApply(showSendViewCommand);
        }
    }

    /**
     * Both values go into one command, so a replay keeps the stake and wallet paired.
     */
    @Override
    public void showStakeView(Stake stake, Coin wallet) {
        ShowStakeViewCommand showStakeViewCommand = new ShowStakeViewCommand(stake, wallet);
        this.mViewCommands.beforeApply(showStakeViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showStakeView(stake, wallet);
            }
            this.mViewCommands.afterApply(showStakeViewCommand);
        }
    }

    @Override
    public void showWalletView(Coin wallet) {
        ShowWalletViewCommand showWalletViewCommand = new ShowWalletViewCommand(wallet);
        this.mViewCommands.beforeApply(showWalletViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showWalletView(wallet);
            }
            this.mViewCommands.afterApply(showWalletViewCommand);
        }
    }

    /**
     * Same as showRateUs: no arguments, delivered once to current views or queued until one
     * attaches.
     */
    @Override
    public void showWhatIsNewView() {
        ShowWhatIsNewViewCommand showWhatIsNewViewCommand = new ShowWhatIsNewViewCommand();
        this.mViewCommands.beforeApply(showWhatIsNewViewCommand);
        if (super.mViews != null && !super.mViews.isEmpty()) {
            for (MainView mainView : super.mViews) {
                mainView.showWhatIsNewView();
            }
            this.mViewCommands.afterApply(showWhatIsNewViewCommand);
        }
    }
}
