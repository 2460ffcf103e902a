/*
 * Mutable request body for the asset list call, with JSON keys set by @SerializedName. Its setters
 * overwrite the paging values (skip, limit) and the filter strings in place. Fields that are never
 * set keep their defaults: skip 0, limit 20 and empty strings. Only name and shortName lack
 * setters, so this class never changes them from empty.
 */
package app.assets.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class AssetListQuery {
    @SerializedName("skip")
    private int skip;
    @SerializedName("limit")
    private int limit = 20;
    @SerializedName("family")
    private String family = "";
    @SerializedName("category")
    private String category = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("shortName")
    private String shortName = "";
    @SerializedName("search")
    private String search = "";

    public final void setCategory(String str) {
        j.e(str, "<set-?>");
        this.category = str;
    }

    public final void setFamily(String str) {
        j.e(str, "<set-?>");
        this.family = str;
    }

    public final void setLimit(int value) {
        this.limit = value;
    }

    public final void setSearch(String str) {
        j.e(str, "<set-?>");
        this.search = str;
    }

    public final void setSkip(int value) {
        this.skip = value;
    }
}
