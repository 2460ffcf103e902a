package app.dapp.sign;

import java.util.ArrayList;
import java.util.Set;

/**
 * Records every view command so that views attached later get the same state,
 * and forwards each command to the currently attached views.
 */
public class SignTransactionViewState extends com.arellomobile.mvp.viewstate.MvpViewState<SignTransactionMessageView> implements SignTransactionMessageView {

    /**
     * Every method below follows this sequence. Build the command and make the first y call.
     * Deliver to each view in z. Then make a second y call with the same command.
     */
    @Override
    public void showFee(double feeAmount, double feeRate) {
        ShowFeeCommand command = new ShowFeeCommand(feeAmount, feeRate);
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        // With no attached views, only the first y call happens and no view method runs.
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                // An exception from any view stops delivery to the remaining views and skips the
                // second y call.
                delegate.showFee(feeAmount, feeRate);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            // Runs only after every attached view has returned from its call.
            viewCommands2.afterApply(command);
        }
    }

    /**
     * Same sequence as showFee; data is passed through unchanged, null included.
     */
    @Override
    public void showData(String data) {
        ShowDataCommand command = new ShowDataCommand(data);
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showData(data);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    /**
     * The list reference goes unchanged to the command and to every view.
     */
    @Override
    public void showMoreData(String from, String to, ArrayList<String> data) {
        ShowMoreDataCommand command = new ShowMoreDataCommand(from, to, data);
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showMoreData(from, to, data);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    /**
     * showLoading and hideLoading build separate commands, so each call is handled on its own.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showLoading();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.hideLoading();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showAddress(String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showAddress(address);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    /**
     * fiat travels in the command's valueCurrency field and returns in the same argument position
     * on replay.
     */
    @Override
    public void showValue(double value, double fiat) {
        ShowValueCommand command = new ShowValueCommand(value, fiat);
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showValue(value, fiat);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    /**
     * Success and error are separate commands. Both consumers call hideLoading before either one.
     */
    @Override
    public void showSignSuccess() {
        SendSignSuccessCommand command = new SendSignSuccessCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showSignSuccess();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showSignError() {
        SendSignErrorCommand command = new SendSignErrorCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showSignError();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    @Override
    public void showSignTransactionMessage() {
        ShowSignTransactionMessageCommand command = new ShowSignTransactionMessageCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands = mViewCommands;
        viewCommands.beforeApply(command);
        Set<SignTransactionMessageView> views = mViews;
        if (views != null && !views.isEmpty()) {
            for (SignTransactionMessageView delegate : mViews) {
                delegate.showSignTransactionMessage();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<SignTransactionMessageView> viewCommands2 = mViewCommands;
            viewCommands2.afterApply(command);
        }
    }

    /**
     * Each command passes a tag and com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class to its superclass. Tags are distinct per
     * command; most differ from the view method they call.
     */
    public class ShowSignTransactionMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowSignTransactionMessageCommand() {
            super("showSignTransactionMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        /**
         * Replay casts to SignTransactionMessageView; any other view type throws
         * ClassCastException.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView t) {
            ((SignTransactionMessageView) t).showSignTransactionMessage();
        }
    }

    public class ShowMoreDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final String first;
        public final String second;
        public final ArrayList<String> items;

        /**
         * Stores the list reference as given, so later changes by the caller show up when the
         * command is replayed.
         */
        public ShowMoreDataCommand(String first, String second, ArrayList<String> items) {
            super("showSignTransactionMessageMoreData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.first = first;
            this.second = second;
            this.items = items;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showMoreData(first, second, items);
        }
    }

    public class ShowDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final String data;

        public ShowDataCommand(String data) {
            super("showSignTransactionMessageData", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showData(data);
        }
    }

    public class ShowFeeCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final double feeAmount, feeRate;

        public ShowFeeCommand(double feeAmount, double feeRate) {
            super("showSignTransactionMessageFee", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.feeAmount = feeAmount;
            this.feeRate = feeRate;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showFee(feeAmount, feeRate);
        }
    }

    public class ShowValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        /**
         * valueCurrency holds the fiat argument of showValue, and valueAmount holds value.
         */
        public final double valueAmount, valueCurrency;

        public ShowValueCommand(double valueAmount, double valueCurrency) {
            super("showSignTransactionMessageValue", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.valueAmount = valueAmount;
            this.valueCurrency = valueCurrency;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showValue(valueAmount, valueCurrency);
        }
    }

    public class ShowAddressCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final String address;

        public ShowAddressCommand(String address) {
            super("showSignTransactionMessageAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showAddress(address);
        }
    }

    /**
     * Its tag ends in "Wrong", not "Error", although it calls showSignError.
     */
    public class SendSignErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public SendSignErrorCommand() {
            super("sendSignTransactionMessageWrong", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showSignError();
        }
    }

    public class SendSignSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public SendSignSuccessCommand() {
            super("sendSignTransactionMessageSuccessfully", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showSignSuccess();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView vt) {
            ((SignTransactionMessageView) vt).showLoading();
        }
    }
}
