/*
 * A one-argument Kotlin function that writes its stored lock-time string into a Bundle under the
 * key "lock_time".
 */
package app.stake.withdraw;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LockTimeBundleSetter extends Lambda implements kotlin.jvm.functions.Function1 {

    public final String lockTime;

    public LockTimeBundleSetter(String lockTime) {
        super(1);
        this.lockTime = lockTime;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a Bundle or the cast throws. Unit is returned because only the
        // write matters.
        Bundle $this$putStakeLockTime = (Bundle) receiver;
        String key = "lock_time";
        String value = lockTime;
        $this$putStakeLockTime.putString(key, value);
        return Unit.INSTANCE;
    }
}
