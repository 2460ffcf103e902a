/*
 * Switches MarketNewsListActivity from its error state back to the news list. Each view is looked
 * up through findViewCached: list_news is made visible, layout_error is hidden and the reconnect
 * button's click listener is cleared. Then the wrapped action runs and Unit is returned.
 */
package app.market.newslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class ShowNewsListAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final MarketNewsListActivity owner;
    public final kotlin.jvm.functions.Function0 action;

    public ShowNewsListAction(MarketNewsListActivity marketNewsListActivity, kotlin.jvm.functions.Function0 action) {
        super(0);
        this.owner = marketNewsListActivity;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        MarketNewsListActivity marketNewsListActivity = this.owner;
        RecyclerView list_news = (RecyclerView) marketNewsListActivity.findViewCached(com.dordeza.android.R.id.list_news);
        j.d(list_news, "list_news");
        // The list is shown and the error layout takes no
        // space.
        list_news.setVisibility(View.VISIBLE);
        View layout_error = marketNewsListActivity.findViewCached(com.dordeza.android.R.id.layout_error);
        j.d(layout_error, "layout_error");
        layout_error.setVisibility(View.GONE);
        ((MaterialButton) marketNewsListActivity.findViewCached(com.dordeza.android.R.id.button_reconnect)).setOnClickListener(null);
        // The wrapped action runs only after the list is visible, the error layout is gone and the
        // reconnect button has no click listener, so a further tap on that button no longer
        // triggers the earlier handler.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
