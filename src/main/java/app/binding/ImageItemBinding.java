/*
 * Base holding the single image view of an image item layout, passed in once by the subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView imageView;

    public ImageItemBinding(View v, ImageView imageView) {
        super(null, v, 0);
        this.imageView = imageView;
    }
}
