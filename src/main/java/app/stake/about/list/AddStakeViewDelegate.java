package app.stake.about.list;

import app.ton.briverix.PoolInfo;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Implements AddStakeView by wrapping each call in a command object. Every method follows the same
 * order, so a new AddStakeView method needs both a method here and a matching command class.
 */
public class AddStakeViewDelegate extends com.arellomobile.mvp.viewstate.MvpViewState<AddStakeView> implements AddStakeView {

    @Override
    public void showFeeDialog() {
        // The command always goes to y first, even when no view is attached. Only if z is non-null
        // and non-empty is each view called directly, followed by a second hand-off to y.
        ShowFeeDialogCommand __command = new ShowFeeDialogCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        // A null or empty z skips both the direct calls and the second hand-off.
        if (!(__viewSet == null || __viewSet.isEmpty())) {
            // Iterates the field z itself; the local __viewSet only guards the emptiness check.
            for (AddStakeView __view : mViews) {
                __view.showFeeDialog();
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            // The second hand-off happens only after every view has run the call.
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showSuccessfulView(BigDecimal amount, TonWallet info) {
        // The command holds the same amount and info references passed in here.
        ShowSuccessfulViewCommand __command = new ShowSuccessfulViewCommand(amount, info);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showSuccessfulView(amount, info);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void setValue(String value) {
        // value goes into SetValueCommand unchanged, null included.
        SetValueCommand __command = new SetValueCommand(value);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;
        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView v : mViews) {
                v.setValue(value);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showDeployTonDialog(TonWallet info) {
        ShowDeployTonDialogCommand __command = new ShowDeployTonDialogCommand(info);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = y;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showDeployTonDialog(info);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showInfo(PoolInfo poolInfo) {
        ShowInfoCommand __command = new ShowInfoCommand(poolInfo);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showInfo(poolInfo);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showWallet(Coin wallet, String ownerCode) {
        ShowWalletCommand __command = new ShowWalletCommand(wallet, ownerCode);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showWallet(wallet, ownerCode);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading use separate command types. Both reach y even when no view
        // is attached.
        ShowLoadingCommand __command = new ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = y;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = z;
        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showLoading();
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = y;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand __command = new HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.hideLoading();
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand __command = new ShowErrorNotEnoughMoneyCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showErrorNotEnoughMoney();
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showErrorMinimumAmount() {
        ShowErrorMinimumAmountCommand __command = new ShowErrorMinimumAmountCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = y;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showErrorMinimumAmount();
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = y;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showMinAmount(String minAmount) {
        // minAmount stays a String throughout this class and is never parsed or formatted here.
        ShowMinAmountCommand __command = new ShowMinAmountCommand(minAmount);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showMinAmount(minAmount);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }

    @Override
    public void showInBrowser(String url) {
        // url is forwarded as given, with no check in this class.
        AddStakeViewDelegate.ShowInBrowserCommand __command = new AddStakeViewDelegate.ShowInBrowserCommand(url);
        com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue = this.mViewCommands;
        __queue.beforeApply(__command);
        Set<AddStakeView> __viewSet = this.mViews;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : mViews) {
                __view.showInBrowser(url);
            }

            com.arellomobile.mvp.viewstate.ViewCommands<AddStakeView> __queue2 = this.mViewCommands;
            __queue2.afterApply(__command);
        }
    }




    /**
     * Each command passes its method name and b.c.a.l.d.b_2.class to the superclass. a(target)
     * casts to AddStakeView and repeats the call, so target must implement AddStakeView.
     */
    public class ShowFeeDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowFeeDialogCommand() {
            super("showFeeDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showFeeDialog();
        }
    }

    /**
     * Fields are final, so a(target) always uses the values captured at construction.
     */
    public class ShowSuccessfulViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final BigDecimal amount;
        public final TonWallet info;

        public ShowSuccessfulViewCommand(BigDecimal amount, TonWallet info) {
            super("showSuccessfulView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.amount = amount;
            this.info = info;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showSuccessfulView(amount, info);
        }
    }

    public class SetValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String value;

        public SetValueCommand(String value) {
            super("setValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).setValue(value);
        }
    }

    public class ShowDeployTonDialogCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final TonWallet info;

        public ShowDeployTonDialogCommand(TonWallet info) {
            super("showDeployTonDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showDeployTonDialog(info);
        }
    }

    public class ShowInBrowserCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String url;

        public ShowInBrowserCommand(String url) {
            super("showInBrowser", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showInBrowser(url);
        }
    }

    public class ShowInfoCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final PoolInfo info;

        public ShowInfoCommand(PoolInfo info) {
            super("showInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showInfo(info);
        }
    }

    /**
     * message holds the ownerCode given to showWallet.
     */
    public class ShowWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Coin wallet;
        public final String message;

        public ShowWalletCommand(Coin wallet, String message) {
            super("showWallet", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.wallet = wallet;
            this.message = message;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showWallet(wallet, message);
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).hideLoading();
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showErrorNotEnoughMoney();
        }
    }

    public class ShowMinAmountCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String minAmount;

        public ShowMinAmountCommand(String minAmount) {
            super("showMinAmount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.minAmount = minAmount;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showMinAmount(minAmount);
        }
    }

    public class ShowErrorMinimumAmountCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorMinimumAmountCommand() {
            super("showErrorMinimumAmount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((AddStakeView) target).showErrorMinimumAmount();
        }
    }
}
