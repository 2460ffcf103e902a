package app.market.newslist;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Iterator;
import java.util.Set;

import app.market.model.NewsListItem;

import l0.r.c1;

import kotlin.Unit;

/**
 * Each view call is wrapped in a command and passed to y first, then sent to every view in z. The
 * second y call happens only when z holds at least one view.
 */
public class NewsListViewDispatcher extends MvpViewState<NewsListView> implements NewsListView {

    public class OpenLinkCommand extends ViewCommand<NewsListView> {
        public final String url;

        public OpenLinkCommand(String str) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override
        public void apply(NewsListView newsListView) {
            ((NewsListView) newsListView).openLink(this.url);
        }
    }

    public class ShowNewsListCommand extends ViewCommand<NewsListView> {
        public final c1<NewsListItem> news;

        public ShowNewsListCommand(c1<NewsListItem> news) {
            super("showNewsList", OneExecutionStateStrategy.class);
            this.news = news;
        }

        @Override
        public void apply(NewsListView newsListView) {
            ((NewsListView) newsListView).showNewsList(this.news);
        }
    }

    public class ShowLoadingErrorCommand extends ViewCommand<NewsListView> {
        public final kotlin.jvm.functions.Function0<Unit> errorAction;

        /**
         * Keeps the retry callback unchanged, so the view receives the exact action the presenter
         * built.
         */
        public ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> retryAction) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.errorAction = retryAction;
        }

        @Override
        public void apply(NewsListView newsListView) {
            ((NewsListView) newsListView).showLoadingError(this.errorAction);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<NewsListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewsListView newsListView) {
            ((NewsListView) newsListView).showLoading();
        }
    }

    @Override
    public void openLink(String str) {
        OpenLinkCommand openListCommand = new OpenLinkCommand(str);
        this.mViewCommands.beforeApply(openListCommand);
        Set<NewsListView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().openLink(str);
            }
            // Reached only when some view received openLink directly; with z null or empty, only
            // the first y call is made.
            this.mViewCommands.afterApply(openListCommand);
        }
    }

    @Override
    public void showNewsList(c1<NewsListItem> news) {
        ShowNewsListCommand showNewsListCommand = new ShowNewsListCommand(news);
        this.mViewCommands.beforeApply(showNewsListCommand);
        Set<NewsListView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showNewsList(news);
            }
            this.mViewCommands.afterApply(showNewsListCommand);
        }
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> retryAction) {
        ShowLoadingErrorCommand showLoadingErrorCommand = new ShowLoadingErrorCommand(retryAction);
        this.mViewCommands.beforeApply(showLoadingErrorCommand);
        Set<NewsListView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showLoadingError(retryAction);
            }
            this.mViewCommands.afterApply(showLoadingErrorCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        Set<NewsListView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.mViews.iterator();
            while (it.hasNext()) {
                it.next().showLoading();
            }
            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }
}
