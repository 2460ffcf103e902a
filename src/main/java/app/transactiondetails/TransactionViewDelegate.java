/*
 * Implements the transaction view as a Moxy view state. Each interface call is wrapped in a
 * ViewCommand that holds its arguments and is offered to the command queue through beforeApply.
 * The command is then delivered to every attached view and confirmed with afterApply. When no view
 * is attached, only beforeApply runs, so the command stays queued and reaches the view on its next
 * attach. Most commands use AddToEndStrategy and remain queued for replay. The shareTransaction,
 * sendEmail and showInBrowser commands use OneExecutionStateStrategy, so they are dropped once
 * they have been delivered.
 */
package app.transactiondetails;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import android.content.Intent;

import app.wallet.model2.BchTransaction;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.XdcTransaction;

/**
 * Records every view call as a command in the saved command state and forwards it
 * to the currently attached views; the command strategy is applied before and after delivery.
 */
public class TransactionViewDelegate extends MvpViewState<TransactionView> implements TransactionView {
    /**
     * Example: with two views attached, both receive showPreloader and afterApply runs once. With
     * mViews empty, the loop and afterApply are both skipped, and the command waits in the queue.
     */
    @Override
    public void showPreloader() {
        // The command is built and queued before the views are checked, so the call is kept even
        // when no view is attached yet.
        ViewCommand cmd = new ShowPreloaderCommand();
        this.mViewCommands.beforeApply(cmd);
        // mViews can be null before any view has attached, so it is tested for null before
        // isEmpty.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showPreloader();
            }
            // afterApply runs only after a real delivery. For one-execution commands, that is the
            // step that removes them from the queue, so a command issued while no view is attached
            // stays queued until a later attach.
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void hideLoadingFee() {
        // Under AddToEndStrategy, showLoadingFee and hideLoadingFee both accumulate in the queue.
        // A newly attached view replays them in call order and ends hidden only if this call came
        // last.
        ViewCommand cmd = new HideLoadingFeeCommand();
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.hideLoadingFee();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void sendEmail(Intent shareIntent) {
        // sendEmail uses OneExecutionStateStrategy. After delivery and afterApply the command
        // leaves the queue, so a view that attaches later does not receive the same email Intent
        // again.
        ViewCommand cmd = new SendEmailCommand(shareIntent);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                // Every attached view receives the same Intent reference that is stored in the
                // command.
                view.sendEmail(shareIntent);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showBtcTransaction(BtcTransaction transaction) {
        // The command keeps the transaction reference, so a replay on a later attach shows the
        // same object that was passed here.
        ViewCommand cmd = new ShowBtcTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showBtcTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showTonTransaction(TonTransaction transaction) {
        ViewCommand cmd = new ShowTonTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showTonTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showBlockExplorer(String urlExplorer) {
        // Unlike showInBrowser, this command stays queued under AddToEndStrategy, so every later
        // attach receives the explorer URL again.
        ViewCommand cmd = new ShowBlockExplorerCommand(urlExplorer);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showBlockExplorer(urlExplorer);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showXdcTransaction(XdcTransaction transaction) {
        ViewCommand cmd = new ShowXdcTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showXdcTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showBnbTransaction(BnbTransaction transaction) {
        ViewCommand cmd = new ShowBnbTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showBnbTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showEthTransaction(EthTransaction transaction) {
        ViewCommand cmd = new ShowEthTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showEthTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showEosTransaction(EosTransaction transaction, CpuInfo cpuInfo) {
        // The transaction and the CpuInfo are stored together in one command. A replay therefore
        // passes the same pair, and neither argument is queued on its own.
        ViewCommand cmd = new ShowEosTransactionCommand(transaction, cpuInfo);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showEosTransaction(transaction, cpuInfo);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showDogeTransaction(DogeTransaction transaction) {
        ViewCommand cmd = new ShowDogeTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showDogeTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void shareTransaction(Intent intentShare) {
        // Like sendEmail, this uses a one-execution command, so the share Intent is delivered once
        // and is not replayed on a later attach.
        ViewCommand cmd = new ShareTransactionCommand(intentShare);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.shareTransaction(intentShare);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showElbeVikTransaction(ElbeVikTransaction transaction, CpuInfo cpuInfo) {
        // Follows the same pattern as showEosTransaction: one command holds both the transaction
        // and its CpuInfo.
        ViewCommand cmd = new ShowElbeVikTransactionCommand(transaction, cpuInfo);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showElbeVikTransaction(transaction, cpuInfo);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showLoadingFee() {
        // Pairs with hideLoadingFee. Because both are queued with AddToEndStrategy, repeated show
        // and hide calls all remain in the queue and are replayed in order.
        ViewCommand cmd = new ShowLoadingFeeCommand();
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showLoadingFee();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showBtcvTransaction(BtcvTransaction transaction) {
        ViewCommand cmd = new ShowBtcvTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showBtcvTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showInBrowser(String urlFeeExplorer) {
        // This is the only method whose command is built with OneExecutionStateStrategy.class rather than
        // AddToEndStrategy.class; see ShowInBrowserCommand.
        ViewCommand cmd = new ShowInBrowserCommand(urlFeeExplorer);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                // Each attached view gets its own showInBrowser call for a single presenter call.
                // For example, two attached views mean two calls carrying the same URL.
                view.showInBrowser(urlFeeExplorer);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showEthTokenTransaction(EthTokenTransaction transaction) {
        ViewCommand cmd = new ShowEthTokenTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showEthTokenTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void hidePreloader() {
        // Queued after any earlier showPreloader rather than replacing it. A view that attaches
        // later replays both and ends with the preloader hidden.
        ViewCommand cmd = new HidePreloaderCommand();
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.hidePreloader();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showBchTransaction(BchTransaction transaction) {
        // Same sequence as the other show methods: the command is queued, delivered to each
        // attached view, then confirmed.
        ViewCommand cmd = new ShowBchTransactionCommand(transaction);
        this.mViewCommands.beforeApply(cmd);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TransactionView view : this.mViews) {
                view.showBchTransaction(transaction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The first constructor argument is the tag that identifies the command in the queue. Here it
     * matches the view method's name, as it does in every command class below.
     */
    public class ShareTransactionCommand extends ViewCommand {
        /**
         * A final field, so apply always passes the Intent that was recorded when the call was
         * made.
         */
        public final Intent intent;

        public ShareTransactionCommand(Intent intent) {
            // All commands except ShowInBrowserCommand, this one and SendEmailCommand pass
            // AddToEndStrategy.class here; a new command following this pattern would pass the same.
            super("shareTransaction", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        /**
         * The cast holds because this view state is typed to TransactionView, so every view the
         * command is applied to implements that interface.
         */
        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).shareTransaction(this.intent);
        }
    }

    /**
     * Takes no arguments; the command records only that hidePreloader was called and when it was
     * called.
     */
    public class HidePreloaderCommand extends ViewCommand {
        public HidePreloaderCommand() {
            super("hidePreloader", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).hidePreloader();
        }
    }

    /**
     * Carries no data. Replaying it simply shows the preloader again, in its place in the queue.
     */
    public class ShowPreloaderCommand extends ViewCommand {
        public ShowPreloaderCommand() {
            super("showPreloader", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showPreloader();
        }
    }

    /**
     * Holds the transaction that apply passes back to showBtcvTransaction when the command is
     * delivered or replayed.
     */
    public class ShowBtcvTransactionCommand extends ViewCommand {
        public final BtcvTransaction transaction;

        public ShowBtcvTransactionCommand(BtcvTransaction transaction) {
            super("showBtcvTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showBtcvTransaction(this.transaction);
        }
    }

    public class ShowDogeTransactionCommand extends ViewCommand {
        public final DogeTransaction transaction;

        public ShowDogeTransactionCommand(DogeTransaction transaction) {
            super("showDogeTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showDogeTransaction(this.transaction);
        }
    }

    /**
     * Has no payload. Its position in the AddToEnd queue, relative to ShowLoadingFeeCommand,
     * decides what a newly attached view shows.
     */
    public class HideLoadingFeeCommand extends ViewCommand {
        public HideLoadingFeeCommand() {
            super("hideLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).hideLoadingFee();
        }
    }

    public class ShowLoadingFeeCommand extends ViewCommand {
        public ShowLoadingFeeCommand() {
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showLoadingFee();
        }
    }

    /**
     * The field named options holds the CpuInfo argument. The constructor takes the transaction
     * first, matching the order of the view method's parameters.
     */
    public class ShowElbeVikTransactionCommand extends ViewCommand {
        public final CpuInfo options;
        public final ElbeVikTransaction transaction;

        public ShowElbeVikTransactionCommand(ElbeVikTransaction transaction, CpuInfo options) {
            super("showElbeVikTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
            this.options = options;
        }

        /**
         * Passes both stored values in the same order the view method declares: transaction first,
         * then CpuInfo.
         */
        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showElbeVikTransaction(this.transaction, this.options);
        }
    }

    public class ShowTonTransactionCommand extends ViewCommand {
        public final TonTransaction transaction;

        public ShowTonTransactionCommand(TonTransaction transaction) {
            super("showTonTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showTonTransaction(this.transaction);
        }
    }

    public class ShowBnbTransactionCommand extends ViewCommand {
        public final BnbTransaction transaction;

        public ShowBnbTransactionCommand(BnbTransaction transaction) {
            super("showBnbTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showBnbTransaction(this.transaction);
        }
    }

    /**
     * Same shape as ShowElbeVikTransactionCommand: a transaction plus a CpuInfo held in options.
     */
    public class ShowEosTransactionCommand extends ViewCommand {
        public final CpuInfo options;
        public final EosTransaction transaction;

        public ShowEosTransactionCommand(EosTransaction transaction, CpuInfo options) {
            super("showEosTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
            this.options = options;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showEosTransaction(this.transaction, this.options);
        }
    }

    /**
     * The stored token transaction is passed unchanged to showEthTokenTransaction on each
     * delivery.
     */
    public class ShowEthTokenTransactionCommand extends ViewCommand {
        public final EthTokenTransaction transaction;

        public ShowEthTokenTransactionCommand(EthTokenTransaction transaction) {
            super("showEthTokenTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showEthTokenTransaction(this.transaction);
        }
    }

    public class ShowXdcTransactionCommand extends ViewCommand {
        public final XdcTransaction transaction;

        public ShowXdcTransactionCommand(XdcTransaction transaction) {
            super("showXdcTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showXdcTransaction(this.transaction);
        }
    }

    /**
     * The stored transaction is passed unchanged to showEthTransaction each time the command is
     * applied.
     */
    public class ShowEthTransactionCommand extends ViewCommand {
        public final EthTransaction transaction;

        public ShowEthTransactionCommand(EthTransaction transaction) {
            super("showEthTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showEthTransaction(this.transaction);
        }
    }

    public class ShowBchTransactionCommand extends ViewCommand {
        public final BchTransaction transaction;

        public ShowBchTransactionCommand(BchTransaction transaction) {
            super("showBchTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showBchTransaction(this.transaction);
        }
    }

    /**
     * Delivered immediately to attached views, then replayed to each later attach, because
     * AddToEndStrategy keeps it queued.
     */
    public class ShowBtcTransactionCommand extends ViewCommand {
        public final BtcTransaction transaction;

        public ShowBtcTransactionCommand(BtcTransaction transaction) {
            super("showBtcTransaction", AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showBtcTransaction(this.transaction);
        }
    }

    /**
     * Holds the URL passed to showInBrowser. Once delivery reaches afterApply, the command is
     * dropped, so a reattached view does not open the URL again.
     */
    public class ShowInBrowserCommand extends ViewCommand {
        public final String url;

        public ShowInBrowserCommand(String url) {
            // The class literal here differs from the AddToEndStrategy.class every other command
            // passes, so this command is the only one handed to super with it.
            super("showInBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showInBrowser(this.url);
        }
    }

    /**
     * Same shape as ShowInBrowserCommand, but registered with AddToEndStrategy, so its URL
     * persists for later attaches.
     */
    public class ShowBlockExplorerCommand extends ViewCommand {
        public final String url;

        public ShowBlockExplorerCommand(String url) {
            super("showBlockExplorer", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).showBlockExplorer(this.url);
        }
    }

    /**
     * Together with ShareTransactionCommand and ShowInBrowserCommand, this is one of three
     * commands registered with OneExecutionStateStrategy.
     */
    public class SendEmailCommand extends ViewCommand {
        public final Intent intent;

        public SendEmailCommand(Intent intent) {
            super("sendEmail", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        /**
         * Passes the recorded Intent to sendEmail on the view that receives the command.
         */
        @Override
        public void apply(MvpView view) {
            ((TransactionView) view).sendEmail(this.intent);
        }
    }
}
