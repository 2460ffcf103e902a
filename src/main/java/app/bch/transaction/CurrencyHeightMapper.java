/*
 * Maps a fetched block height to a WalletSuccess for the given wallet, wrapped in a single-value
 * Single. The height value itself is ignored; only its arrival marks success.
 */
package app.bch.transaction;

import app.wallet.model3.BchWallet;
import app.wallet.result.ActionResult;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

public final class CurrencyHeightMapper implements Function<Long, SingleSource<ActionResult.WalletSuccess>> {
    public final BchWallet currency;

    @Override
    public SingleSource<ActionResult.WalletSuccess> apply(Long height) {
        ActionResult.WalletSuccess success = new ActionResult.WalletSuccess(currency, null, 2);
        return new SingleJust<>(success);
    }

    public CurrencyHeightMapper(BchWallet currency) {
        this.currency = currency;
    }
}
