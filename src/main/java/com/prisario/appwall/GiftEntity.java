/*
 * Read-only view over one gift's JSON object. The getters use optString, so a missing key does not
 * throw.
 */
package com.prisario.appwall;

import org.json.JSONObject;

// A gift of the feed; one without expire (epoch ms) never expires.
public class GiftEntity {
    private final JSONObject mJson;

    GiftEntity(JSONObject json) {
        mJson = json;
    }

    public String getTitle() { return mJson.optString("title"); }

    public String getDescription() { return mJson.optString("description"); }

    public String getIconUrl() { return mJson.optString("icon"); }

    public String getPackageName() { return mJson.optString("package"); }

    /**
     * The check is >=, so a gift with expire 1000 already counts as expired when the clock reads
     * exactly 1000.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() >= mJson.optLong("expire", Long.MAX_VALUE);
    }
}
