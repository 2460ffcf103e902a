package app.fee.list.dialog;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeScreenFactory extends j {
  @Override
  public MvpViewState<? extends f> a() {
    return new FeeSelectViewProxy();
  }
}
