/*
 * Gson request body for reading rows of a table, with fields code, json, limit, scope, table_key
 * and table. The constructor takes a bit mask that replaces selected arguments with fixed
 * defaults, so a caller can pass placeholder values for any argument it wants defaulted. equals,
 * hashCode and toString cover all six fields.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GetTableRowRequest {
    @Expose
    @SerializedName("code")
    private final String code;
    @Expose
    @SerializedName("json")
    private final boolean json;
    @Expose
    @SerializedName("limit")
    private final int limit;
    @Expose
    @SerializedName("scope")
    private final String scope;
    @Expose
    @SerializedName("table_key")
    private final String tableKey;
    @Expose
    @SerializedName("table")
    private final String table;

    /**
     * Bit 1 is never checked, so table is always taken as passed, while bits 2, 4, 8, 0x10 and
     * 0x20 default code, json, limit, scope and tableKey. For example, mask 0x0A sets code to
     * eosio and limit to 10 and keeps the passed json, scope and tableKey.
     */
    public GetTableRowRequest(String table, String code, boolean json, int limit, String scope, String tableKey, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        if ((defaultsMask & 2) != 0) {
            code = "eosio";
        }
        if ((defaultsMask & 4) != 0) {
            json = true;
        }
        if ((defaultsMask & 8) != 0) {
            limit = 10;
        }
        if ((defaultsMask & 0x10) != 0) {
            scope = "eosio";
        }
        if ((defaultsMask & 0x20) != 0) {
            tableKey = "";
        }
        this.table = table;
        this.code = code;
        this.json = json;
        this.limit = limit;
        this.scope = scope;
        this.tableKey = tableKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetTableRowRequest) {
                GetTableRowRequest getTableRowRequest = (GetTableRowRequest) o;
                // Strings are compared null-safely and json and limit by value, and all six fields
                // must match.
                if (Objects.equals(this.table, getTableRowRequest.table) && Objects.equals(this.code, getTableRowRequest.code) && this.json == getTableRowRequest.json && this.limit == getTableRowRequest.limit && Objects.equals(this.scope, getTableRowRequest.scope) && Objects.equals(this.tableKey, getTableRowRequest.tableKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String table = this.table;
        int i = 0;
        int hashCode = (table != null ? table.hashCode() : 0) * 31;
        String code = this.code;
        int hashCode2 = (hashCode + (code != null ? code.hashCode() : 0)) * 31;
        // The boolean adds 1 or 0 before limit is folded in, so two requests that differ only in
        // json get different hashes.
        int jsonHash = this.json ? 1 : 0;
        int limitHash = (Integer.hashCode(this.limit) + ((hashCode2 + jsonHash) * 31)) * 31;
        String scope = this.scope;
        int hashCode3 = (limitHash + (scope != null ? scope.hashCode() : 0)) * 31;
        String tableKey = this.tableKey;
        if (tableKey != null) {
            i = tableKey.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Prints every field, table first, in the order the constructor takes them.
        StringBuilder sb = new StringBuilder("GetTableRowRequest(table=");
        sb.append(this.table);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", json=");
        sb.append(this.json);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", table_key=");
        sb.append(this.tableKey);
        sb.append(")");
        return sb.toString();
    }
}
