/*
 * Implements AddStakeView by turning each screen call into a command object that holds the method
 * name and the call's arguments. Every method keeps one order. It builds the command and passes it
 * through y with a(command).a(a_6, command). When z is non-null and non-empty, it calls the same
 * method on each view in z and only then passes the command through y with a(command).b(a_6,
 * command). Each nested command's a(target) calls the same method again on the view it is given,
 * using its stored fields. AddStakeModule returns a new instance from each getViewState call.
 */
package app.stake.about.list;

import app.ton.briverix.PoolInfoFactory.PoolInfo;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.math.BigDecimal;
import java.util.Set;

/**
 * The methods share only the inherited fields y and z; apart from the command objects, the class
 * keeps no state of its own.
 */
public class AddStakeViewDelegate extends b.c.a.l.a<AddStakeView> implements AddStakeView {

    @Override
    public void showFeeDialog() {
        // Example for every method here: with views v1 and v2 in z, showFeeDialog builds one
        // command and runs the a-chain on y. It then calls v1 and v2 once each and runs the
        // b-chain with the same command. With z null or empty it stops after the a-chain.
        ShowFeeDialogCommand __command = new ShowFeeDialogCommand();
        b.c.a.l.c<AddStakeView> __queue = this.y;
        // This chain runs before the empty check, so it happens on every call whether or not a
        // view is present.
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        // A null z and an empty z are handled alike: no view gets the call and the b-chain is
        // skipped.
        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showFeeDialog();
            }

