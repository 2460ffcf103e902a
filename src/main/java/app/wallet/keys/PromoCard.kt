package app.wallet.keys

/** Row of promo_card: a promo card of a profile, its texts, colours, order and flags. */
data class PromoCard(
    val id: String,
    val profileEmail: String,
    val buttonText: String,
    val buttonUrl: String,
    val color: String,
    val backgroundColor: String,
    val createdAt: Int,
    val description: String,
    val disabled: Boolean,
    val footer: String,
    val logo: String,
    val previewFooter: String,
    val previewLogo: String,
    val previewTitle: String,
    val sorting: Int,
    val title: String,
    val updatedAt: Int,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val blackText: Boolean,
    val isHidden: Boolean,
    val sortingOrder: Int,
    val isSelected: Boolean
)
