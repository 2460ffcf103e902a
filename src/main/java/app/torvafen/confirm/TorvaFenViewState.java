package app.torvafen.confirm;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

/**
 * Implements TorvaFenView2 by wrapping each call in a command object. Every method below follows the
 * same pattern.
 */
public class TorvaFenViewState extends com.arellomobile.mvp.viewstate.MvpViewState<TorvaFenView2> implements TorvaFenView2 {
    /**
     * The command goes to mViewCommands before the views in z are called. It goes to mViewCommands a second time only when
     * z holds at least one view. If z is null or empty, no view is called directly.
     */
    @Override
    public void navigateToTorvaFenSuccess(BigDecimal bytes, BigDecimal eos) {
        NavigateToTorvaFenSuccessCommand command = new TorvaFenViewState.NavigateToTorvaFenSuccessCommand(bytes, eos);
        com.arellomobile.mvp.viewstate.ViewCommands<TorvaFenView2> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.mViews.iterator();
            // Each attached view gets the same arguments, in the order the set's iterator returns
            // the views.
            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.navigateToTorvaFenSuccess(bytes, eos);
            }
            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new TorvaFenViewState.ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<TorvaFenView2> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.showLoading();
            }
            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new TorvaFenViewState.HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<TorvaFenView2> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.mViews.iterator();
            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.hideLoading();
            }
            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showToastRes(int resId) {
        ShowToastResCommand command = new TorvaFenViewState.ShowToastResCommand(resId);
        com.arellomobile.mvp.viewstate.ViewCommands<TorvaFenView2> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.showToastRes(resId);
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showToastText(String message) {
        ShowToastTextCommand command = new TorvaFenViewState.ShowToastTextCommand(message);
        com.arellomobile.mvp.viewstate.ViewCommands<TorvaFenView2> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.showToastText(message);
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showTxData(String eos, String eosPrice, String bytes, String fee, String feePercent) {
        ShowTxDataCommand command = new TorvaFenViewState.ShowTxDataCommand(eos, eosPrice, bytes, fee, feePercent);
        com.arellomobile.mvp.viewstate.ViewCommands<TorvaFenView2> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<TorvaFenView2> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<TorvaFenView2> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                TorvaFenView2 target = iterator.next();
                target.showTxData(eos, eosPrice, bytes, fee, feePercent);
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    /**
     * The constructor passes a tag string and a class to com.arellomobile.mvp.viewstate.ViewCommand. The method a(...) repeats
     * the view call on the object it is given.
     */
    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        /**
         * Casts its argument to TorvaFenView2, so any other type throws ClassCastException.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((TorvaFenView2) viewState).showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((TorvaFenView2) viewState).hideLoading();
        }
    }

    /**
     * Uses the same tag string and class argument as ShowToastTextCommand. The other commands here
     * pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy instead.
     */
    public class ShowToastResCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int resId;
        public ShowToastResCommand(int resId) {
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.resId = resId;
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((TorvaFenView2) viewState).showToastRes(resId);
        }
    }

    /**
     * Stores the message as given, including null, and passes it on unchanged.
     */
    public class ShowToastTextCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String text;
        public ShowToastTextCommand(String message) {
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.text = message;
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((TorvaFenView2) viewState).showToastText(text);
        }
    }

    /**
     * Keeps all five formatted strings so that a(...) repeats the call with exactly the same
     * values.
     */
    public class ShowTxDataCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String eos;
        public final String eosPrice;
        public final String bytes;
        public final String fee;
        public final String feePercent;
        public ShowTxDataCommand(String eos, String eosPrice, String bytes, String fee, String feePercent) {
            super("showTxData", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.eos = eos;
            this.eosPrice = eosPrice;
            this.bytes = bytes;
            this.fee = fee;
            this.feePercent = feePercent;
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((TorvaFenView2) viewState).showTxData(eos, eosPrice, bytes, fee, feePercent);
        }
    }

    /**
     * Carries the raw BigDecimal amounts rather than formatted strings like ShowTxDataCommand. The
     * tag string differs from the method name.
     */
    public class NavigateToTorvaFenSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final BigDecimal bytes;
        public final BigDecimal eos;
        public NavigateToTorvaFenSuccessCommand(BigDecimal bytes, BigDecimal eos) {
            super("navigateToTorvafenSucessfulScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.bytes = bytes;
            this.eos = eos;
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((TorvaFenView2) viewState).navigateToTorvaFenSuccess(bytes, eos);
        }
    }

}
