package com.prisario.appwall;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import l5.GiftQuery;

// The gifts of the asset appwall_gifts.json, which stands in for the ad server's feed.
public class GiftStore {
    private final List<GiftEntity> mGifts = new ArrayList<>();

    GiftStore(Context context) {
        try (InputStream in = context.getAssets().open("appwall_gifts.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                mGifts.add(new GiftEntity(o.getString("title"), o.getString("description"), o.getString("icon"),
                        o.getString("package"), o.optLong("expire", Long.MAX_VALUE)));
            }
        } catch (IOException | JSONException e) {
            Log.w("GiftStore", "no gifts", e);
        }
    }

    // The first unexpired gift, or null.
    public GiftEntity g(GiftQuery query) {
        for (GiftEntity gift : mGifts) {
            if (!gift.isExpired()) {
                return gift;
            }
        }
        return null;
    }
}
