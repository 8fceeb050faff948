/*
 * Binds the item_sort_type layout, whose LinearLayout root must contain one text view, and keeps
 * both in final fields. The inflate overloads hand the root to bind, which builds the object
 * through the private constructor or throws if the text view is absent.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ItemSortTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemSortTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are ignored until it is attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attach to false keeps parent's layout parameters yet leaves adding to
        // attachToParent, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_sort_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortTypeBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed, and the failure is thrown straight from
        // the null check.
        int id = R.id.text_view;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            // The message carries the package:type/entry name of text_view. getResourceName throws
            // Resources.NotFoundException if the id is unknown.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root, otherwise ClassCastException.
        return new ItemSortTypeBinding((LinearLayout) rootView, textView);
    }
}
