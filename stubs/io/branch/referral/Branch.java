// Stand-in for the Branch SDK (io.branch.sdk.android), an analytics and attribution service reached
// over the network: one shared instance that keeps the events logged in this process. See
// stubs/README.md.
package io.branch.referral;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Branch {

    private static Branch instance;

    public final List<String> loggedEvents = new ArrayList<>();

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }
}
