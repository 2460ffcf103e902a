/*
 * Sits between the presenter and the send screen. Each SendAmountView call is wrapped in a command
 * object holding its arguments, passed to mViewCommands.beforeApply, sent to each SendAmountView
 * in z, and then passed to afterApply. Every command uses OneExecutionStateStrategy, so in Moxy a
 * command is kept only until it has been applied once. All methods repeat this pattern and differ
 * only in command class and arguments.
 */
package app.send.amount;

import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.Coin;

import java.util.Iterator;
import java.util.List;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class SendAmountViewState extends b.c.a.l.a<SendAmountView> implements SendAmountView {
    @Override
    public void showConfirmView(ConfirmData data) {
        // Wrapping data in the command lets the same ConfirmData be replayed to a view that
        // attaches later.
        ShowConfirmViewCommand showConfirmViewCommand = new ShowConfirmViewCommand(data);
        this.mViewCommands.beforeApply(showConfirmViewCommand);
        // With z null or empty the call reaches no view and afterApply is skipped, so the command
        // stays as beforeApply left it; under the one-execution strategy it then waits for the
        // next attached view.
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                // Every view in z gets the call in iteration order, and afterApply runs once after
                // all of them.
                it.next().showConfirmView(data);
            }
            this.mViewCommands.afterApply(showConfirmViewCommand);
        }
    }

    public class ShowConfirmViewCommand extends b.c.a.l.b_2 {
        public final ConfirmData confirmData;

        public ShowConfirmViewCommand(ConfirmData confirmData) {
            // The first argument is the command's name, matching the view method; the strategy
            // class decides how beforeApply and afterApply treat the command.
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.confirmData = confirmData;
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).showConfirmView(confirmData);
        }
    }

    @Override
    public void confirmSendWithPin() {
        // Takes no arguments, so the command carries only its name and strategy.
        ConfirmSendWithPinCommand confirmSendWithPinCommand = new ConfirmSendWithPinCommand();
        this.mViewCommands.beforeApply(confirmSendWithPinCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                // Reached from AvailabilityConsumer when the limit check returns false.
                it.next().confirmSendWithPin();
            }
            this.mViewCommands.afterApply(confirmSendWithPinCommand);
        }
    }

    public class ConfirmSendWithPinCommand extends b.c.a.l.b_2 {
        public ConfirmSendWithPinCommand() {
            super("confirmSendWithPin", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).confirmSendWithPin();
        }
    }

    @Override
    public void showLoading() {
        // Issued by confirm before the limit check starts.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        // Same delivery rule as showConfirmView: afterApply runs only when some view received the
        // call.
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showLoading();
            }
            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Issued by AvailabilityConsumer and ErrorConsumer, so loading ends on either outcome of
        // the limit check.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().hideLoading();
            }
            this.mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).hideLoading();
        }
    }

    @Override
    public void showErrorNetworkConnection() {
        // Reached from ErrorConsumer when the limit check fails.
        ShowErrorNetworkConnectionCommand showErrorNetworkConnectionCommand = new ShowErrorNetworkConnectionCommand();
        this.mViewCommands.beforeApply(showErrorNetworkConnectionCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showErrorNetworkConnection();
            }
            this.mViewCommands.afterApply(showErrorNetworkConnectionCommand);
        }
    }

    public class ShowErrorNetworkConnectionCommand extends b.c.a.l.b_2 {
        public ShowErrorNetworkConnectionCommand() {
            super("showErrorNetworkConnection", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).showErrorNetworkConnection();
        }
    }

    @Override
    public void showQrScanView() {
        // The QR view and camera permission commands carry no data, so a replay simply repeats the
        // call.
        ShowQrScanViewCommand showQrScanViewCommand = new ShowQrScanViewCommand();
        this.mViewCommands.beforeApply(showQrScanViewCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showQrScanView();
            }
            this.mViewCommands.afterApply(showQrScanViewCommand);
        }
    }

    public class ShowQrScanViewCommand extends b.c.a.l.b_2 {
        public ShowQrScanViewCommand() {
            super("showQrScanView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).showQrScanView();
        }
    }

    @Override
    public void requestCameraPermission() {
        RequestCameraPermissionCommand requestCameraPermissionCommand = new RequestCameraPermissionCommand();
        this.mViewCommands.beforeApply(requestCameraPermissionCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().requestCameraPermission();
            }
            this.mViewCommands.afterApply(requestCameraPermissionCommand);
        }
    }

    public class RequestCameraPermissionCommand extends b.c.a.l.b_2 {
        public RequestCameraPermissionCommand() {
            super("requestCameraPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).requestCameraPermission();
        }
    }

    @Override
    public void showWalletFragment(Coin wallet, FieldValueInfo valueInfo, InitialSendData initialSendData) {
        // The wallet, field state and initial data are captured together so a replay shows the
        // same fragment. initialSendData is null on every call after the presenter's first
        // showWallet.
        ShowWalletFragmentCommand showWalletFragmentCommand = new ShowWalletFragmentCommand(wallet, valueInfo, initialSendData);
        this.mViewCommands.beforeApply(showWalletFragmentCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showWalletFragment(wallet, valueInfo, initialSendData);
            }
            this.mViewCommands.afterApply(showWalletFragmentCommand);
        }
    }

    public class ShowWalletFragmentCommand extends b.c.a.l.b_2 {
        public final Coin wallet;
        public final FieldValueInfo valueInfo;
        public final InitialSendData initialSendData;

        public ShowWalletFragmentCommand(Coin wallet, FieldValueInfo valueInfo, InitialSendData initialSendData) {
            super("showWalletFragment", OneExecutionStateStrategy.class);
            this.wallet = wallet;
            this.valueInfo = valueInfo;
            this.initialSendData = initialSendData;
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).showWalletFragment(wallet, valueInfo, initialSendData);
        }
    }

    @Override
    public void showTabs(List<? extends Coin> wallets, int selectedPosition, boolean needToShowBitcoinDescription, boolean needToShowEthDescription) {
        // selectedPosition is the index WalletsStateConsumer found for the presenter's wallet,
        // including its not-found value.
        ShowTabsCommand showTabsCommand = new ShowTabsCommand(wallets, selectedPosition, needToShowBitcoinDescription, needToShowEthDescription);
        this.mViewCommands.beforeApply(showTabsCommand);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator<SendAmountView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showTabs(wallets, selectedPosition, needToShowBitcoinDescription, needToShowEthDescription);
            }
            this.mViewCommands.afterApply(showTabsCommand);
        }
    }

    public class ShowTabsCommand extends b.c.a.l.b_2 {
        /**
         * The list is referenced, not copied, so a replay shows the list as it stands at replay
         * time.
         */
        public final List<? extends Coin> wallets;
        /**
         * Holds selectedPosition from showTabs.
         */
        public final int index;
        public final boolean btcDescriptionShown;
        public final boolean ethDescriptionShown;

        public ShowTabsCommand(List<? extends Coin> wallets, int index, boolean btcDescriptionShown, boolean ethDescriptionShown) {
            super("showTabs", OneExecutionStateStrategy.class);
            this.wallets = wallets;
            this.index = index;
            this.btcDescriptionShown = btcDescriptionShown;
            this.ethDescriptionShown = ethDescriptionShown;
        }

        @Override
        public void a(b.c.a.f view) {
            ((SendAmountView) view).showTabs(wallets, index, btcDescriptionShown, ethDescriptionShown);
        }
    }
}
