/*
 * Pairs an actor account name with a permission name and packs them as two 64-bit values, actor
 * first.
 */
package app.serial.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PermissionLevel implements Packable {

    @Expose
    @SerializedName("actor")
    private AccountName actor;

    @Expose
    @SerializedName("permission")
    private PermissionName permission;

    public PermissionLevel(String accountName, String permissionName) {
        // Create a new AccountName and PermissionName object with the input values
        this.actor = new AccountName(accountName);
        this.permission = new PermissionName(permissionName);
    }

    @Override
    public void write(DataSink writer) {
        long actorValue = actor.longValue;
        // The cast requires a BinaryWriter, since writeLong is not part of DataSink; each
        // writeLong emits 8 little-endian bytes, 16 in total.
        BinaryWriter binaryWriter = (BinaryWriter) writer;
        binaryWriter.writeLong(actorValue);
        binaryWriter.writeLong(permission.longValue);
    }
}
