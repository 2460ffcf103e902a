/*
 * Bundles six price-history lists, one per chart period, into one ChartPresenter.ChartData.
 * ChartPresenter passes the shared, stateless INSTANCE to the zip of its six period requests.
 */
package app.wallet.chart;

import java.util.List;

import io.reactivex.functions.Function6;

import r0.s.c.j;

public final class ChartDataCombiner<T1, T2, T3, T4, T5, T6, R> implements Function6 {
  public static final ChartDataCombiner INSTANCE = new ChartDataCombiner();

  @Override
  public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
    List list = (List) obj;
    List list2 = (List) obj2;
    List list3 = (List) obj3;
    List list4 = (List) obj4;
    List list5 = (List) obj5;
    List list6 = (List) obj6;
    j.e(list, "oneYear");
    j.e(list2, "sixMonth");
    j.e(list3, "threeMonth");
    j.e(list4, "oneMonth");
    j.e(list5, "oneWeek");
    j.e(list6, "oneDay");
    return new ChartPresenter.ChartData(list, list2, list3, list4, list5, list6);
  }
}
