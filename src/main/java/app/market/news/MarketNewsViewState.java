package app.market.news;

import java.util.List;
import java.util.function.Consumer;

import app.market.model.NewsListItem;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import kotlin.Unit;

/**
 * The view state of MarketNewsView, which RateNewsPresenter's views go through (as Moxy's
 * generated view states do): each call is kept by its command's strategy, then handed to the
 * attached views. Written from its callers; no file held it.
 */
public class MarketNewsViewState extends b.c.a.l.a<MarketNewsView> implements MarketNewsView {
    @Override
    public void showNewsList(List<? extends NewsListItem> items) {
        apply(new NewsCommand("showNewsList", view -> view.showNewsList(items)));
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> onReconnectClick) {
        apply(new NewsCommand("showLoadingError", view -> view.showLoadingError(onReconnectClick)));
    }

    @Override
    public void hideLoadingError() {
        apply(new NewsCommand("hideLoadingError", MarketNewsView::hideLoadingError));
    }

    private void apply(NewsCommand command) {
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty())
            return;
        for (MarketNewsView view : z)
            command.call.accept(view);
        y.a(command).b(y.a_6, command);
    }

    public static class NewsCommand extends b.c.a.l.b_2<MarketNewsView> {
        public final Consumer<MarketNewsView> call;

        public NewsCommand(String name, Consumer<MarketNewsView> call) {
            super(name, OneExecutionStateStrategy.class);
            this.call = call;
        }

        @Override
        public void a(MarketNewsView view) {
            call.accept(view);
        }
    }
}
