/*
 * Implements NewsListView by turning each of its four calls into a command object that holds the
 * call's arguments and can replay that call on any NewsListView through its a method. Each call
 * passes the command through y. Then, when the set z holds views, it calls the same method with
 * the same arguments on each of them and passes the command through y a second time. All four
 * commands are built with OneExecutionStateStrategy and the name of the method they replay.
 */
package app.market.newslist;

import java.util.Iterator;
import java.util.Set;

import app.market.model.NewsListItem;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import androidx.paging.PagingData;

import kotlin.Unit;

public class NewsListViewDispatcher extends b.c.a.l.a<NewsListView> implements NewsListView {

    public class OpenLinkCommand extends b.c.a.l.b_2<NewsListView> {
        public final String url;

        public OpenLinkCommand(String str) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override
        public void a(NewsListView newsListView) {
            ((NewsListView) newsListView).openLink(this.url);
        }
    }

    public class ShowNewsListCommand extends b.c.a.l.b_2<NewsListView> {
        public final PagingData<NewsListItem> news;

        public ShowNewsListCommand(PagingData<NewsListItem> news) {
            super("showNewsList", OneExecutionStateStrategy.class);
            this.news = news;
        }

        @Override
        public void a(NewsListView newsListView) {
            ((NewsListView) newsListView).showNewsList(this.news);
        }
    }

    public class ShowLoadingErrorCommand extends b.c.a.l.b_2<NewsListView> {
        public final kotlin.jvm.functions.Function0<Unit> errorAction;

        public ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> retryAction) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.errorAction = retryAction;
        }

        @Override
        public void a(NewsListView newsListView) {
            ((NewsListView) newsListView).showLoadingError(this.errorAction);
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2<NewsListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(NewsListView newsListView) {
            ((NewsListView) newsListView).showLoading();
        }
    }

    @Override
    public void openLink(String str) {
        OpenLinkCommand openListCommand = new OpenLinkCommand(str);
        // This first y call happens even when z is empty, so the command is handed over whether or
        // not any view is present.
        this.y.a(openListCommand).a(this.y.a_6, openListCommand);
        Set<NewsListView> set = this.z;
        // With z null or empty, no view is called and the second y call is skipped.
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().openLink(str);
            }
            // Example: with two views in z, openLink(url) reaches both with the same url, and then
            // this call runs once.
            this.y.a(openListCommand).b(this.y.a_6, openListCommand);
        }
    }

    @Override
    public void showNewsList(PagingData<NewsListItem> news) {
        // The same PagingData instance goes into the command and to every view in z; nothing is
        // copied.
        ShowNewsListCommand showNewsListCommand = new ShowNewsListCommand(news);
        this.y.a(showNewsListCommand).a(this.y.a_6, showNewsListCommand);
        Set<NewsListView> set = this.z;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showNewsList(news);
            }
            this.y.a(showNewsListCommand).b(this.y.a_6, showNewsListCommand);
        }
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> retryAction) {
        // The retry callback is passed on as given, so invoking it from any view runs the same
        // action.
        ShowLoadingErrorCommand showLoadingErrorCommand = new ShowLoadingErrorCommand(retryAction);
        this.y.a(showLoadingErrorCommand).a(this.y.a_6, showLoadingErrorCommand);
        Set<NewsListView> set = this.z;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showLoadingError(retryAction);
            }
            this.y.a(showLoadingErrorCommand).b(this.y.a_6, showLoadingErrorCommand);
        }
    }

    @Override
    public void showLoading() {
        // ShowLoadingCommand holds no arguments; a new one is built for each call.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.y.a(showLoadingCommand).a(this.y.a_6, showLoadingCommand);
        Set<NewsListView> set = this.z;
        if (set != null && !set.isEmpty()) {
            Iterator<NewsListView> it = this.z.iterator();
            while (it.hasNext()) {
                it.next().showLoading();
            }
            this.y.a(showLoadingCommand).b(this.y.a_6, showLoadingCommand);
        }
    }
}
