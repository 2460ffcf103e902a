/*
 * Models a JSON reply that carries a list of promo cards, which Gson fills by reflection. The
 * outer response holds status, timestamp and a data object. The data object holds the card list,
 * and each card holds display text, colors, links and ordering values. Callers reach the cards
 * through getData and then getCards, and either step yields null when the matching key is missing
 * from the JSON. All three levels define value equality over their fields and build hash codes the
 * same way, so parsed replies can be compared or de-duplicated by content.
 */
package app.promo.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class PromoCardResponse {

	/**
	 * Gson sets these final fields by reflection after the implicit constructor has set them to
	 * null, so each one stays null when its key is absent. Status and timestamp have no getter and
	 * are used only in equals, hashCode and toString.
	 */
	@SerializedName("status")
	private final String status = null;

	@SerializedName("timestamp")
	private final Integer timestamp = null;

	@SerializedName("data")
	private final PromoData data = null;


	/**
	 * Returns null when the reply had no data key, so callers must check the result before calling
	 * getCards.
	 */
	public final PromoData getData() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The class is final, so this instanceof check cannot match a subclass and equals stays
		// symmetric.
		if (!(o instanceof PromoCardResponse)) {
			return false;
		}
		PromoCardResponse other = (PromoCardResponse) o;
		return Objects.equals(data, other.data) && Objects.equals(status, other.status)
				&& Objects.equals(timestamp, other.timestamp);
	}

	@Override
	public int hashCode() {
		// Combines the three fields with the multiply-by-31 scheme, where a null field adds 0. For
		// example, with data and status null and timestamp 5, the result is 0*31+0 = 0, then
		// 0*31+5 = 5. It covers the same fields as equals, so equal objects get equal hashes.
		int result = data != null ? data.hashCode() : 0;
		result = result * 31 + (status != null ? status.hashCode() : 0);
		result = result * 31 + (timestamp != null ? timestamp.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Relies on the toString of PromoData and PromoCard, so printing a reply shows every field
		// of every card.
		return "PromoCardResponse(data=" + data + ", status=" + status + ", timestamp=" + timestamp + ")";
	}

	public static final class PromoData {

		/**
		 * Unlike the outer fields, this one is not final, but it likewise stays null when the JSON
		 * has no cards key.
		 */
		@SerializedName("cards")
		private List<PromoCard> cards = null;

		public final List<PromoCard> getCards() {
			return cards;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof PromoData)) {
				return false;
			}
			PromoData other = (PromoData) o;
			return Objects.equals(cards, other.cards);
		}

		@Override
		public int hashCode() {
			// Delegates to the list's own hashCode, which combines the cards' hash codes in order.
			// Two lists holding the same cards in a different order are therefore not equal and
			// usually hash differently.
			return cards != null ? cards.hashCode() : 0;
		}

		@Override
		public String toString() {
			return "PromoData(cards=" + cards + ")";
		}

		public static final class PromoCard {

			@SerializedName("_id")
			private final String recordId;

			@SerializedName("buttonText")
			private final String buttonText;

			@SerializedName("buttonUrl")
			private final String buttonUrl;

			/**
			 * These two strings are set to null by the constructor, while the other strings
			 * default to empty, so readers must allow null here.
			 */
			@SerializedName("buttonColor")
			private final String buttonColor;

			@SerializedName("buttonTextColor")
			private final String buttonTextColor;

			@SerializedName("color")
			private final String color;

			@SerializedName("backgroundColor")
			private final String backgroundColor;

			@SerializedName("blacktext")
			private final boolean blacktext;

			@SerializedName("createdAt")
			private final int createdAt;

			@SerializedName("description")
			private final String description;

			@SerializedName("disabled")
			private final boolean disabled;

			@SerializedName("footer")
			private final String footer;

			@SerializedName("logo")
			private final String logo;

			@SerializedName("previewFooter")
			private final String previewFooter;

			@SerializedName("previewLogo")
			private final String previewLogo;

			@SerializedName("previewTitle")
			private final String previewTitle;

			@SerializedName("sorting")
			private final int sorting;

			@SerializedName("title")
			private final String title;

			@SerializedName("updatedAt")
			private final int updatedAt;

			// Defaults are assigned here, not as constants, so values set by Gson are read back
			public PromoCard() {
				// Gson builds a card through this no-argument constructor and then overwrites only
				// the fields whose keys appear in the JSON. A missing key keeps the value set
				// here, but a key sent as JSON null still sets a string field to null.
				recordId = "";
				buttonText = "";
				buttonUrl = "";
				// Both color fields fall back to the same hex string when the JSON omits them.
				color = "#548AD5";
				backgroundColor = "#548AD5";
				createdAt = 0;
				description = "";
				disabled = false;
				footer = "";
				logo = "";
				previewFooter = "";
				previewLogo = "";
				previewTitle = "";
				sorting = 0;
				title = "";
				updatedAt = 0;
				buttonColor = null;
				buttonTextColor = null;
				blacktext = false;
			}

			public final String getBackgroundColor() {
				return backgroundColor;
			}

			public final boolean getBlacktext() {
				return blacktext;
			}

			public final String getButtonColor() {
				return buttonColor;
			}

			public final String getButtonText() {
				return buttonText;
			}

			public final String getButtonTextColor() {
				return buttonTextColor;
			}

			public final String getButtonUrl() {
				return buttonUrl;
			}

			public final String getColor() {
				return color;
			}

			public final int getCreatedAt() {
				return createdAt;
			}

			public final String getDescription() {
				return description;
			}

			public final boolean getDisabled() {
				return disabled;
			}

			public final String getFooter() {
				return footer;
			}

			public final String getRecordId() {
				return recordId;
			}

			public final String getLogo() {
				return logo;
			}

			public final String getPreviewFooter() {
				return previewFooter;
			}

			public final String getPreviewLogo() {
				return previewLogo;
			}

			public final String getPreviewTitle() {
				return previewTitle;
			}

			public final int getSorting() {
				return sorting;
			}

			public final String getTitle() {
				return title;
			}

			public final int getUpdatedAt() {
				return updatedAt;
			}

			@Override
			public boolean equals(Object o) {
				if (this == o) {
					return true;
				}
				if (!(o instanceof PromoCard)) {
					return false;
				}
				PromoCard other = (PromoCard) o;
				// Compares all nineteen of the card's fields: objects with Objects.equals, so null
				// matches null, and primitives with ==. A field added to the class must also be
				// added here, in hashCode and in toString.
				return Objects.equals(recordId, other.recordId) && Objects.equals(buttonText, other.buttonText)
						&& Objects.equals(buttonUrl, other.buttonUrl) && Objects.equals(color, other.color)
						&& Objects.equals(backgroundColor, other.backgroundColor) && createdAt == other.createdAt
						&& Objects.equals(description, other.description) && disabled == other.disabled
						&& Objects.equals(footer, other.footer) && Objects.equals(logo, other.logo)
						&& Objects.equals(previewFooter, other.previewFooter)
						&& Objects.equals(previewLogo, other.previewLogo)
						&& Objects.equals(previewTitle, other.previewTitle) && sorting == other.sorting
						&& Objects.equals(title, other.title) && updatedAt == other.updatedAt
						&& Objects.equals(buttonColor, other.buttonColor)
						&& Objects.equals(buttonTextColor, other.buttonTextColor) && blacktext == other.blacktext;
			}

			@Override
			public int hashCode() {
				// Mixes the same nineteen fields in the same order as equals, multiplying by 31
				// each time. Int fields are added as their value and booleans as 1 or 0, and
				// overflow simply wraps around in Java int arithmetic.
				int result = recordId != null ? recordId.hashCode() : 0;
				result = result * 31 + (buttonText != null ? buttonText.hashCode() : 0);
				result = result * 31 + (buttonUrl != null ? buttonUrl.hashCode() : 0);
				result = result * 31 + (color != null ? color.hashCode() : 0);
				result = result * 31 + (backgroundColor != null ? backgroundColor.hashCode() : 0);
				result = result * 31 + createdAt;
				result = result * 31 + (description != null ? description.hashCode() : 0);
				result = result * 31 + (disabled ? 1 : 0);
				result = result * 31 + (footer != null ? footer.hashCode() : 0);
				result = result * 31 + (logo != null ? logo.hashCode() : 0);
				result = result * 31 + (previewFooter != null ? previewFooter.hashCode() : 0);
				result = result * 31 + (previewLogo != null ? previewLogo.hashCode() : 0);
				result = result * 31 + (previewTitle != null ? previewTitle.hashCode() : 0);
				result = result * 31 + sorting;
				result = result * 31 + (title != null ? title.hashCode() : 0);
				result = result * 31 + updatedAt;
				result = result * 31 + (buttonColor != null ? buttonColor.hashCode() : 0);
				result = result * 31 + (buttonTextColor != null ? buttonTextColor.hashCode() : 0);
				result = result * 31 + (blacktext ? 1 : 0);
				return result;
			}

			@Override
			public String toString() {
				// Labels recordId as id in the text, so log output shows id rather than the field
				// name.
				return "Card(id=" + recordId + ", buttonText=" + buttonText + ", buttonUrl=" + buttonUrl
						+ ", color=" + color + ", backgroundColor=" + backgroundColor + ", createdAt=" + createdAt
						+ ", description=" + description + ", disabled=" + disabled + ", footer=" + footer
						+ ", logo=" + logo + ", previewFooter=" + previewFooter + ", previewLogo=" + previewLogo
						+ ", previewTitle=" + previewTitle + ", sorting=" + sorting + ", title=" + title
						+ ", updatedAt=" + updatedAt + ", buttonColor=" + buttonColor + ", buttonTextColor="
						+ buttonTextColor + ", blacktext=" + blacktext + ")";
			}
		}
	}
}
