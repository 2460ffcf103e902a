/*
 * Enumerates the two exchange stages, HISTORY and SUCCESS.
 */
package app.exchange.model;

public enum ExchangeStage {
    HISTORY, SUCCESS
}
