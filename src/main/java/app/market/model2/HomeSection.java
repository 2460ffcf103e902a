/*
 * Names the kinds of section a home screen can show, plus UNKNOWN.
 */
package app.market.model2;

public enum HomeSection {
    RATES,
    PORTFOLIOS,
    NEWS,
    TOP_GAINERS,
    MORE_TO_EXPLORE,
    UNKNOWN
}
