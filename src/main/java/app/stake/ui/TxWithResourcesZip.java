/*
 * Same pairing as TxWithResourcesPair: an Optional transaction and a CpuInfo become a Pair for
 * TxResultConsumer, and one INSTANCE works because apply keeps no state.
 */
package app.stake.ui;

import app.wallet.model2.CpuInfo;
import app.wallet.model2.Optional;

import kotlin.Pair;
import r0.s.c.j;

public final class TxWithResourcesZip<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final TxWithResourcesZip INSTANCE = new TxWithResourcesZip<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Optional optional = (Optional) obj;
        CpuInfo cpuInfo = (CpuInfo) obj2;
        j.e(optional, "tx");
        j.e(cpuInfo, "resources");
        return new Pair<>(optional, cpuInfo);
    }
}
