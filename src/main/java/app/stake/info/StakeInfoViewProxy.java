package app.stake.info;

import java.util.List;

/**
 * Each call is wrapped in a command that can apply the same call to a view again, and is also
 * forwarded to the views currently held.
 */
public class StakeInfoViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<StakeInfoView> implements StakeInfoView {

    @Override
    public void showItems(List<StakeInfoAdapter.ViewItem> items) {
        ShowInfoCommand command = new ShowInfoCommand(items);
        mViewCommands.beforeApply(command);

        // With no view held, no view method is called here.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (StakeInfoView view : this.mViews) {
                view.showItems(items);
            }
            // Runs only after every held view has received the call.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showInBrowser(String address) {
        ShowInBrowserCommand command = new ShowInBrowserCommand(address);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (StakeInfoView view : this.mViews) {
                view.showInBrowser(address);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Keeps the row list so the same rows can be shown again on a later target.
     */
    public class ShowInfoCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<StakeInfoAdapter.ViewItem> items;

        public ShowInfoCommand(List<StakeInfoAdapter.ViewItem> items) {
            super("showInfo", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((StakeInfoView) target).showItems(this.items);
        }
    }

    public class ShowInBrowserCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String address;

        public ShowInBrowserCommand(String address) {
            super("showInBrowser", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((StakeInfoView) target).showInBrowser(this.address);
        }
    }
}
