/*
 * Holds one news item: an id, a title, a link, a source name, and creation and update times stored
 * as longs. The class is a plain immutable value with no parceling. It offers field-by-field
 * equality, a hash consistent with that equality, and a toString that lists every field.
 */
package app.market.model2;

import r0.s.c.j;

public final class News {
    public final String id;

    public final String title;

    public final String url;

    public final String source;

    public final long createdAt;

    public final long updatedAt;

    public News(String id, String title, String url, String source, long createdAt, long updatedAt) {
            super();
            j.e(id, "id");
            j.e(title, "title");
            j.e(url, "url");
            j.e(source, "source");
            this.id = id;
            this.title = title;
            this.url = url;
            this.source = source;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof News) {
                News other = (News) obj;
                // Two News objects are equal only when all six fields match. The strings are
                // compared through j.a, and the two times are compared with ==.
                if (j.a(this.id, other.id) && j.a(this.title, other.title) && j.a(this.url, other.url) && j.a(this.source, other.source) && this.createdAt == other.createdAt && this.updatedAt == other.updatedAt) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each string hash is added and multiplied by 31, then createdAt and updatedAt are folded
        // in through Long.hashCode, with no multiply after the last one. For example, if every
        // string hashes to 1 and the times are 2 and 3, the steps give 31, 992, 30783 and 954304,
        // and then (954304 + 2) * 31 + 3 = 29583489.
        int result = 31 * (this.id != null ? this.id.hashCode() : 0);
        result = 31 * (result + (this.title != null ? this.title.hashCode() : 0));
        result = 31 * (result + (this.url != null ? this.url.hashCode() : 0));
        result = 31 * (result + (this.source != null ? this.source.hashCode() : 0));
        return (result + Long.hashCode(this.createdAt)) * 31 + Long.hashCode(this.updatedAt);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("News(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", createdAt=");
        stringBuilder.append(this.createdAt);
        stringBuilder.append(", updatedAt=");
        stringBuilder.append(this.updatedAt);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
