/*
 * Block selectors, each constant holding its lowercase string in apiName.
 */
package app.model.tx.option;

import java.util.HashMap;

public enum BlockTag {
    EARLIEST("earliest"), LATEST("latest"), PENDING("pending");

    public String apiName;

    BlockTag(String apiName) {
        this.apiName = apiName;
    }

    static {
        // builds a lookup by API name; the map is not kept
        HashMap<String, BlockTag> byApiName = new HashMap<>();
        // Enum constants are built before this static block runs, so values() already returns all
        // three tags here.
        BlockTag[] tags = BlockTag.values();
        int count = tags.length;

        for (int index = 0; index < count; ++index) {
            BlockTag tag = tags[index];
            byApiName.put(tag.apiName, tag);
        }

    }
}
