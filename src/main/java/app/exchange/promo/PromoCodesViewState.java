package app.exchange.promo;

import java.util.Iterator;

import app.exchange2.ExchangePromo;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each PromoCodesView call is wrapped in a command and forwarded to every view in z.
 */
public class PromoCodesViewState extends MvpViewState<PromoCodesView> implements PromoCodesView {

    @Override
    public void showPromoCodeInfo(ExchangePromo exchangePromo) {
        ShowPromoCodeInfoCommand showPromoCodeInfoCommand = new ShowPromoCodeInfoCommand(exchangePromo);
        ViewCommands<PromoCodesView> d = this.mViewCommands;
        // The command is handed to y before any view runs. It is handed over again only after all
        // views have run.
        d.beforeApply(showPromoCodeInfoCommand);

        // With z null or empty no view is called now, and the second step is skipped.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<PromoCodesView> views = this.mViews.iterator();

            while (views.hasNext()) {
                views.next().showPromoCodeInfo(exchangePromo);
            }

            ViewCommands<PromoCodesView> dis = this.mViewCommands;
            dis.afterApply(showPromoCodeInfoCommand);
        }
    }

    public class ShowPromoCodeInfoCommand extends ViewCommand {

        public final ExchangePromo promo;

        public ShowPromoCodeInfoCommand(ExchangePromo promo) {
            super("showPromoCodeInfo", AddToEndStrategy.class);
            this.promo = promo;
        }

        @Override
        public void apply(MvpView view) {
            ((PromoCodesView) view).showPromoCodeInfo(promo);
        }
    }

    @Override
    public void closeDialog() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        ViewCommands<PromoCodesView> d2 = this.mViewCommands;
        d2.beforeApply(closeViewCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        Iterator<PromoCodesView> it = this.mViews.iterator();

        while (it.hasNext()) {
            it.next().closeDialog();
        }
        ViewCommands<PromoCodesView> d4 = this.mViewCommands;
        d4.afterApply(closeViewCommand);
    }

    public class CloseViewCommand extends ViewCommand {
        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((PromoCodesView) view).closeDialog();
        }
    }
}
