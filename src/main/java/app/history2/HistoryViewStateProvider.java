package app.history2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;


/**
 * Builds a new HistoryViewState on every call; no instance is shared.
 */
public class HistoryViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new HistoryViewState();
   }
}
