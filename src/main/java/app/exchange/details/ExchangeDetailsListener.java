/*
 * Host callback through which the exchange details screen hands off a URL to open.
 */
package app.exchange.details;

public interface ExchangeDetailsListener {
    void openUrl(String url);
}
