/*
 * Implements RatesView as a fan-out. Each of its eleven methods wraps its arguments in a matching
 * inner command and passes it to y.a(command).a(y.a_6, command). It then calls the same method on
 * every view in z, and finally passes the same command to y.a(command).b(y.a_6, command). Each
 * command subclass holds the arguments of one call and can replay that call on any target through
 * its a(target) method. Order matters: the first y call happens before the z check, while the
 * closing one needs z to hold at least one view.
 */
package app.market.details;

import java.util.List;

import androidx.annotation.NonNull;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import app.market.model.RatesListItem;
import app.market.model2.MarketRate;

import androidx.paging.PagingData;

import kotlin.Unit;

// Each call is recorded through its command's strategy and then forwarded to every attached view.
public class RatesViewStatePresenter
        extends
        b.c.a.l.a<RatesView>
        implements
        RatesView
{
    @Override
    public void showRateDetailsView( final MarketRate rateDetails )
    {
        // Built first so that both y calls and any later replay work with one instance holding
        // rateDetails.
        final ShowRateDetailsViewCommand command = new ShowRateDetailsViewCommand( rateDetails );
        // Runs before the z check, so this step happens on every call, even while no view is
        // present.
        y.a( command ).a( y.a_6, command );

        // With z null or empty the method returns here: no view is called and the closing b(...)
        // step below is skipped.
        if ( z == null || z.isEmpty() )
            return;

        // Every view in z receives the same rateDetails object, in z's iteration order.
        for ( final RatesView view : z )
            view.showRateDetailsView( rateDetails );

        // Reached only after the loop, with the same key y.a_6 and command as the opening a(...)
        // call.
        y.a( command ).b( y.a_6, command );
    }

    /**
     * The action is passed through unchanged; ShowLoadingErrorCommand keeps it as retryAction for
     * replay.
     */
    @Override
    public void showLoadingError( @NonNull final kotlin.jvm.functions.Function0<Unit> action )
    {
        final ShowLoadingErrorCommand command = new ShowLoadingErrorCommand( action );
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        // Each view gets the identical action instance.
        for ( final RatesView view : z )
            view.showLoadingError( action );

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void showNoSearchResult()
    {
        // Argument-free commands like this one carry only their tag and strategy.
        final ShowNoSearchResultCommand command = new ShowNoSearchResultCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.showNoSearchResult();

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void showPagingData( @NonNull final PagingData<RatesListItem> pagingData )
    {
        // The PagingData instance is shared by the command and every view; nothing here copies it.
        final ShowPagingDataCommand command = new ShowPagingDataCommand( pagingData );
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.showPagingData( pagingData );

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void showLoading()
    {
        final ShowLoadingCommand command = new ShowLoadingCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.showLoading();

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void hideLoading()
    {
        // showLoading() and hideLoading() are separate commands; no state here tracks which one
        // ran last.
        final HideLoadingCommand command = new HideLoadingCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.hideLoading();

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void hideNoSearchResult()
    {
        // The search-result and watchlist show/hide pairs use the same fan-out, and each call in a
        // pair has its own command and tag.
        final HideNoSearchResultCommand command = new HideNoSearchResultCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.hideNoSearchResult();

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void showEmptyWatchlistMessage()
    {
        final ShowEmptyWatchlistMessageCommand command = new ShowEmptyWatchlistMessageCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.showEmptyWatchlistMessage();

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void showRates( @NonNull final List<? extends RatesListItem> rates )
    {
        // ShowRatesCommand stores this list reference as given, so the views and the command point
        // at the same list.
        final ShowRatesCommand command = new ShowRatesCommand( rates );
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.showRates( rates );

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void hideLoadingError()
    {
        final HideLoadingErrorCommand command = new HideLoadingErrorCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.hideLoadingError();

        y.a( command ).b( y.a_6, command );
    }

    @Override
    public void hideEmptyWatchlistMessage()
    {
        final HideEmptyWatchlistMessageCommand command = new HideEmptyWatchlistMessageCommand();
        y.a( command ).a( y.a_6, command );

        if ( z == null || z.isEmpty() )
            return;

        for ( final RatesView view : z )
            view.hideEmptyWatchlistMessage();

        y.a( command ).b( y.a_6, command );
    }

    /**
     * Every command passes its RatesView method name as a tag and OneExecutionStateStrategy as its
     * strategy to the b_2 constructor; in Moxy that strategy runs a command once instead of
     * keeping it for views that attach later.
     */
    public class HideEmptyWatchlistMessageCommand
            extends
            b.c.a.l.b_2
    {
        public HideEmptyWatchlistMessageCommand()
        {
            super( "hideEmptyWatchlistMessage", OneExecutionStateStrategy.class );
        }

        /**
         * The replay hook casts the generic target to RatesView, so a target of any other type
         * throws ClassCastException.
         */
        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).hideEmptyWatchlistMessage();
        }
    }

    public class ShowEmptyWatchlistMessageCommand
            extends
            b.c.a.l.b_2
    {
        public ShowEmptyWatchlistMessageCommand()
        {
            super( "showEmptyWatchlistMessage", OneExecutionStateStrategy.class );
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showEmptyWatchlistMessage();
        }
    }

    public class HideNoSearchResultCommand
            extends
            b.c.a.l.b_2
    {
        public HideNoSearchResultCommand()
        {
            super( "hideNoSearchResult", OneExecutionStateStrategy.class );
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).hideNoSearchResult();
        }
    }

    public class ShowNoSearchResultCommand
            extends
            b.c.a.l.b_2
    {
        public ShowNoSearchResultCommand()
        {
            super( "showNoSearchResult", OneExecutionStateStrategy.class );
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showNoSearchResult();
        }
    }

    public class HideLoadingErrorCommand
            extends
            b.c.a.l.b_2
    {
        public HideLoadingErrorCommand()
        {
            super( "hideLoadingError", OneExecutionStateStrategy.class );
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).hideLoadingError();
        }
    }

    public class ShowLoadingErrorCommand
            extends
            b.c.a.l.b_2
    {
        /**
         * Holds the action given to showLoadingError(); it is final, so a replay always passes the
         * same instance.
         */
        @NonNull
        public final kotlin.jvm.functions.Function0<Unit> retryAction;

        public ShowLoadingErrorCommand( @NonNull final kotlin.jvm.functions.Function0<Unit> retryAction )
        {
            super( "showLoadingError", OneExecutionStateStrategy.class );
            this.retryAction = retryAction;
        }

        /**
         * Replays with the stored action, not with any action passed in a later call.
         */
        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showLoadingError( retryAction );
        }
    }

    public class ShowRateDetailsViewCommand
            extends
            b.c.a.l.b_2
    {
        /**
         * Captured at construction; the inner class is non-static, so each command also keeps a
         * reference to its enclosing presenter.
         */
        @NonNull
        public final MarketRate rateDetails;

        public ShowRateDetailsViewCommand( @NonNull final MarketRate rateDetails )
        {
            super( "showRateDetailsView", OneExecutionStateStrategy.class );
            this.rateDetails = rateDetails;
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showRateDetailsView( rateDetails );
        }
    }

    public class ShowRatesCommand
            extends
            b.c.a.l.b_2
    {
        /**
         * Uses the same wildcard type as showRates(), so a list of any RatesListItem subtype is
         * accepted without conversion.
         */
        @NonNull
        public final List<? extends RatesListItem> rates;

        public ShowRatesCommand( @NonNull final List<? extends RatesListItem> rates )
        {
            super( "showRates", OneExecutionStateStrategy.class );
            this.rates = rates;
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showRates( rates );
        }
    }

    public class ShowPagingDataCommand
            extends
            b.c.a.l.b_2
    {
        /**
         * The PagingData object itself is kept, and replaying passes this same object to the
         * target.
         */
        @NonNull
        public final PagingData<RatesListItem> pagingData;

        public ShowPagingDataCommand( @NonNull final PagingData<RatesListItem> pagingData )
        {
            super( "showPagingData", OneExecutionStateStrategy.class );
            this.pagingData = pagingData;
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showPagingData( pagingData );
        }
    }

    public class HideLoadingCommand
            extends
            b.c.a.l.b_2
    {
        public HideLoadingCommand()
        {
            // hideLoading carries its own tag, distinct from showLoading's.
            super( "hideLoading", OneExecutionStateStrategy.class );
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).hideLoading();
        }
    }

    public class ShowLoadingCommand
            extends
            b.c.a.l.b_2
    {
        public ShowLoadingCommand()
        {
            // Like every command here, a fresh instance is created per call and none is reused
            // across calls.
            super( "showLoading", OneExecutionStateStrategy.class );
        }

        @Override
        public void a( @NonNull final b.c.a.f target )
        {
            ( (RatesView) target ).showLoading();
        }
    }

}
