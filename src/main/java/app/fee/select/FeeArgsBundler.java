/*
 * Packs the five values that FeeSelectionPresenter's constructor takes into a caller-supplied
 * Bundle: fee options, selected level, amount, send-all flag and wallet. The values are fixed at
 * construction, and each invoke writes them again under the same keys.
 */
package app.fee.select;

import android.os.Bundle;

import app.fee.btc.BtcFee;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import r0.s.c.l;

/**
 * Writes the fee-selection arguments into a Bundle under fixed keys, then returns Unit.INSTANCE.
 */
public final class FeeArgsBundler extends l implements r0.s.b.l<Bundle, Unit> {
    public final List<BtcFee> feeOptions;
    public final int selectedLevel;
    public final BigDecimal amount;
    public final boolean sendAll;
    public final BtcWallet wallet;

    public FeeArgsBundler(List<BtcFee> list, int i, BigDecimal bigDecimal, boolean z, BtcWallet btcWallet) {
        super(1);
        this.feeOptions = list;
        this.selectedLevel = i;
        this.amount = bigDecimal;
        this.sendAll = z;
        this.wallet = btcWallet;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        // putParcelableArrayList takes an ArrayList, so the list is copied; later changes to
        // feeOptions do not reach the Bundle.
        bundle2.putParcelableArrayList("fee_list", new ArrayList<>(this.feeOptions));
        bundle2.putInt("selected_level", this.selectedLevel);
        bundle2.putSerializable("amount", this.amount);
        bundle2.putBoolean("send_all", this.sendAll);
        // The wallet goes in through the app helper under the key wallet, rather than through a
        // direct put call.
        AppExtensionsKt.putWalletToBundle(bundle2, "wallet", this.wallet);
        return Unit.INSTANCE;
    }
}
