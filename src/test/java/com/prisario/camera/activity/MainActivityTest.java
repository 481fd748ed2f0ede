/*
 * Drives MainActivity under Robolectric. It checks the entry rows, divider drawing, the style list
 * with its selection and download, and the banner agent's gift cycle. The test class is its own
 * AdListener and appends each callback to events, so the banner test can check their order as one
 * string.
 */
package com.prisario.camera.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cam.beauty.sticker.effect.camera.R;

import com.prisario.appwall.banner.BannerGiftAdAgent;
import com.prisario.camera.activity.camera.adapter.StyleAdapter;
import com.prisario.camera.view.MainItemView;
import com.prisario.camera.view.MyLinearLayoutCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import y4.AdListener;

// Instrumented, so that GiftEntity reads Robolectric's clock.
@Config(instrumentedPackages = "com.prisario.appwall")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest implements AdListener {
    /**
     * setup runs create, start and resume, so AppWall is initialized and the list filled before
     * any test body runs; each test gets a fresh activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.main_styles);
    /**
     * Every callback appends a word plus a space, so the expected string ends with a space.
     */
    private String events = "";

    public void onAdVisibilityChanged(boolean visible) { events += visible + " "; }

    public void onAdReady() { events += "ready "; }

    public void onAdOpened() { events += "opened "; }

    public void onAdClosed() { events += "closed "; }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void start() {
        assertEquals("Camera", text(list.getRootView(), R.id.main_item_text));
        // Five rows match the five items MakeupPresenter puts in the adapter.
        assertEquals(5, list.getChildCount());
        assertEquals("Photo Collage", text(list.getRootView(), R.id.appwall_banner_title));
    }

    /**
     * Returns the icon's source resource id and its left and right margins as one string, so a
     * single assertion checks all three.
     */
    private static String icon(View item) {
        ImageView icon = item.findViewById(R.id.main_item_image);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
        return shadowOf(icon.getDrawable()).getCreatedFromResId() + " " + lp.leftMargin + " " + lp.rightMargin;
    }

    @Test
    public void mainItemAttributes() {
        assertEquals(R.drawable.ic_main_camera + " 12 12", icon(activity.findViewById(R.id.main_entries)));
        // A MainItemView built from an empty attribute set is expected to fall back to the default
        // icon with 8 px margins.
        assertEquals(R.drawable.ic_main_default + " 8 8", icon(new MainItemView(activity, Robolectric.buildAttributeSet().build())));
    }

    /**
     * Records only drawRect(RectF, Paint) calls, as their top edges, so the result lists where
     * dividers were painted.
     */
    private static String dividers(MyLinearLayoutCompat view) {
        StringBuilder tops = new StringBuilder();
        view.draw(new Canvas() {
            @Override
            public void drawRect(RectF r, Paint paint) {
                tops.append((int) r.top).append(' ');
            }
        });
        return tops.toString();
    }

    @Test
    public void dividers() {
        MyLinearLayoutCompat entries = activity.findViewById(R.id.main_entries);
        // Beginning, middle, none before the tagged third entry, end.
        assertEquals("0 57 170 ", dividers(entries));
        // After drawing, the divider's bounds are expected to be those of the last divider: top
        // 170, one pixel tall, inset 16 on the left and 8 on the right.
        assertEquals(new Rect(16, 170, entries.getWidth() - 8, 171), entries.getDividerDrawable().getBounds());
        // A bare layout with beginning dividers paints nothing until a divider drawable is set.
        MyLinearLayoutCompat plain = new MyLinearLayoutCompat(activity, null);
        plain.setShowDividers(MyLinearLayoutCompat.SHOW_DIVIDER_BEGINNING);
        plain.layout(0, 0, 9, 9);
        assertEquals("", dividers(plain));
        plain.setDividerDrawable(entries.getDividerDrawable());
        assertEquals("8 ", dividers(plain));
    }

    private StyleAdapter.MakeupEffectHolder row(int position) {
        // Idling the main looper first processes pending rebinds and posted download results; the
        // lookup returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return (StyleAdapter.MakeupEffectHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void styleRows() {
        assertNull(row(0).selectView.getDrawable());
        // Expected colour is rose's 0xFFE91E63 with its alpha replaced by 0x80.
        assertEquals(0x80E91E63, ((ColorDrawable) row(2).selectView.getBackground()).getColor());
        // Row 4, natural, has no StickerItem, and its badge is expected to be hidden.
        assertEquals(View.GONE, row(4).progressView.getVisibility());
        row(2).textView.setText("");
        // Clearing the text first shows that onLanguageChanged rewrites the label from the item's
        // string resource.
        row(2).onLanguageChanged();
        assertEquals("Rose", row(2).textView.getText().toString());
        // setSelectedItem rebinds every row, so the newly selected row shows its marker and the
        // previous one hides it.
        row(4).itemView.performClick();
        assertEquals(View.VISIBLE, row(4).selectView.getVisibility());
        assertEquals(View.GONE, row(3).selectView.getVisibility());
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), while the badge reads 1; each pass
     * idles the looper through row so the download result gets delivered. It returns the last
     * state seen.
     */
    private int awaitDownload(int position) throws InterruptedException {
        for (int i = 0; i < 100 && row(position).progressView.getState() == 1; i++) {
            Thread.sleep(20);
        }
        return row(position).progressView.getState();
    }

    @Test
    public void styleDownload() throws Exception {
        StyleAdapter adapter = (StyleAdapter) list.getAdapter();
        StyleAdapter.MakeupEffectHolder rose = row(2);
        // Rose's file is absent, so the first click is expected to start a download instead of
        // selecting.
        rose.itemView.performClick();
        assertEquals(1, rose.progressView.getState());
        // A second click while the download is in flight is expected to leave nothing selected.
        rose.itemView.performClick();
        assertNull(adapter.selectedItem);
        assertEquals(3, awaitDownload(2));
        // After a successful end, MakeupPresenter selects rose because it is still the waiting
        // item.
        assertEquals(R.string.makeup_rose, adapter.selectedItem.getName());
    }

    @Test
    public void banner() {
        LinearLayout container = new LinearLayout(activity);
        BannerGiftAdAgent agent = new BannerGiftAdAgent(activity);
        agent.setOnAdListener(this);
        // A fresh container accepts the banner; handleGiftChanged then reports no change, since
        // the gift is still the same one.
        assertTrue(agent.attach(container));
        assertFalse(agent.handleGiftChanged());
        container.getChildAt(0).performClick();
        assertEquals("market://details?id=photo.collage.maker.grid",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        // Moving Robolectric's clock forward is expected to expire the first gift, so the agent
        // reports a change and shows the next one.
        SystemClock.setCurrentTimeMillis(1893456000000L);
        assertTrue(agent.handleGiftChanged());
        assertEquals("Video Editor", text(container, R.id.appwall_banner_title));
        SystemClock.setCurrentTimeMillis(2051222400000L);
        assertTrue(agent.handleGiftChanged());
        // After release, a click is expected to start no activity.
        agent.release();
        agent.onClick(container);
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        // The callbacks must arrive in this order across the whole banner test.
        assertEquals("true ready opened closed ", events);
        // A released agent is expected to refuse to attach and leave the container empty.
        assertFalse(agent.attach(container));
        assertEquals(0, container.getChildCount());
    }
}
