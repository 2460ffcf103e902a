package app.filter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call to a() returns a new RowsDataSource.
 */
public class WalletRowsFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RowsDataSource();
    }
}
