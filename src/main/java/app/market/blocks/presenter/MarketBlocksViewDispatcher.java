/*
 * Implements MarketBlocksView by turning each call into a command object and forwarding the call
 * to every MarketBlocksView held in z. Every method follows the same order. It builds the matching
 * command and passes it to mViewCommands.beforeApply. Only if z is non-null and non-empty does it
 * call the same method on each element and then pass the command to afterApply. Every command is
 * tagged with its method's name and OneExecutionStateStrategy, and its a method replays the call
 * on one given view with the arguments it captured.
 */
package app.market.blocks.presenter;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

import app.market.model.RatesLoadState;
import app.market.model2.MarketRate;

public class MarketBlocksViewDispatcher extends b.c.a.l.a<MarketBlocksView> implements MarketBlocksView {

    /**
     * No arguments to capture; a replay simply calls showNewsListView on the view passed to a.
     */
    public class ShowNewsListCommand extends b.c.a.l.b_2 {
        public ShowNewsListCommand() {
            super("showNewsListView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showNewsListView();
        }
    }

    /**
     * Argument-free command for hideError, which the presenter issues at the start of every
     * loadBlocks.
     */
    public class HideErrorCommand extends b.c.a.l.b_2 {
        public HideErrorCommand() {
            super("hideError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).hideError();
        }
    }

    /**
     * Keeps the MarketRate reference it was built with, so a later replay passes that same object
     * to the view.
     */
    public class ShowRateDetailsCommand extends b.c.a.l.b_2 {
        public final MarketRate rateDetails;

        public ShowRateDetailsCommand(MarketRate marketRate) {
            super("showRateDetailsView", OneExecutionStateStrategy.class);
            this.rateDetails = marketRate;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showRateDetailsView(this.rateDetails);
        }
    }

    /**
     * Tagged sendSyncEvent, the same name as the view method it replays; captures nothing.
     */
    public class SyncEventCommand extends b.c.a.l.b_2 {
        public SyncEventCommand() {
            super("sendSyncEvent", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).sendSyncEvent();
        }
    }

    /**
     * Holds the list reference as given, which from showBlocks starts with the Loading row; a
     * replay passes whatever that list contains at replay time.
     */
    public class ShowMarketBlocksCommand extends b.c.a.l.b_2 {
        public final List<? extends RatesLoadState> blocks;

        public ShowMarketBlocksCommand(List<? extends RatesLoadState> list) {
            super("showMarketBlocks", OneExecutionStateStrategy.class);
            this.blocks = list;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showMarketBlocks(this.blocks);
        }
    }

    /**
     * Replays showLoading, which both BlocksLoadedConsumer and RetryAction issue.
     */
    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showLoading();
        }
    }

    /**
     * Captures the url string as passed, null included, and forwards it unchanged on replay.
     */
    public class OpenNewsUrlCommand extends b.c.a.l.b_2 {
        public final String url;

        public OpenNewsUrlCommand(String str) {
            super("openNewsUrl", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).openNewsUrl(this.url);
        }
    }

    /**
     * Replays hideLoading, which the consumer issues when rows arrive and when an empty list
     * reaches ERROR or IDLE.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).hideLoading();
        }
    }

    /**
     * Captures the retry callback itself, so a replayed error still retries through the same
     * RetryAction and its consumer.
     */
    public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> retryAction;

