/*
 * Process-wide singleton that holds the application context and a GiftStore. init must run before
 * getGiftStore or openGift: until then the store is null and openGift fails on the null context,
 * and each later init rebuilds the store. openGift opens the gift's market page with
 * FLAG_ACTIVITY_NEW_TASK, which it needs because it starts the activity from the application
 * context, not from an activity.
 */
package com.prisario.appwall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppWall {
    private static final AppWall sInstance = new AppWall();
    private Context mContext;
    private GiftStore mGiftStore;

    public static AppWall getInstance() { return sInstance; }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mGiftStore = new GiftStore(mContext);
    }

    public GiftStore getGiftStore() { return mGiftStore; }

    public void openGift(GiftEntity gift) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + gift.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
