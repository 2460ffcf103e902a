/*
 * A one-argument function that writes the given stake into a Bundle under the key "stake".
 * StakeInfoPresenterBinder reads that key back when it creates the presenter.
 */
package app.stake.info;

import android.os.Bundle;

import app.wallet.stake.Stake;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class StakeArgumentsWriter extends Lambda implements kotlin.jvm.functions.Function1 {
    public final Stake stake;

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putParcelable("stake", this.stake);
        return Unit.INSTANCE;
    }

    public StakeArgumentsWriter(Stake stake) {
        super(1);
        this.stake = stake;
    }
}
