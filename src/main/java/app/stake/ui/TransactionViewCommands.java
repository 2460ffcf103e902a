/*
 * Moxy view state for TransactionView: every call becomes a ViewCommand that is recorded through
 * mViewCommands.beforeApply, forwarded to each attached view, then confirmed with afterApply. The
 * recorded queue lets a view that attaches later receive the commands it missed, with each
 * command's strategy deciding whether it stays queued. AddToEndStrategy commands are kept and
 * replayed in the order issued; OneExecutionStateStrategy commands are dropped after their first
 * delivery. Every method and its nested command class follow the same pattern, so a new view
 * method needs both.
 */
package app.stake.ui;

import android.content.Intent;

public class TransactionViewCommands extends com.arellomobile.mvp.viewstate.MvpViewState<TransactionView> implements TransactionView {

    @Override
    public void showPreloader() {
        ShowPreloaderCommand event = new ShowPreloaderCommand();
        // beforeApply runs even with no view attached, so the command is queued and reaches a view
        // that attaches later.
        mViewCommands.beforeApply(event);
        // afterApply is called only when at least one view received the call; with none attached
        // the command waits in the queue.
        if (mViews != null && !mViews.isEmpty()) {
            // Every attached view receives the call directly; the command's apply is left for
            // replay to views that attach later.
            for (TransactionView v : mViews) {
                v.showPreloader();
            }

            mViewCommands.afterApply(event);
        }
    }

    /**
     * Under AddToEndStrategy this command stays queued, so a view that reattaches sees it again,
     * followed by any later hidePreloader, and ends with the preloader hidden.
     */
    public class ShowPreloaderCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowPreloaderCommand() {
            super("showPreloader", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).showPreloader();
        }
    }


    @Override
    public void sendEmail(final Intent intent) {
        SendEmailCommand event = new SendEmailCommand(intent);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TransactionView v : mViews) {
                v.sendEmail(intent);
            }

            mViewCommands.afterApply(event);
        }
    }

    public class SendEmailCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Kept so a deferred delivery uses the same intent object that was passed to sendEmail.
         */
        public final Intent intent;

        public SendEmailCommand(Intent intent) {
            // OneExecutionStateStrategy keeps the email intent from firing again when a view
            // reattaches.
            super("sendEmail", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).sendEmail(intent);
        }
    }


    @Override
    public void showTonTransaction(final app.wallet.model2.TonTransaction transaction) {
        ShowTonTransactionCommand event = new ShowTonTransactionCommand(transaction);
        mViewCommands.beforeApply(event);
        // The TON transaction is forwarded unchanged to each view; the command keeps the same
        // reference for replay.
        if (mViews != null && !mViews.isEmpty()) {
            for (TransactionView v : mViews) {
                v.showTonTransaction(transaction);
            }

            mViewCommands.afterApply(event);
        }
    }

    /**
     * Queued under AddToEndStrategy, so every showTonTransaction call stays in the replay queue; a
     * reattached view receives them in order, ending on the latest transaction.
     */
    public class ShowTonTransactionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final app.wallet.model2.TonTransaction transaction;

        public ShowTonTransactionCommand(app.wallet.model2.TonTransaction transaction) {
            super("showTonTransaction", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).showTonTransaction(transaction);
        }
    }


    @Override
    public void showBlockExplorer(final String hash) {
        ShowBlockExplorerCommand event = new ShowBlockExplorerCommand(hash);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TransactionView v : mViews) {
                v.showBlockExplorer(hash);
            }

            mViewCommands.afterApply(event);
        }
    }

    /**
     * Replayed to reattached views like the TON command; each call adds another queue entry.
     */
    public class ShowBlockExplorerCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String hash;

        public ShowBlockExplorerCommand(String hash) {
            super("showBlockExplorer", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.hash = hash;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).showBlockExplorer(hash);
        }
    }


    @Override
    public void shareTransaction(final Intent intent) {
        ShareTransactionCommand event = new ShareTransactionCommand(intent);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TransactionView v : mViews) {
                v.shareTransaction(intent);
            }

            mViewCommands.afterApply(event);
        }
    }

    /**
     * One-shot like sendEmail: a reattaching view does not receive the share intent again.
     */
    public class ShareTransactionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Intent intent;

        public ShareTransactionCommand(Intent intent) {
            super("shareTransaction", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).shareTransaction(intent);
        }
    }


    @Override
    public void showInBrowser(final String url) {
        ShowInBrowserCommand event = new ShowInBrowserCommand(url);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TransactionView v : mViews) {
                v.showInBrowser(url);
            }

            mViewCommands.afterApply(event);
        }
    }

    public class ShowInBrowserCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String url;

        public ShowInBrowserCommand(String url) {
            // This command, sendEmail and shareTransaction take OneExecutionStateStrategy; the other four take AddToEndStrategy. Keep that
            // choice when copying a command.
            super("showInBrowser", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).showInBrowser(url);
        }
    }


    @Override
    public void hidePreloader() {
        // Pairs with showPreloader: both use AddToEndStrategy, so a reattached view replays show
        // then hide and finishes with the preloader hidden.
        HidePreloaderCommand event = new HidePreloaderCommand();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (TransactionView v : mViews) {
                v.hidePreloader();
            }

            mViewCommands.afterApply(event);
        }
    }

    public class HidePreloaderCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HidePreloaderCommand() {
            super("hidePreloader", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView viewT) {
            ((TransactionView) viewT).hidePreloader();
        }
    }


}
