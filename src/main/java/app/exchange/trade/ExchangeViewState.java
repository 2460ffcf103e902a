package app.exchange.trade;

import java.util.Iterator;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ExchangeViewState extends MvpViewState<ExchangeNavigationView> implements ExchangeNavigationView {
    @Override
    public void showExchangePage() {
        // The command is handed on before the views are checked, so it is recorded even when no
        // view is attached.
        ShowExchangePageCommand command = new ShowExchangePageCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ExchangeNavigationView delivery = (ExchangeNavigationView)iterator.next();
                delivery.showExchangePage();
            }

            // Runs only after every attached view has been told. It is skipped when there are no
            // views.
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showBuyPage() {
        ShowBuyPageCommand command = new ShowBuyPageCommand();
        this.mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ExchangeNavigationView delivery = (ExchangeNavigationView)iterator.next();
                delivery.showBuyPage();
            }

            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Replays showExchangePage on a given view; ShowBuyPageCommand does the same for showBuyPage.
     */
    public class ShowExchangePageCommand extends ViewCommand {
        public ShowExchangePageCommand() {
            super("showExchangePage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView t) {
            ((ExchangeNavigationView)t).showExchangePage();
        }

    }
    public class ShowBuyPageCommand extends ViewCommand {
        public ShowBuyPageCommand() {
            super("showBuyPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView t) {
            ((ExchangeNavigationView)t).showBuyPage();
        }

    }
}
