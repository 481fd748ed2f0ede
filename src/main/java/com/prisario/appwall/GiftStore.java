/*
 * Loads the gift array once, in the constructor, and hands out the first gift that has not
 * expired. A missing asset or bad JSON is logged and leaves the empty array, so getGift then
 * returns null. getGift ignores its query and wraps each JSON object anew, so its result depends
 * only on the array order and the current time.
 */
package com.prisario.appwall;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import l5.GiftQuery;

// The gifts of the asset appwall_gifts.json, which stands in for the ad server's feed.
public class GiftStore {
    private JSONArray mGifts = new JSONArray();

    GiftStore(Context context) {
        try (InputStream in = context.getAssets().open("appwall_gifts.json")) {
            // The \A delimiter makes the Scanner return the whole stream as a single token.
            mGifts = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            Log.w("GiftStore", "no gifts", e);
        }
    }

    public GiftEntity getGift(GiftQuery query) {
        // Example: if the first gift expires at 100 and the second has no expire, then at time 150
        // the loop skips the first and returns the second.
        for (int i = 0; i < mGifts.length(); i++) {
            GiftEntity gift = new GiftEntity(mGifts.optJSONObject(i));
            if (!gift.isExpired()) {
                return gift;
            }
        }
        return null;
    }
}
