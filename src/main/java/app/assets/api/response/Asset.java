package app.assets.api.response;

import b.i.d.u.c;

public final class Asset {
    @c("autoActivate")
    private Boolean autoActivate = false;
    @c("_id")
    private String assetId = "";
    @c("name")
    private String name = "";
    @c("shortName")
    private String shortName = "";
    @c("decimals")
    private Integer decimals = 0;
    @c("contract")
    private String contract = "";
    @c("template_id")
    private String templateId = "";
    @c("url")
    private String url = "";
    @c("family")
    private String family = "";
    @c("category")
    private String category = "";
    @c("createdAt")
    private Long createdAt = 0L;
    /**
     * Initializers run in declaration order, so this picks up createdAt's 0L; it must stay below
     * createdAt.
     */
    @c("updatedAt")
    private Long updatedAt = createdAt;

    public final String getCategory() {
        return this.category;
    }

    public final String getContract() {
        return this.contract;
    }

    /**
     * Boxed Integer: if the field ever holds null, unboxing the result throws
     * NullPointerException.
     */
    public final Integer getDecimals() {
        return this.decimals;
    }

    public final String getFamily() {
        return this.family;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

}
