// Stand-in for the Branch SDK's event (see io.branch.referral.Branch): logged on the shared instance
// once Branch is set up. See stubs/README.md.
package io.branch.referral.util;

import android.content.Context;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchEvent {

    private final String name;
    private final JSONObject customData = new JSONObject();

    public BranchEvent(String name) {
        this.name = name;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        try {
            customData.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public boolean logEvent(Context context) {
        Branch branch = Branch.getInstance();
        if (branch == null) return false;
        branch.loggedEvents.add(name + customData);
        return true;
    }
}
