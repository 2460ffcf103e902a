package app.torvafen.resources;

import java.util.Iterator;
import java.util.Set;

/**
 * Implements ResourcesView by wrapping each call in a command object, in the same pattern as
 * TorvaFenViewState.
 */
public class ResourcesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ResourcesView> implements ResourcesView {
    /**
     * The command goes to mViewCommands before the views in z are called. It goes to mViewCommands again only when z holds
     * at least one view. If z is null or empty, no view is called directly.
     */
    @Override
    public void navigateToResources() {
        NavigateToResourcesCommand command = new ResourcesViewState.NavigateToResourcesCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<ResourcesView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<ResourcesView> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<ResourcesView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ResourcesView target = iterator.next();
                target.navigateToResources();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showTxData(String eos, String eosPrice, String bytesValue, String fee, String feePercent) {
        ShowTxDataCommand command = new ResourcesViewState.ShowTxDataCommand(eos, eosPrice, bytesValue, fee, feePercent);
        com.arellomobile.mvp.viewstate.ViewCommands<ResourcesView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<ResourcesView> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<ResourcesView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ResourcesView target = iterator.next();
                target.showTxData(eos, eosPrice, bytesValue, fee, feePercent);
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void navigateToMainWallet() {
        NavigateToMainWalletCommand command = new ResourcesViewState.NavigateToMainWalletCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<ResourcesView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<ResourcesView> views = this.mViews;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<ResourcesView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ResourcesView target = iterator.next();
                target.navigateToMainWallet();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    /**
     * Keeps the five formatted strings so that a(...) repeats the call with the same values.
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

        /**
         * Casts its argument to ResourcesView, so any other type throws ClassCastException.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((ResourcesView) viewState).showTxData(eos, eosPrice, bytes, fee, feePercent);
        }
    }

    /**
     * Takes no arguments. Its tag string is not the method name.
     */
    public class NavigateToResourcesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public NavigateToResourcesCommand() {
            super("navigateToResourcesScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((ResourcesView) viewState).navigateToResources();
        }
    }

    public class NavigateToMainWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public NavigateToMainWalletCommand() {
            super("navigateToMainWalletScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
        @Override
        public void apply(com.arellomobile.mvp.MvpView viewState) {
            ((ResourcesView) viewState).navigateToMainWallet();
        }
    }

}
