package com.prisario.camera.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cam.beauty.sticker.effect.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsEntriesStylesAndBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup entries = activity.findViewById(R.id.main_entries);
        assertEquals(3, entries.getChildCount());
        assertEquals("Makeup", ((TextView) entries.getChildAt(1).findViewById(R.id.main_item_text)).getText().toString());
        RecyclerView styles = activity.findViewById(R.id.main_styles);
        assertEquals(5, styles.getAdapter().getItemCount());
        assertEquals(5, styles.getChildCount());
        TextView title = activity.findViewById(R.id.appwall_banner_title);
        assertEquals("Photo Collage", title.getText().toString());
    }
}
