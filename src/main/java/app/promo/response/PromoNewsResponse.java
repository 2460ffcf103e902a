/*
 * Models a JSON reply listing news items, filled by Gson. The outer object carries status,
 * timestamp, an error text and a data object, and the data object carries a total and the list of
 * items. Each item keeps its id, title, source, tags, link, published flag and creation and update
 * times, though only some of these have getters.
 */
package app.promo.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PromoNewsResponse {

	@SerializedName("status")
	private final String status = null;

	@SerializedName("timestamp")
	private final Integer timestamp = null;

	@SerializedName("error")
	private final String error = null;

	@SerializedName("data")
	private final PromoNewsData data = null;

	/**
	 * Returns null when the reply had no data key; getError and getStatus give the other fields a
	 * caller can check first.
	 */
	public final PromoNewsData getData() {
		return data;
	}

	public final String getError() {
		return error;
	}

	public final String getStatus() {
		return status;
	}

	public static final class PromoNewsData {

		@SerializedName("total")
		private final Integer total = null;

		@SerializedName("news")
		private final List<NewsItem> news = (List) EmptyList.INSTANCE;

		public final List<NewsItem> getNews() {
			return news;
		}

		public static final class NewsItem {

			@SerializedName("_id")
			private final String recordId = null;

			@SerializedName("title")
			private final String title = null;

			@SerializedName("source")
			private final String source = null;

			/**
			 * Like news, tags defaults to the empty list, but this class has no getter for it or
			 * for published.
			 */
			@SerializedName("tags")
			private final List<String> tags = (List) EmptyList.INSTANCE;

			@SerializedName("url")
			private final String url = null;

			@SerializedName("published")
			private final Boolean published = null;

			@SerializedName("createdAt")
			private final Long createdAt = null;

			@SerializedName("updatedAt")
			private final Long updatedAt = null;

			/**
			 * Timestamps are boxed Long values that stay null when the key is missing, so unboxing
			 * them needs a null check.
			 */
			public final Long getCreatedAt() {
				return createdAt;
			}

			public final String getRecordId() {
				return recordId;
			}

			public final String getSource() {
				return source;
			}

			public final String getTitle() {
				return title;
			}

			public final Long getUpdatedAt() {
				return updatedAt;
			}

			public final String getUrl() {
				return url;
			}
		}
	}
}
