/*
 * Binds the item_recipe_product layout by resolving eight child views by id once and keeping them
 * with the LinearLayout root in final fields. The static inflate overloads produce or receive a
 * root view and pass it to bind. bind is the only caller of the private constructor, so every
 * instance holds non-null references to all eight views. A layout missing any id makes bind throw
 * instead of returning.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ItemRecipeProductBinding implements ViewBinding {
    /**
     * Exposed through getRoot only.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView imageViewDelete;

    @NonNull
    public final AppCompatImageView imageViewMinus;

    @NonNull
    public final AppCompatImageView imageViewPlus;

    @NonNull
    public final LinearLayout linearLayoutCart;

    @NonNull
    public final TextView textViewCount;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Four parameters are image views and three are TextViews, so the call in bind must keep this
     * order exactly. A swap compiles but binds the wrong views.
     */
    private ItemRecipeProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull AppCompatImageView imageViewDelete,
            @NonNull AppCompatImageView imageViewMinus,
            @NonNull AppCompatImageView imageViewPlus,
            @NonNull LinearLayout linearLayoutCart, @NonNull TextView textViewCount,
            @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageViewDelete = imageViewDelete;
        this.imageViewMinus = imageViewMinus;
        this.imageViewPlus = imageViewPlus;
        this.linearLayoutCart = linearLayoutCart;
        this.textViewCount = textViewCount;
        this.textViewPrice = textViewPrice;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecipeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are dropped, so the caller must attach or
        // size the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecipeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching manually keeps layout parameters for parent's type. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_recipe_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecipeProductBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is declared outside so the code after the block can name the failed lookup. With both
        // text_view_price and text_view_title missing, the message reports text_view_price,
        // because it is checked first.
        missingId: {
            id = R.id.image_view;
            // Searches the descendants of rootView only, never rootView itself.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view_delete;
            // The generic lookup casts unchecked, so a view under this id that is not an
            // AppCompatImageView fails with ClassCastException here.
            AppCompatImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDelete == null) {
                break missingId;
            }

            id = R.id.image_view_minus;
            AppCompatImageView imageViewMinus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMinus == null) {
                break missingId;
            }

            id = R.id.image_view_plus;
            AppCompatImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlus == null) {
                break missingId;
            }

            id = R.id.linear_layout_cart;
            LinearLayout linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCart == null) {
                break missingId;
            }

            id = R.id.text_view_count;
            TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCount == null) {
                break missingId;
            }

            id = R.id.text_view_price;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast then needs the root to be a
            // LinearLayout.
            return new ItemRecipeProductBinding((LinearLayout) rootView, imageView,
                    imageViewDelete, imageViewMinus, imageViewPlus, linearLayoutCart, textViewCount,
                    textViewPrice, textViewTitle);
        }
        // getResourceName yields the package:type/entry form, which makes the message readable. It
        // throws Resources.NotFoundException for an id these resources don't know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