        public ShowNetworkErrorCommand(kotlin.jvm.functions.Function0<kotlin.Unit> retryAction) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.retryAction = retryAction;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showNetworkError(this.retryAction);
        }
    }

    /**
     * Argument-free command that replays showRatesListView on one view.
     */
    public class ShowRatesListCommand extends b.c.a.l.b_2 {
        public ShowRatesListCommand() {
            super("showRatesListView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showRatesListView();
        }
    }

    /**
     * Replays hideSyncProgress, which the presenter's sync issues on both completion and failure.
     */
    public class HideSyncProgressCommand extends b.c.a.l.b_2 {
        public HideSyncProgressCommand() {
            super("hideSyncProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).hideSyncProgress();
        }
    }

    /**
     * Replays showErrorToast, which is sent when a sync fails while block rows are already on
     * screen.
     */
    public class ShowErrorToastCommand extends b.c.a.l.b_2 {
        public ShowErrorToastCommand() {
            super("showErrorToast", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketBlocksView) view).showErrorToast();
        }
    }

    @Override
    public void showNewsListView() {
        ShowNewsListCommand showNewsListCommand = new ShowNewsListCommand();
        // beforeApply runs even when there are no views; afterApply is reached only after the loop
        // over z has run.
        this.mViewCommands.beforeApply(showNewsListCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showNewsListView();
            }
            this.mViewCommands.afterApply(showNewsListCommand);
        }
    }

    @Override
    public void hideError() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        // With z null or empty, the loop is skipped and so is afterApply, leaving beforeApply as
        // the only step for this command.
        this.mViewCommands.beforeApply(hideErrorCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.hideError();
            }
            this.mViewCommands.afterApply(hideErrorCommand);
        }
    }

    @Override
    public void showRateDetailsView(MarketRate marketRate) {
        ShowRateDetailsCommand showRateDetailsCommand = new ShowRateDetailsCommand(marketRate);
        this.mViewCommands.beforeApply(showRateDetailsCommand);
        // Each view gets the method argument directly; the reference captured in the command is
        // used only when a replays it.
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showRateDetailsView(marketRate);
            }
            this.mViewCommands.afterApply(showRateDetailsCommand);
        }
    }

    @Override
    public void sendSyncEvent() {
        SyncEventCommand syncEventCommand = new SyncEventCommand();
        this.mViewCommands.beforeApply(syncEventCommand);
        // The null check must come before isEmpty; a null z skips both the loop and afterApply.
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.sendSyncEvent();
            }
            this.mViewCommands.afterApply(syncEventCommand);
        }
    }

    @Override
    public void showMarketBlocks(List<? extends RatesLoadState> list) {
        ShowMarketBlocksCommand showMarketBlocksCommand = new ShowMarketBlocksCommand(list);
        this.mViewCommands.beforeApply(showMarketBlocksCommand);
        // Every element of z receives the same list instance that the command stores.
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showMarketBlocks(list);
            }
            this.mViewCommands.afterApply(showMarketBlocksCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // If a view throws inside the loop, the remaining views are skipped and afterApply is not
        // called.
        this.mViewCommands.beforeApply(showLoadingCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showLoading();
            }
            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void openNewsUrl(String str) {
        OpenNewsUrlCommand openNewsUrlCommand = new OpenNewsUrlCommand(str);
        // The url goes to every view exactly as passed; nothing here checks or changes it.
        this.mViewCommands.beforeApply(openNewsUrlCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.openNewsUrl(str);
            }
            this.mViewCommands.afterApply(openNewsUrlCommand);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // beforeApply comes before all view calls and afterApply after all of them; neither is
        // repeated per view.
        this.mViewCommands.beforeApply(hideLoadingCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.hideLoading();
            }
            this.mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    @Override
    public void hideSyncProgress() {
        HideSyncProgressCommand hideSyncProgressCommand = new HideSyncProgressCommand();
        // Runs on the caller's thread, because nothing in this method switches threads.
        this.mViewCommands.beforeApply(hideSyncProgressCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.hideSyncProgress();
            }
            this.mViewCommands.afterApply(hideSyncProgressCommand);
        }
    }

    @Override
    public void showRatesListView() {
        ShowRatesListCommand showRatesListCommand = new ShowRatesListCommand();
        // Same sequence as the other methods: record with beforeApply, call each view, then
        // afterApply only if views were present.
        this.mViewCommands.beforeApply(showRatesListCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showRatesListView();
            }
            this.mViewCommands.afterApply(showRatesListCommand);
        }
    }

    @Override
    public void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> retryAction) {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand(retryAction);
        // All views share one retryAction, so invoking it from any of them starts loadBlocks on
        // the same presenter.
        this.mViewCommands.beforeApply(showNetworkErrorCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showNetworkError(retryAction);
            }
            this.mViewCommands.afterApply(showNetworkErrorCommand);
        }
    }

    @Override
    public void showErrorToast() {
        ShowErrorToastCommand showErrorToastCommand = new ShowErrorToastCommand();
        // When z is empty, the call reaches no view here and beforeApply is the only step taken.
        this.mViewCommands.beforeApply(showErrorToastCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (MarketBlocksView marketBlocksView : this.z) {
                marketBlocksView.showErrorToast();
            }
            this.mViewCommands.afterApply(showErrorToastCommand);
        }
    }
}
