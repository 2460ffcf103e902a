package app.wallet.keys

/** Row of assets: an asset of a profile, with its family and category as text. */
data class Asset(
    val profileEmail: String,
    val id: Int,
    val name: String,
    val shortName: String,
    val decimals: Int,
    val contract: String?,
    val family: String?,
    val category: String?
)
