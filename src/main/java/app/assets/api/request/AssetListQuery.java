package app.assets.api.request;

import b.i.d.u.c;

import r0.s.c.j;

public final class AssetListQuery {
    @c("skip")
    private int skip;
    /**
     * Defaults to 20 per page; skip starts at 0 because it is an unset int.
     */
    @c("limit")
    private int limit = 20;
    @c("family")
    private String family = "";
    @c("category")
    private String category = "";
    /**
     * name and shortName have no setters, so code outside this class cannot change them from
     * empty.
     */
    @c("name")
    private String name = "";
    @c("shortName")
    private String shortName = "";
    @c("search")
    private String search = "";

    public final void setCategory(String str) {
        j.e(str, "<set-?>");
        this.category = str;
    }

    public final void setFamily(String str) {
        j.e(str, "<set-?>");
        this.family = str;
    }

    /**
     * No range check: zero or negative values are stored unchanged, as in setSkip.
     */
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
