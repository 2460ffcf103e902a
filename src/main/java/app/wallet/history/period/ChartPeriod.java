/*
 * Six chart time spans, from one day to one year.
 */
package app.wallet.history.period;

public enum ChartPeriod {
  TYPE_ONE_DAY,
  TYPE_ONE_WEEK,
  TYPE_ONE_MONTH,
  TYPE_THREE_MONTH,
  TYPE_SIX_MONTH,
  TYPE_ONE_YEAR
}
