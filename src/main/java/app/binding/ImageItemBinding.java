package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Holds the single image view of one list item.
 */
public abstract class ImageItemBinding extends androidx.databinding.e_2 {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView imageView;

    public ImageItemBinding(View v, ImageView imageView) {
        super(v, 0, null);
        this.imageView = imageView;
    }
}
