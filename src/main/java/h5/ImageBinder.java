/*
 * Makes the same Glide call as ImageLoader.load, loading a URL into the view.
 */
package h5;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBinder {

    public static void bind(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
