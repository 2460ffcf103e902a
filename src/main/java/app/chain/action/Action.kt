/*
 * Holds one chain action as an account, an action name, a list of permission levels and an
 * optional data string. Gson reads and writes it through the exposed fields. The constructor turns
 * the account and name strings into AccountName and ActionName. It can also add one permission and
 * set the data. The write method packs the action in a fixed order: the account and name values as
 * longs, then the authorization collection, then the data as length-prefixed bytes.
 */
package app.chain.action

import app.analytics.hexToBytes
import app.serial.action.AccountName
import app.serial.action.ActionName
import app.serial.action.BinaryWriter
import app.serial.action.DataSink
import app.serial.action.Packable
import app.serial.action.PermissionLevel
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Action(account: String, name: String, permission: PermissionLevel? = null, extraData: String? = null) : Packable {

    /**
     * Stored as a JsonPrimitive string that write later turns into bytes with hexToBytes.
     */
    @SerializedName("data")
    @Expose
    private var data: JsonElement? = null

    @SerializedName("account")
    @Expose
    private var account: AccountName

    @SerializedName("name")
    @Expose
    private var name: ActionName

    @SerializedName("authorization")
    @Expose
    private var authorizations = ArrayList<PermissionLevel>()

    init {
        this.account = AccountName(account)
        this.name = ActionName(name)
        if (permission != null) this.authorizations.add(permission)
        if (extraData != null) setData(extraData)
    }

    override fun write(writer: DataSink) {
        // Only BinaryWriter sinks are supported; any other DataSink throws ClassCastException
        // here.
        val binaryWriter = writer as BinaryWriter
        binaryWriter.writeLong(account.value)
        binaryWriter.writeLong(name.value)

        // The field order here is the wire layout, so a reader must consume fields in this same
        // order.
        binaryWriter.writeCollection(authorizations)

        if(data != null) {
            val serializedData = hexToBytes(data!!.asString)
            binaryWriter.writeVarLong(serializedData.size.toLong())
            binaryWriter.writeBytes(serializedData)
        } else {
            // Missing data is written as a zero length, so the packed form always has a length
            // field.
            binaryWriter.writeVarLong(0)
        }
    }

    // Each entry has the form "actor@permission".
    fun addAuthorizations(authorizations: Array<String>?) {
        // A null array adds nothing and is not an error.
        if (authorizations == null) return

        authorizations.forEach { authorization ->
            val parts = authorization.split("@", limit = 2)
            // Since limit is 2, "acct@active@x" splits into "acct" and "active@x". An entry with
            // no "@" gives only one part, and parts[1] throws IndexOutOfBoundsException.
            this.authorizations.add(PermissionLevel(parts[0], parts[1]))
        }
    }

    fun setData(data: String) {
        // Each call replaces any earlier data, including data passed to the constructor.
        this.data = JsonPrimitive(data)
    }
}