            // y is read again here, and the b-chain receives the same command instance as the
            // a-chain, after every view in z has run.
            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showSuccessfulView(BigDecimal amount, TonWallet info) {
        // The command keeps the amount and wallet references as passed, so a later a(target)
        // replays exactly these values.
        ShowSuccessfulViewCommand __command = new ShowSuccessfulViewCommand(amount, info);
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showSuccessfulView(amount, info);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void setValue(String value) {
        // value is not checked; a null is stored in the command and forwarded to each view
        // unchanged.
        SetValueCommand __command = new SetValueCommand(value);
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;
        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView v : z) {
                v.setValue(value);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showDeployTonDialog(TonWallet info) {
        // The wallet passed in goes to each view now and is also kept in the command for
        // a(target).
        ShowDeployTonDialogCommand __command = new ShowDeployTonDialogCommand(info);
        b.c.a.l.c<AddStakeView> __queue = y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showDeployTonDialog(info);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showInfo(PoolInfo poolInfo) {
        // poolInfo is stored in ShowInfoCommand.info before any view sees it.
        ShowInfoCommand __command = new ShowInfoCommand(poolInfo);
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showInfo(poolInfo);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showWallet(Coin wallet, String ownerCode) {
        // ownerCode is stored in the command's message field and replayed as the second argument
        // of showWallet.
        ShowWalletCommand __command = new ShowWalletCommand(wallet, ownerCode);
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showWallet(wallet, ownerCode);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showLoading() {
        // Loading commands carry no arguments. Calling showLoading then hideLoading produces two
        // separate commands, and views in z receive them in that order.
        ShowLoadingCommand __command = new ShowLoadingCommand();
        b.c.a.l.c<AddStakeView> __queue = y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = z;
        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showLoading();
            }

            b.c.a.l.c<AddStakeView> __queue2 = y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void hideLoading() {
        // Like showLoading, this runs the a-chain even with no views, so the call order through y
        // matches the order of calls made here.
        HideLoadingCommand __command = new HideLoadingCommand();
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.hideLoading();
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        // Carries no data, so this command differs from the other no-argument ones only by its
        // method name.
        ShowErrorNotEnoughMoneyCommand __command = new ShowErrorNotEnoughMoneyCommand();
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showErrorNotEnoughMoney();
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showErrorMinimumAmount() {
        // Same shape as showErrorNotEnoughMoney; only the method name passed to the command and to
        // the views changes.
        ShowErrorMinimumAmountCommand __command = new ShowErrorMinimumAmountCommand();
        b.c.a.l.c<AddStakeView> __queue = y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showErrorMinimumAmount();
            }

            b.c.a.l.c<AddStakeView> __queue2 = y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showMinAmount(String minAmount) {
        // minAmount is a String, stored and forwarded without any parsing or check.
        ShowMinAmountCommand __command = new ShowMinAmountCommand(minAmount);
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showMinAmount(minAmount);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }

    @Override
    public void showInBrowser(String url) {
        // url is stored and forwarded as given, with no check on its form.
        AddStakeViewDelegate.ShowInBrowserCommand __command = new AddStakeViewDelegate.ShowInBrowserCommand(url);
        b.c.a.l.c<AddStakeView> __queue = this.y;
        __queue.a(__command).a(__queue.a_6, __command);
        Set<AddStakeView> __viewSet = this.z;

        if (!(__viewSet == null || __viewSet.isEmpty())) {
            for (AddStakeView __view : z) {
                __view.showInBrowser(url);
            }

            b.c.a.l.c<AddStakeView> __queue2 = this.y;
            __queue2.a(__command).b(__queue2.a_6, __command);
        }
    }




    /**
     * Each command passes its method name and AddToEndStrategy.class to the superclass. a(target)
     * casts to AddStakeView and repeats the call, so target must implement AddStakeView.
     */
    public class ShowFeeDialogCommand extends b.c.a.l.b_2 {
        public ShowFeeDialogCommand() {
            super("showFeeDialog", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showFeeDialog();
        }
    }

    public class ShowSuccessfulViewCommand extends b.c.a.l.b_2 {
        /**
         * Final fields fix the arguments at construction, so a(target) always replays the values
         * of the call that built this command.
         */
        public final BigDecimal amount;
        public final TonWallet info;

        public ShowSuccessfulViewCommand(BigDecimal amount, TonWallet info) {
            super("showSuccessfulView", AddToEndStrategy.class);
            this.amount = amount;
            this.info = info;
        }

        /**
         * Passes the stored amount and info back into showSuccessfulView on the given target.
         */
        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showSuccessfulView(amount, info);
        }
    }

    public class SetValueCommand extends b.c.a.l.b_2 {
        /**
         * Holds the setValue argument, possibly null, for replay.
         */
        public final String value;

        public SetValueCommand(String value) {
            super("setValue", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).setValue(value);
        }
    }

    public class ShowDeployTonDialogCommand extends b.c.a.l.b_2 {
        /**
         * Wallet to pass again to showDeployTonDialog.
         */
        public final TonWallet info;

        public ShowDeployTonDialogCommand(TonWallet info) {
            super("showDeployTonDialog", AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showDeployTonDialog(info);
        }
    }

    public class ShowInBrowserCommand extends b.c.a.l.b_2 {
        /**
         * Url that a(target) passes back to showInBrowser.
         */
        public final String url;

        public ShowInBrowserCommand(String url) {
            super("showInBrowser", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showInBrowser(url);
        }
    }

    public class ShowInfoCommand extends b.c.a.l.b_2 {
        /**
         * Pool info handed back to showInfo on replay.
         */
        public final PoolInfo info;

        public ShowInfoCommand(PoolInfo info) {
            super("showInfo", AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showInfo(info);
        }
    }

    public class ShowWalletCommand extends b.c.a.l.b_2 {
        /**
         * With message, this holds both showWallet arguments; message carries the ownerCode value.
         */
        public final Coin wallet;
        public final String message;

        public ShowWalletCommand(Coin wallet, String message) {
            super("showWallet", AddToEndStrategy.class);
            this.wallet = wallet;
            this.message = message;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showWallet(wallet, message);
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        /**
         * No fields: replaying needs only the method call.
         */
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showLoading();
        }
    }

    public class HideLoadingCommand extends b.c.a.l.b_2 {
        /**
         * Like ShowLoadingCommand, this carries nothing but its name and strategy.
         */
        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).hideLoading();
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends b.c.a.l.b_2 {
        /**
         * No arguments to store; a(target) just repeats the error call.
         */
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showErrorNotEnoughMoney();
        }
    }

    public class ShowMinAmountCommand extends b.c.a.l.b_2 {
        /**
         * Holds the minAmount string exactly as it was given.
         */
        public final String minAmount;

        public ShowMinAmountCommand(String minAmount) {
            super("showMinAmount", AddToEndStrategy.class);
            this.minAmount = minAmount;
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showMinAmount(minAmount);
        }
    }

    public class ShowErrorMinimumAmountCommand extends b.c.a.l.b_2 {
        /**
         * No fields; replay only repeats showErrorMinimumAmount.
         */
        public ShowErrorMinimumAmountCommand() {
            super("showErrorMinimumAmount", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((AddStakeView) target).showErrorMinimumAmount();
        }
    }
}
