/*
 * Shows a single gift from the AppWall gift store as a clickable banner inside a container the
 * caller supplies. attach picks a gift, which is kept until release clears it, inflates the banner
 * view the first time, binds the gift's icon, title and description, and adds the view if it has
 * no parent. handleGiftChanged swaps an expired gift while the banner is shown, and release
 * detaches the banner. The listener hears of opening and closing, and a click opens the current
 * gift through AppWall.
 */
package com.prisario.appwall.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cam.beauty.sticker.effect.camera.R;

import com.prisario.appwall.AppWall;
import com.prisario.appwall.GiftEntity;
import com.lb.library.ViewUtil;
import com.lb.library.DensityUtil;
import com.lb.library.DrawableUtil;

import h5.ImageBinder;

import l5.GiftQuery;

import y4.AdListener;

public class BannerGiftAdAgent implements View.OnClickListener {
    private AdListener mOnAdListener;
    private View mBannerView;
    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mDesView;
    private GiftEntity mGiftEntity;
    private final Context mContext;

    public BannerGiftAdAgent(Context context) {
        this.mContext = context;
    }

    private void bindGift(GiftEntity gift) {
        ImageBinder.bind(mIconView, gift.getIconUrl());
        mTitleView.setText(gift.getTitle());
        mDesView.setText(gift.getDescription());
    }

    /**
     * Inflated with a null root, so the layout's own root params are not applied; attach supplies
     * width and height when it adds the view. The action button gets a rounded background with a
     * 4dp corner radius.
     */
    private View createBannerView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.appwall_banner, null);
        view.setOnClickListener(this);
        mIconView = view.findViewById(R.id.appwall_banner_icon);
        mTitleView = view.findViewById(R.id.appwall_banner_title);
        mDesView = view.findViewById(R.id.appwall_banner_des);
        ViewUtil.setBackground(view.findViewById(R.id.appwall_banner_action), DrawableUtil.roundRect(DensityUtil.dp2px(mContext, 4.0F), mContext.getResources().getColor(R.color.appwall_action)));
        return view;
    }

    public boolean attach(ViewGroup adContainer) {
        // A gift is kept across calls, and the store is queried again only after release nulls it.
        // A false return leaves the container untouched.
        if (mGiftEntity == null) {
            GiftEntity gift = AppWall.getInstance().getGiftStore().getGift(new GiftQuery());
            if (gift == null) {
                return false;
            }
            mGiftEntity = gift;
        }
        if (mBannerView == null) {
            mBannerView = createBannerView();
        }
        bindGift(mGiftEntity);
        if (mBannerView.getParent() == null) {
            adContainer.addView(mBannerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // These three callbacks fire on every successful attach, in this order, even when the view
        // was already in the container.
        if (mOnAdListener != null) {
            mOnAdListener.onAdVisibilityChanged(true);
            mOnAdListener.onAdReady();
            mOnAdListener.onAdOpened();
        }
        return true;
    }

    public boolean isShown() {
        return mBannerView != null && mBannerView.getParent() != null;
    }

    public boolean handleGiftChanged() {
        // Returns true whenever an expired gift was handled: either it was replaced, or the banner
        // was removed because the store had no gift left.
        if (isShown() && mGiftEntity != null && mGiftEntity.isExpired()) {
            mGiftEntity = AppWall.getInstance().getGiftStore().getGift(new GiftQuery());
            if (mGiftEntity == null) {
                release();
            } else {
                bindGift(mGiftEntity);
            }
            return true;

        }
        return false;
    }

    public void release() {
        // Does nothing while the banner is detached, so onAdClosed is reported only for a banner
        // that was showing. Clearing the gift makes the next attach fetch a fresh one.
        if (mBannerView != null && mBannerView.getParent() instanceof ViewGroup) {
            mGiftEntity = null;
            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            if (mOnAdListener != null) {
                mOnAdListener.onAdClosed();
            }
        }
    }

    public void setOnAdListener(AdListener listener) {
        mOnAdListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mGiftEntity != null) {
            AppWall.getInstance().openGift(mGiftEntity);
        }
    }

    public GiftEntity getGiftEntity() {
        return mGiftEntity;
    }
}
