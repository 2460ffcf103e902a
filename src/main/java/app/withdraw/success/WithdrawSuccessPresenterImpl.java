package app.withdraw.success;

import app.wallet.model.WithdrawTransactionInfo;

import java.util.Set;

/**
 * Passes each view call to all attached views as a command carrying its arguments.
 */
public class WithdrawSuccessPresenterImpl extends com.arellomobile.mvp.viewstate.MvpViewState<WithdrawSuccessView> implements WithdrawSuccessView {

    public class ShowAmountViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawSuccessView> {

        public ShowAmountViewCommand() {
            super("showAmountView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.openAmountView();
        }
    }

    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawSuccessView> {

        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.close();
        }
    }

    public class OpenUrlCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawSuccessView> {
        public final String url;

        public OpenUrlCommand(String str) {
            // OpenUrl and ShowTransactionInfo use a different strategy class from the other three
            // commands.
            super("openUrl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.url = str;
        }

        @Override
        public void apply(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.openUrl(url);
        }
    }

    public class ShowTransactionInfoCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawSuccessView> {
        public final WithdrawTransactionInfo transactionInfo;

        /**
         * Keeps the same info object it was given.
         */
        public ShowTransactionInfoCommand(WithdrawTransactionInfo withdrawTransactionInfo) {
            super("showTransactionInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.transactionInfo = withdrawTransactionInfo;
        }

        @Override
        public void apply(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.showTransactionInfo(transactionInfo);
        }
    }

    public class ShareBtcTransactionCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawSuccessView> {
        public final String hash;
        public final WithdrawTransactionInfo transactionInfo;

        public ShareBtcTransactionCommand(WithdrawTransactionInfo withdrawTransactionInfo, String str) {
            // The name says Btc, but nothing here checks the wallet type; only the click listener
            // does.
            super("shareBtcTransaction", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.transactionInfo = withdrawTransactionInfo;
            this.hash = str;
        }

        @Override
        public void apply(WithdrawSuccessView withdrawSuccessView) {
            withdrawSuccessView.shareTransaction(transactionInfo, hash);
        }
    }

    @Override
    public void shareTransaction(WithdrawTransactionInfo withdrawTransactionInfo, String str) {
        ShareBtcTransactionCommand command = new ShareBtcTransactionCommand(withdrawTransactionInfo, str);
        // The command is handed over before delivery. The matching call after the loop runs only
        // when at least one view was attached.
        mViewCommands.beforeApply(command);
        Set<WithdrawSuccessView> set = z;
        // With no attached view, no view method is called directly.
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : mViews) {
                view.shareTransaction(withdrawTransactionInfo, str);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showTransactionInfo(WithdrawTransactionInfo withdrawTransactionInfo) {
        ShowTransactionInfoCommand command = new ShowTransactionInfoCommand(withdrawTransactionInfo);
        mViewCommands.beforeApply(command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : mViews) {
                view.showTransactionInfo(withdrawTransactionInfo);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void close() {
        CloseViewCommand command = new CloseViewCommand();
        mViewCommands.beforeApply(command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : mViews) {
                view.close();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void openAmountView() {
        ShowAmountViewCommand command = new ShowAmountViewCommand();
        mViewCommands.beforeApply(command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : mViews) {
                view.openAmountView();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void openUrl(String str) {
        OpenUrlCommand command = new OpenUrlCommand(str);
        mViewCommands.beforeApply(command);
        Set<WithdrawSuccessView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawSuccessView view : mViews) {
                view.openUrl(str);
            }
            mViewCommands.afterApply(command);
        }
    }
}
