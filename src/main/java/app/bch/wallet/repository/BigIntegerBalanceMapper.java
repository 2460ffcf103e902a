package app.bch.wallet.repository;

import java.math.BigInteger;

import o0.b.d0.j;

import app.btc.model.BlockchainInfo;
import app.support.generated.outline.LayoutInflaterHelper;

/**
 * Maps the BlockchainInfo block count to a BigInteger. A null count yields BigInteger.ONE, so the
 * result is never null.
 */
public final class BigIntegerBalanceMapper<T, R> implements j {

    public static final BigIntegerBalanceMapper INSTANCE = new BigIntegerBalanceMapper();

    @Override
    public Object apply(Object o) {
        BlockchainInfo it = (BlockchainInfo) o;
        r0.s.c.j.e(it, "it");
        Long blocks = it.getBlocks();
        return blocks != null
                ? LayoutInflaterHelper.bigIntegerOf(blocks, "BigInteger.valueOf(this)")
                : BigInteger.ONE;
    }
}
