/*
 * Acts as the Moxy view state for MeldaNexView. Each view method is wrapped in a command, queued
 * through mViewCommands and forwarded to every attached view. Commands use
 * OneExecutionStateStrategy, so a command issued while no view is attached stays queued. It is
 * replayed on the next attach, then removed once applied.
 */
package app.meldanex;

import app.fee.simple.SimpleFee;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class MeldaNexPresenter extends MvpViewState<MeldaNexView> implements MeldaNexView {

    @Override
    public void selectMeldaNex() {
        final SelectMeldaNexCommand command = new SelectMeldaNexCommand();
        // beforeApply runs before any view is called, so the command is queued even when no view
        // is attached.
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (MeldaNexView view : mViews) {
                view.selectMeldaNex();
            }
            // Skipped when mViews is null or empty, which is what keeps the command queued for
            // replay.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showMeldaNexPrice(final String coinPrice, final String fiatPrice, final String coinSymbolInUpperCase) {
        // The arguments are stored in the command so the same values can be replayed to a view
        // that attaches later.
        final ShowMeldaNexPriceCommand command = new ShowMeldaNexPriceCommand(coinPrice, fiatPrice, coinSymbolInUpperCase);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (MeldaNexView view : mViews) {
                view.showMeldaNexPrice(coinPrice, fiatPrice, coinSymbolInUpperCase);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void applyMeldaNex(final SimpleFee meldaNex) {
        // Suppose applyMeldaNex(fee) is called with no view attached. The command holding fee is
        // queued, and when a view attaches it receives applyMeldaNex(fee) once; the command is
        // then dropped.
        final ApplyMeldaNexCommand command = new ApplyMeldaNexCommand(meldaNex);
        mViewCommands.beforeApply(command);

        if (mViews != null && !mViews.isEmpty()) {
            for (MeldaNexView view : mViews) {
                view.applyMeldaNex(meldaNex);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class SelectMeldaNexCommand extends ViewCommand {

        public SelectMeldaNexCommand() {
            super("selectMeldaNex", OneExecutionStateStrategy.class);
        }

        /**
         * The cast throws ClassCastException if f is not an MeldaNexView.
         */
        @Override
        public void apply(MvpView f) {
            ((MeldaNexView) f).selectMeldaNex();
        }
    }

    public class ShowMeldaNexPriceCommand extends ViewCommand {

        /**
         * Final, so a replayed command delivers exactly the values of the original call.
         */
        public final String mCoinPrice;
        public final String mFiatPrice;
        public final String mCoinSymbolInUpperCase;

        public ShowMeldaNexPriceCommand(String coinPrice,
                                          String fiatPrice,
                                          String coinSymbolInUpperCase) {
            super("showMeldaNexPrice", OneExecutionStateStrategy.class);
            mCoinPrice = coinPrice;
            mFiatPrice = fiatPrice;
            mCoinSymbolInUpperCase = coinSymbolInUpperCase;
        }

        @Override
        public void apply(MvpView f) {
            ((MeldaNexView) f).showMeldaNexPrice(mCoinPrice, mFiatPrice, mCoinSymbolInUpperCase);
        }
    }

    public class ApplyMeldaNexCommand extends ViewCommand {

        public final SimpleFee mMeldaNex;

        public ApplyMeldaNexCommand(SimpleFee meldaNex) {
            super("applyMeldaNex", OneExecutionStateStrategy.class);
            mMeldaNex = meldaNex;
        }

        @Override
        public void apply(MvpView f) {
            ((MeldaNexView) f).applyMeldaNex(mMeldaNex);
        }
    }

}
