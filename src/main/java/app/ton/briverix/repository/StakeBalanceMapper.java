/*
 * Acts as an RxJava BiFunction that combines stake records and pool info records with a captured
 * wallet into one optional Stake summary. It takes one stake record selected from the list and
 * converts its total and reward from integer units to decimals. It prices the balance with the
 * wallet's fiat price and looks up that stake's pool to fill in the lock time.
 */
package app.ton.briverix.repository;

import app.ton.briverix.model.BriverixInfo;
import app.ton.briverix.model.StakeInfo;
import app.wallet.model2.Optional;
import app.wallet.stake.Stake;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import r0.s.c.j;

public final class StakeBalanceMapper<T1, T2, R> implements io.reactivex.functions.BiFunction<List<? extends StakeInfo>, List<? extends BriverixInfo>, Optional<Stake>> {
    public final Optional<TonWallet> response;

    /**
     * apply reads response.value directly. The captured Optional must therefore hold a wallet
     * whenever a non-empty stake list arrives, or a NullPointerException follows.
     */
    public StakeBalanceMapper(Optional<TonWallet> response) {
        this.response = response;
    }

    @Override
    public Optional<Stake> apply(List<? extends StakeInfo> ts, List<? extends BriverixInfo> us) {
        List<? extends StakeInfo> stakes = ts;
        List<? extends BriverixInfo> briveRixInfo = us;
        j.e(stakes, "stakes");
        j.e(briveRixInfo, "briveRixInfo");
        // An empty stake list gives an empty Optional whatever the pool list holds.
        if (!stakes.isEmpty()) {
            // Total and reward are divided by 10^9 to nine decimal places. For example, a total of
            // 1500000001 becomes 1.500000001, and 1 becomes 0.000000001.
            BigDecimal balance = new BigDecimal(((StakeInfo) r0.n.g.j(stakes)).getTotal())
                    .divide(BigDecimal.TEN.pow(9), 9, RoundingMode.CEILING);
            // The fiat balance is the coin balance times the wallet's fiat price; for example, 2.5
            // coins at a price of 4 gives 10.
            BigDecimal fiatBalance = balance.multiply(response.value.fiatPrice);
            BigDecimal reward = new BigDecimal(((StakeInfo) r0.n.g.j(stakes)).getReward())
                    .divide(BigDecimal.TEN.pow(9), 9, RoundingMode.CEILING);
            String address = response.value.address;
            j.d(balance, "balance");
            j.d(fiatBalance, "fiatBalance");
            j.d(reward, "reward");
            TonWallet wallet = response.value;
            String fiatName = wallet.fiatName;
            BigDecimal fiatPrice = wallet.fiatPrice;
            String firstAddress = wallet.address;
            boolean reinves = ((StakeInfo) r0.n.g.j(stakes)).getReinves();
            BriverixInfo info = null;
            // Linear scan that stops at the first pool info whose pool address equals the selected
            // stake's pool address. Later duplicates are ignored.
            for (BriverixInfo item : briveRixInfo) {
                if (j.a(item.getPoolAddress(), ((StakeInfo) r0.n.g.j(stakes)).getPoolAddress())) {
                    info = item;
                    break;
                }
            }
            // The lock time falls back to an empty string when no pool matches or the matching
            // pool has no lock time.
            String lockTime = "";
            if (info != null) {
                String lockTime1 = info.getLockTime();
                if (lockTime1 != null) {
                    lockTime = lockTime1;
                }
            }

            // The chain name, symbol, provider label and the -6 argument are fixed. The address
            // and firstAddress arguments both come from the same wallet address.
            Stake stake = new Stake(
                    "Everscale", "EVER",
                    address,
                    "Brown Surf", -6, balance, fiatBalance,
                    reward,
                    fiatName,
                    fiatPrice,
                    firstAddress,
                    reinves,
                    lockTime
            );
            return new Optional<>(stake);
        }
        // empty Optional (default-arguments constructor)
        return new Optional<>(null, 1);
    }
}
