/*
 * Loads an image path into an ImageView with Glide, tied to the view's lifecycle.
 */
package d6;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}
