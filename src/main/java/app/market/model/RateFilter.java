/*
 * Three rate filter constants; the enum carries no fields or behavior.
 */
package app.market.model;

public enum RateFilter {
    ALL_RATES,
    WATCHLIST,
    TOP_5;

    RateFilter() {
    }
}
