/*
 * Coin kinds, each with a lowercase string code, plus a lookup map from each code back to its
 * constant.
 */
package app.model.tx.option

enum class CoinType(var code: String) {
    BTC("btc"),
    BTC_SEGWIT("btc_segwit"),
    BTCV("btcv"),
    ETH("eth"),
    EOS("eos"),
    BCH("bch"),
    DOGE("doge"),
    BNB("bnb"),
    TON("ton"),
    XDC("xdc"),
    UNKNOWN("");

    companion object {
        val byCode = object : HashMap<String, CoinType>() {
            init {
                val coins = CoinType.values()
                // Indices 0 to 10 cover all eleven constants in declaration order, so a new
                // constant needs its own put, or byCode returns null for its code.
                put(coins[0].code, coins[0])
                put(coins[1].code, coins[1])
                put(coins[2].code, coins[2])
                put(coins[3].code, coins[3])
                put(coins[4].code, coins[4])
                put(coins[5].code, coins[5])
                put(coins[6].code, coins[6])
                put(coins[7].code, coins[7])
                put(coins[8].code, coins[8])
                put(coins[9].code, coins[9])
                // For example, byCode["eth"] gives ETH and byCode[""] gives UNKNOWN.
                put(coins[10].code, coins[10])
            }
        }
    }
}
