/*
 * Gson model of one asset entry. Every field starts at a non-null default, so a key missing from
 * the JSON leaves 0, false or an empty string rather than null; an explicit JSON null can still
 * overwrite a field. Getters exist only for category, contract, decimals, family, name and
 * shortName.
 */
package app.assets.api.response;

import com.google.gson.annotations.SerializedName;

public final class Asset {
    @SerializedName("autoActivate")
    private Boolean autoActivate = false;
    @SerializedName("_id")
    private String assetId = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("shortName")
    private String shortName = "";
    @SerializedName("decimals")
    private Integer decimals = 0;
    @SerializedName("contract")
    private String contract = "";
    @SerializedName("template_id")
    private String templateId = "";
    @SerializedName("url")
    private String url = "";
    @SerializedName("family")
    private String family = "";
    @SerializedName("category")
    private String category = "";
    @SerializedName("createdAt")
    private Long createdAt = 0L;
    /**
     * Initialized from createdAt after that field's initializer has run, so both start at 0 when
     * the JSON carries neither key.
     */
    @SerializedName("updatedAt")
    private Long updatedAt = createdAt;

    public final String getCategory() {
        return this.category;
    }

    public final String getContract() {
        return this.contract;
    }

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
