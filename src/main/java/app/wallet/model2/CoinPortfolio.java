package app.wallet.model2;

import java.util.List;

public final class CoinPortfolio {

    public final List<CoinInfo> coins;

    public final String selectedFiat;

    public static final class CoinInfo {

        public final String id;

        public final String name;

        public final int decimals;

        public final int position;

        public CoinInfo(String id, String name, int decimals, int position) {
            this.id = id;
            this.name = name;
            this.decimals = decimals;
            this.position = position;
        }
    }

    /**
     * The given list reference is stored rather than copied, so later changes through it show up
     * here.
     */
    public CoinPortfolio(List<CoinInfo> coins, String selectedFiat, long timestamp) {
        this.coins = coins;
        this.selectedFiat = selectedFiat;
    }
}
