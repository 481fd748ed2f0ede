package com.prisario.appwall;

public class GiftEntity {
    private final String mTitle, mDescription, mIconUrl, mPackageName;
    private final long mExpire;

    public GiftEntity(String title, String description, String iconUrl, String packageName, long expire) {
        mTitle = title;
        mDescription = description;
        mIconUrl = iconUrl;
        mPackageName = packageName;
        mExpire = expire;
    }

    public String getTitle() { return mTitle; }

    public String getDescription() { return mDescription; }

    public String getIconUrl() { return mIconUrl; }

    public String getPackageName() { return mPackageName; }

    // Expired from its expire time (epoch ms) on.
    public boolean isExpired() {
        return System.currentTimeMillis() >= mExpire;
    }
}
