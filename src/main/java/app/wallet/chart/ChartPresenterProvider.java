package app.wallet.chart;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

/**
 * Supplies a new ChartViewState on each call to a().
 */
public class ChartPresenterProvider extends j {
  @Override
  public a<? extends f> a() {
    return new ChartViewState();
  }
}
