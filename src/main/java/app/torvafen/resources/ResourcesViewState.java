/*
 * Each method builds a command, passes it to y.beforeApply, calls the same method on every view in
 * z when mViews has entries, then passes it to y.afterApply. The nested commands keep the call's
 * arguments in final fields, and their a method repeats the call on a given view. Every command
 * here is built with AddToEndStrategy and a tag that is either the method name or a screen name.
 */
package app.torvafen.resources;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;
import java.util.Set;

/**
 * Implements ResourcesView by wrapping each call in a command object, in the same pattern as
 * TorvaFenViewState.
 */
public class ResourcesViewState extends b.c.a.l.a<ResourcesView> implements ResourcesView {
    @Override
    public void navigateToResources() {
        NavigateToResourcesCommand command = new ResourcesViewState.NavigateToResourcesCommand();
        b.c.a.l.c<ResourcesView> commands = this.y;
        commands.beforeApply(command);
        Set<ResourcesView> views = this.z;
        // With mViews null or empty nothing is delivered and afterApply is skipped, though
        // beforeApply has already run.
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<ResourcesView> iterator = this.z.iterator();

            while(iterator.hasNext()) {
                ResourcesView target = iterator.next();
                target.navigateToResources();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showTxData(String eos, String eosPrice, String bytesValue, String fee, String feePercent) {
        ShowTxDataCommand command = new ResourcesViewState.ShowTxDataCommand(eos, eosPrice, bytesValue, fee, feePercent);
        b.c.a.l.c<ResourcesView> commands = this.y;
        commands.beforeApply(command);
        Set<ResourcesView> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<ResourcesView> iterator = this.z.iterator();

            while(iterator.hasNext()) {
                ResourcesView target = iterator.next();
                target.showTxData(eos, eosPrice, bytesValue, fee, feePercent);
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void navigateToMainWallet() {
        NavigateToMainWalletCommand command = new ResourcesViewState.NavigateToMainWalletCommand();
        b.c.a.l.c<ResourcesView> commands = this.y;
        commands.beforeApply(command);
        Set<ResourcesView> views = this.z;
        if (mViews != null && !mViews.isEmpty()) {
            Iterator<ResourcesView> iterator = this.z.iterator();

            while(iterator.hasNext()) {
                ResourcesView target = iterator.next();
                target.navigateToMainWallet();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    public class ShowTxDataCommand extends b.c.a.l.b_2 {
        public final String eos;
        public final String eosPrice;
        public final String bytes;
        public final String fee;
        public final String feePercent;

        /**
         * Fields are final and set once, so every call to a passes the strings from the original
         * showTxData call.
         */
        public ShowTxDataCommand(String eos, String eosPrice, String bytes, String fee, String feePercent) {
            super("showTxData", AddToEndStrategy.class);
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
        public void a(b.c.a.f viewState) {
            ((ResourcesView) viewState).showTxData(eos, eosPrice, bytes, fee, feePercent);
        }
    }

    public class NavigateToResourcesCommand extends b.c.a.l.b_2 {
        public NavigateToResourcesCommand() {
            // Carries no data, so every apply makes the same navigation call.
            super("navigateToResourcesScreen", AddToEndStrategy.class);
        }
        @Override
        public void a(b.c.a.f viewState) {
            ((ResourcesView) viewState).navigateToResources();
        }
    }

    public class NavigateToMainWalletCommand extends b.c.a.l.b_2 {
        public NavigateToMainWalletCommand() {
            // Like the resources command, it holds no fields, so every apply makes the same
            // navigation call.
            super("navigateToMainWalletScreen", AddToEndStrategy.class);
        }
        @Override
        public void a(b.c.a.f viewState) {
            ((ResourcesView) viewState).navigateToMainWallet();
        }
    }

}
