package app.send.success;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call to getViewState() builds a new presenter; none is cached here.
 */
public class TxInfoActivity extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
      return new SendPresenter();
    }
}
