package app.send.success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call to a() builds a new presenter; none is cached here.
 */
public class TxInfoActivity extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
      return new SendPresenter();
    }
}
