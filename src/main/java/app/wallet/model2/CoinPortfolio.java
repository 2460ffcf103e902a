/*
 * Holds a list of coins together with a selected fiat name; each Coin carries an id, a description
 * and two integer order values. The list reference is stored as given, and the timestamp argument
 * is not kept.
 */
package app.wallet.model2;

import java.util.List;

public final class CoinPortfolio {

    public final List<Coin> coins;

    public final String selectedFiat;

    public static final class Coin {

        public final String id;

        public final String description;

        public final int primaryOrder;

        public final int secondaryOrder;

        public Coin(String id, String description, int primaryOrder, int secondaryOrder) {
            this.id = id;
            this.description = description;
            this.primaryOrder = primaryOrder;
            this.secondaryOrder = secondaryOrder;
        }
    }

    public CoinPortfolio(List<Coin> coins, String selectedFiat, long timestamp) {
        this.coins = coins;
        this.selectedFiat = selectedFiat;
    }
}
