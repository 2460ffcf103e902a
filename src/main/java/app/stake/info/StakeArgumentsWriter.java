package app.stake.info;

import android.os.Bundle;

import app.wallet.stake.Stake;

import r0.m;
import r0.s.c.j;
import r0.s.c.l;

/**
 * Puts the stake into the fragment arguments under "stake", the key the presenter binder reads
 * back.
 */
public final class StakeArgumentsWriter extends l implements r0.s.b.l {
    public final Stake stake;

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putParcelable("stake", this.stake);
        return m.a;
    }

    public StakeArgumentsWriter(Stake stake) {
        super(1);
        this.stake = stake;
    }
}
