package app.wallet.keys

/**
 * Every parameter has a default, so a no-argument constructor is also generated. Only buttonColor
 * and buttonTextColor default to null; the other strings default to empty or a colour.
 */
class PromoCard(
        var id: String = "",
        var profileEmail: String = "",
        var buttonText: String = "",
        var buttonUrl: String = "",
        var color: String = "#548AD5",
        var backgroundColor: String = "#548AD5",
        var createdAt: Int = 0,
        var description: String = "",
        var disabled: Boolean = false,
        var footer: String = "",
        var logo: String = "",
        var previewFooter: String = "",
        var previewLogo: String = "",
        var previewTitle: String = "",
        var sorting: Int = 0,
        var title: String = "",
        var updatedAt: Int = 0,
        var buttonColor : String? = null,
        var buttonTextColor : String? = null,
        var blackText : Boolean = false,
        var isHidden : Boolean = false,
        var sortingOrder : Int = 3,
        var isSelected : Boolean = false
){
        companion object{
                const val TABLE_NAME = "promo_card"
                /**
                 * Column names often differ from property names: id is stored as id_promo, color
                 * as card_color.
                 */
                const val FIELD_ID = "id_promo"
                const val FIELD_PROFILE_EMAIL = "profile_email"
                const val FIELD_BUTTON_TEXT = "button_text"
                const val FIELD_BUTTON_URL = "button_url"
                const val FIELD_CARD_COLOR = "card_color"
                const val FIELD_BACKGROUND_COLOR = "background_color"
                const val FIELD_CREATED_AT = "created_at"
                const val FIELD_DESCRIPTION = "description"
                const val FIELD_DISABLED = "disabled"
                const val FIELD_FOOTER = "card_footer"
                const val FIELD_LOGO = "card_logo"
                const val FIELD_PREVIEW_FOOTER = "preview_footer"
                const val FIELD_PREVIEW_LOGO = "preview_logo"
                const val FIELD_PREVIEW_TITLE = "preview_title"
                const val FIELD_SORTING = "sorting"
                const val FIELD_TITLE = "title"
                const val FIELD_UPDATED_AT = "updated_at"
                const val FIELD_BUTTON_COLOR = "button_color"
                const val FIELD_BUTTON_TEXT_COLOR = "button_text_color"
                /**
                 * Holds blackText; the column has a button_ prefix that the property lacks.
                 */
                const val FIELD_BUTTON_BLACK_TEXT = "button_black_text"
                const val FIELD_IS_HIDDEN = "is_hidden"
                /**
                 * sortingOrder defaults to 3 and is separate from sorting, which defaults to 0.
                 */
                const val FIELD_SORTING_ORDER = "sorting_order"
                const val FIELD_IS_SELECTED = "is_selected"

        }
}
