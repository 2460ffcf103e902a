/*
 * Exposes the gateway's stream as lists of stakes: each Optional emitted by getFiatBalance becomes
 * a one-element list when it holds a value and an empty list otherwise.
 */
package app.ton.briverix;

import app.ton.briverix.repository.EverStore;
import app.wallet.stake.Stake;

import java.util.List;

import io.reactivex.Flowable;

import r0.s.c.j;

public final class StakeRepository {
    public final EverStore tonGateway;

    public StakeRepository(EverStore tonGateway) {
        j.e(tonGateway, "tonGateway");
        this.tonGateway = tonGateway;
    }

    public final Flowable<List<Stake>> loadStakes() {
        Flowable stakes = tonGateway.getFiatBalance().map(StakeListMapper.INSTANCE);
        j.d(stakes, "tonGateway.getTonStake()\u2026)\n            }\n        }");
        return stakes;
    }
}
