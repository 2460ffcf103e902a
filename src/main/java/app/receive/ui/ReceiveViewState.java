/*
 * Stands between ReceivePresenter and its attached views, turning each view call into a queued
 * command so that views attaching later still receive it. Each method records the command with
 * beforeApply, forwards the call to every attached view, and then calls afterApply; when no view
 * is attached, the call is only recorded. Wallet info uses AddToEndStrategy, so it stays queued
 * and is replayed on reattach, while both kinds of toast use OneExecutionStateStrategy and run
 * once.
 */
package app.receive.ui;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import android.graphics.Bitmap;

import java.util.Set;

public class ReceiveViewState extends MvpViewState<ReceiveView> implements ReceiveView {

    public class ToastResCommand extends ViewCommand<ReceiveView> {
        public final int messageRes;

        public ToastResCommand(int messageRes) {
            // Both toast commands share the tag "showToastMessage"; under
            // OneExecutionStateStrategy each one is queued and then removed after it has run,
            // whatever its tag.
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(ReceiveView receiveView) {
            receiveView.showToastRes(this.messageRes);
        }
    }

    public class ToastMessageCommand extends ViewCommand<ReceiveView> {
        public final String message;

        public ToastMessageCommand(String message) {
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReceiveView receiveView) {
            receiveView.showToastText(this.message);
        }
    }

    public class WalletInfoCommand extends ViewCommand<ReceiveView> {
        public final String address;
        public final String coinShortName;
        public final Bitmap qrBitmap;

        public WalletInfoCommand(String address, String coinShortName, Bitmap qrBitmap) {
            // AddToEndStrategy keeps every wallet-info command, so after two loads a newly
            // attached view is replayed both in order and ends up with the latest.
            super("showWalletInfo", AddToEndStrategy.class);
            this.address = address;
            this.coinShortName = coinShortName;
            this.qrBitmap = qrBitmap;
        }

        @Override
        public void apply(ReceiveView receiveView) {
            receiveView.showWalletInfo(this.address, this.coinShortName, this.qrBitmap);
        }
    }

    @Override
    public void showWalletInfo(String address, String coinShortName, Bitmap qrBitmap) {
        WalletInfoCommand walletInfoCommand = new WalletInfoCommand(address, coinShortName, qrBitmap);
        ViewCommands<ReceiveView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(walletInfoCommand);
        Set<ReceiveView> views = this.mViews;
        // afterApply runs only if some view received the call; otherwise the command stays queued
        // and is delivered when a view attaches.
        if (!(views == null || views.isEmpty())) {
            // Attached views are called directly with the arguments rather than through
            // WalletInfoCommand.apply, but they receive the same values that a replay would
            // deliver.
            for (ReceiveView receiveView : this.mViews) {
                receiveView.showWalletInfo(address, coinShortName, qrBitmap);
            }
            ViewCommands<ReceiveView> appliedCommands = this.mViewCommands;
            appliedCommands.afterApply(walletInfoCommand);
        }
    }

    @Override
    public void showToastRes(int messageRes) {
        ToastResCommand toastResCommand = new ToastResCommand(messageRes);
        ViewCommands<ReceiveView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(toastResCommand);
        Set<ReceiveView> views = this.mViews;
        // Same pattern as showWalletInfo: with no view attached, the toast waits in the queue and
        // shows once when a view attaches.
        if (!(views == null || views.isEmpty())) {
            for (ReceiveView receiveView : this.mViews) {
                receiveView.showToastRes(messageRes);
            }
            ViewCommands<ReceiveView> appliedCommands = this.mViewCommands;
            appliedCommands.afterApply(toastResCommand);
        }
    }

    @Override
    public void showToastText(String message) {
        ToastMessageCommand toastMessageCommand = new ToastMessageCommand(message);
        ViewCommands<ReceiveView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(toastMessageCommand);
        Set<ReceiveView> views = this.mViews;
        if (!(views == null || views.isEmpty())) {
            for (ReceiveView receiveView : this.mViews) {
                receiveView.showToastText(message);
            }
            ViewCommands<ReceiveView> appliedCommands = this.mViewCommands;
            appliedCommands.afterApply(toastMessageCommand);
        }
    }
}
