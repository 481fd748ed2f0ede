/*
 * Builds the main screen. It initializes AppWall with this activity, attaches a banner agent to
 * the main_banner view, and gives the style list the adapter of a new MakeupPresenter.
 */
package com.prisario.camera.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cam.beauty.sticker.effect.camera.R;

import com.prisario.appwall.AppWall;
import com.prisario.appwall.banner.BannerGiftAdAgent;
import com.prisario.camera.activity.base.BaseActivity;

import p6.MakeupPresenter;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This comes before the banner agent is created, because AppWall's gift store stays null
        // until init runs.
        AppWall.getInstance().init(this);
        new BannerGiftAdAgent(this).attach(findViewById(R.id.main_banner));
        ((RecyclerView) findViewById(R.id.main_styles)).setAdapter(new MakeupPresenter(this).getAdapter());
    }
}
