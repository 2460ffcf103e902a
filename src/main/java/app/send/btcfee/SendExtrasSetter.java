/*
 * Kotlin one-argument function that fills a given Bundle with the send theme under "theme" and the
 * wallet under "wallet", written through AppExtensionsKt.putWalletToBundle; invoke delegates to
 * invoke2 and returns Unit.
 */
package app.send.btcfee;

import android.os.Bundle;

import app.send.mode.SendMode;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.DogeWallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

    public final class SendExtrasSetter extends Lambda<Unit> implements Function1<Bundle, Unit> {
        public final DogeWallet $wallet;

        public SendExtrasSetter(DogeWallet wallet) {
            super(1);
            this.$wallet = wallet;
        }

        @Override
        public Unit invoke(Bundle bundle) {
            invoke2(bundle);
            return Unit.INSTANCE;
        }

        public final void invoke2(Bundle bundle) {
            bundle.putSerializable("theme", SendMode.SEND);
            AppExtensionsKt.putWalletToBundle(bundle, "wallet", this.$wallet);
        }
    }
