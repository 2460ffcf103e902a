package app.stake.withdraw;

import android.os.Bundle;

import r0.m;
import r0.s.c.l;

/**
 * Writes lockTime into the receiving Bundle under "lock_time". Readers must use the same key, and
 * a null lockTime is stored as null.
 */
public final class LockTimeBundleSetter extends l implements r0.s.b.l {

    public final String lockTime;

    public LockTimeBundleSetter(String lockTime) {
        super(1);
        this.lockTime = lockTime;
    }

    @Override
    public Object invoke(Object receiver) {
        Bundle $this$putStakeLockTime = (Bundle) receiver;
        String key = "lock_time";
        String value = lockTime;
        $this$putStakeLockTime.putString(key, value);
        return m.a;
    }
}
