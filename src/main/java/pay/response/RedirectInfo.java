package pay.response;

import b.i.d.u.c;

/**
 * All four fields start null and are plain strings. Each getter may return null, so check the
 * value before using it.
 */
public final class RedirectInfo {

    @c("status") private String status;
    @c("id") private String id;
    @c("redirectType") private String redirectType;
    @c("redirectData") private String redirectData;

    public RedirectInfo() {
        this.id = null;
        this.status = null;
        this.redirectType = null;
        this.redirectData = null;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRedirectData() {
        return this.redirectData;
    }

    public final String getRedirectType() {
        return this.redirectType;
    }

    public final String getStatus() {
        return this.status;
    }

}
