package app.limits;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Every call returns a new LimitsViewState, so no state is shared.
 */
public class LimitsViewFactory extends j {

  @Override
  public MvpViewState<? extends f> a() {
    return new LimitsViewState();
  }
}
