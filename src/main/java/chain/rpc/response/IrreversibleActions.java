/*
 * Carries a batch of actions together with the last irreversible block number reported with them.
 * The constructor can swap in a fresh empty list, chosen by a bit in defaultsMask.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class IrreversibleActions {
    @Expose
    @SerializedName("actions")
    private final ArrayList<ActionModel> actions;

    @Expose
    @SerializedName("last_irreversible_block")
    private final long lastIrreversibleBlock;

    /**
     * Example: mask 3 or 2 gives a new empty list whatever actions holds. Mask 0 or 1 keeps
     * actions as given.
     */
    public IrreversibleActions(long lastIrreversibleBlock, ArrayList actions, int defaultsMask) {
        ArrayList<ActionModel> actionList;
        // bit 2 of the mask asks for a fresh empty action list
        if ((defaultsMask & 2) != 0) {
            actionList = new ArrayList<>();
        } else {
            // The caller's list is stored as the same reference, null included, so later changes
            // to it show through getActions.
            actionList = actions;
        }
        this.lastIrreversibleBlock = lastIrreversibleBlock;
        this.actions = actionList;
    }

    /**
     * Returns the stored list itself. Adding to it changes this object's contents.
     */
    public final ArrayList<ActionModel> getActions() {
        return this.actions;
    }

    public final long getLastIrreversibleBlock() {
        return this.lastIrreversibleBlock;
    }
}
