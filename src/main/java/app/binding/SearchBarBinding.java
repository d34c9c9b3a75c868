/*
 * Base holding a search screen's input field, back and clear buttons and the notification list,
 * assigned once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;
    /**
     * backButton and clearButton share a type, so swapping them in the constructor call would
     * still compile.
     */
    public final AppCompatImageView backButton;
    public final AppCompatImageView clearButton;
    public final RecyclerView notificationList;

    public SearchBarBinding(View v, AppCompatEditText searchInput, AppCompatImageView backButton
            , AppCompatImageView clearButton, RecyclerView notificationList) {
        super(null, v, 0);
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.notificationList = notificationList;
    }
}
