/*
 * Defers reading titles from a ResourceProvider until lazyAssets is first read, then keeps that
 * result. Kotlin's lazy without a mode argument is synchronized, so concurrent first readers
 * trigger a single getTitles call.
 */
package app.wallet.usecase;

import app.ui.coin.drawable.ResourceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyResourceHolder {
    public final Lazy lazyAssets;
    public final ResourceProvider resourceGateway;

    public LazyResourceHolder(ResourceProvider resourceGateway2) {
        Intrinsics.checkNotNullParameter(resourceGateway2, "resourceGateway");
        this.resourceGateway = resourceGateway2;
        Function0 initializer = new AssetsInitializer();
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Creating the lazy does not call the initializer, so construction never touches the
        // resource provider.
        this.lazyAssets = LazyKt.lazy(initializer);
    }

    public final class AssetsInitializer extends Lambda implements Function0 {
        AssetsInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The returned value is later cast to a List of String by WalletSearchTask, so
            // getTitles must yield such a list.
            return LazyResourceHolder.this.resourceGateway.getTitles();
        }
    }
}
