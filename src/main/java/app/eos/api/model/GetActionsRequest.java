/*
 * Gson request body naming an account and a window of its actions, written as account_name, pos
 * and offset. Value equality and hashing cover all three fields.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GetActionsRequest {
    @Expose
    @SerializedName("account_name")
    private final String accountName;
    @Expose
    @SerializedName("offset")
    private final int offset;
    @Expose
    @SerializedName("pos")
    private final int position;

    /**
     * The parameter order is name, position, offset, while the fields declare offset before
     * position, so callers must pass pos second.
     */
    public GetActionsRequest(String accountName, int position, int offset) {
        this.accountName = accountName;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetActionsRequest) {
                GetActionsRequest getActionsRequest = (GetActionsRequest) o;
                if (Objects.equals(this.accountName, getActionsRequest.accountName)) {
                    if (this.position == getActionsRequest.position) {
                        if (this.offset == getActionsRequest.offset) {
                            return true;
                        }
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String accountName = this.accountName;
        // Folds name, then pos, then offset: a null name with pos 2 and offset 10 gives (0*31 +
        // 2)*31 + 10 = 72.
        return Integer.hashCode(this.offset) + ((Integer.hashCode(this.position) + ((accountName != null ? accountName.hashCode() : 0) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetActionsRequest(account_name=");
        sb.append(this.accountName);
        // Logs pos under the label skip and offset under limit, so log output uses different names
        // from the JSON keys.
        sb.append(", skip=");
        sb.append(this.position);
        sb.append(", limit=");
        sb.append(this.offset);
        sb.append(")");
        return sb.toString();
    }
}
