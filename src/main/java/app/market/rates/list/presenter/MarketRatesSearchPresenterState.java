/*
 * View state for SearchQueryView. showSearchQuery wraps the query in a ShowSearchQueryCommand and
 * hands it to y. When the view set z is not empty, it calls each view in z directly and then hands
 * the command to y once more through a second call. The command uses OneExecutionStateStrategy,
 * Moxy's strategy for delivering a command once instead of replaying it to views that attach
 * later.
 */
package app.market.rates.list.presenter;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class MarketRatesSearchPresenterState extends b.c.a.l.a<SearchQueryView> implements SearchQueryView {
    @Override
    public void showSearchQuery(String query) {
        ShowSearchQueryCommand command = new ShowSearchQueryCommand(query);
        b.c.a.l.c<SearchQueryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<SearchQueryView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchQueryView searchQueryView : this.z) {
                searchQueryView.showSearchQuery(query);
            }
            b.c.a.l.c<SearchQueryView> appliedCommands = this.y;
            appliedCommands.a(command).b(appliedCommands.a_6, command);
        }
    }

    public class ShowSearchQueryCommand extends b.c.a.l.b_2 {
        public final String query;

        public ShowSearchQueryCommand(String str) {
            super("showSearchQuery", OneExecutionStateStrategy.class);
            this.query = str;
        }

        @Override
        public void a(b.c.a.f f) {
            ((SearchQueryView) f).showSearchQuery(this.query);
        }
    }
}
