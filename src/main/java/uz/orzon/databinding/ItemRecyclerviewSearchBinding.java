/*
 * Binds the item_recyclerview_search layout, the largest here at twenty-one child views, which it
 * resolves by id once and keeps with the LinearLayout root in final fields. Both inflate overloads
 * hand their root to bind. bind looks up each view in a fixed order and builds the object through
 * the private constructor only when all are present. Otherwise it throws, naming the first absent
 * id. Several ids (image_view, image_view_delete, text_view_count and others) also appear in other
 * layouts, which is harmless because each lookup searches only this binding's own root.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ItemRecyclerviewSearchBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with the narrower LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every view field is public, final and set once from a lookup already checked for null, so no
     * null checks are needed when reading it.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView imageViewCart;

    @NonNull
    public final AppCompatImageView imageViewDelete;

    @NonNull
    public final ImageView imageViewFavourite;

    @NonNull
    public final AppCompatImageView imageViewMinus;

    @NonNull
    public final AppCompatImageView imageViewPlus;

    /**
     * The five star images are separate fields, not an array. Code that treats them as a sequence
     * must list all five by name, and each of the five must exist in the layout.
     */
    @NonNull
    public final AppCompatImageView imageViewStar1;

    @NonNull
    public final AppCompatImageView imageViewStar2;

    @NonNull
    public final AppCompatImageView imageViewStar3;

    @NonNull
    public final AppCompatImageView imageViewStar4;

    @NonNull
    public final AppCompatImageView imageViewStar5;

    /**
     * Both this LinearLayout and relativeLayoutCart are required, and they are independent lookups
     * with distinct ids.
     */
    @NonNull
    public final LinearLayout linearLayoutCart;

    @NonNull
    public final RelativeLayout relativeLayoutCart;

    @NonNull
    public final RelativeLayout relativeLayoutOld;

    @NonNull
    public final TextView textViewCount;

    @NonNull
    public final TextView textViewMeasure;

    @NonNull
    public final TextView textViewNoAvailable;

    @NonNull
    public final TextView textViewOldPrice;

    @NonNull
    public final TextView textViewPrice;

    @NonNull
    public final TextView textViewSale;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Seven AppCompatImageViews and seven TextViews sit among the parameters, so the argument list
     * in bind must match this order exactly. Swapping two of the same type compiles but wires the
     * wrong views.
     */
    private ItemRecyclerviewSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView, @NonNull AppCompatImageView imageViewCart,
            @NonNull AppCompatImageView imageViewDelete, @NonNull ImageView imageViewFavourite,
            @NonNull AppCompatImageView imageViewMinus, @NonNull AppCompatImageView imageViewPlus,
            @NonNull AppCompatImageView imageViewStar1, @NonNull AppCompatImageView imageViewStar2,
            @NonNull AppCompatImageView imageViewStar3, @NonNull AppCompatImageView imageViewStar4,
            @NonNull AppCompatImageView imageViewStar5, @NonNull LinearLayout linearLayoutCart,
            @NonNull RelativeLayout relativeLayoutCart,
            @NonNull RelativeLayout relativeLayoutOld, @NonNull TextView textViewCount,
            @NonNull TextView textViewMeasure, @NonNull TextView textViewNoAvailable,
            @NonNull TextView textViewOldPrice, @NonNull TextView textViewPrice,
            @NonNull TextView textViewSale, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageViewCart = imageViewCart;
        this.imageViewDelete = imageViewDelete;
        this.imageViewFavourite = imageViewFavourite;
        this.imageViewMinus = imageViewMinus;
        this.imageViewPlus = imageViewPlus;
        this.imageViewStar1 = imageViewStar1;
        this.imageViewStar2 = imageViewStar2;
        this.imageViewStar3 = imageViewStar3;
        this.imageViewStar4 = imageViewStar4;
        this.imageViewStar5 = imageViewStar5;
        this.linearLayoutCart = linearLayoutCart;
        this.relativeLayoutCart = relativeLayoutCart;
        this.relativeLayoutOld = relativeLayoutOld;
        this.textViewCount = textViewCount;
        this.textViewMeasure = textViewMeasure;
        this.textViewNoAvailable = textViewNoAvailable;
        this.textViewOldPrice = textViewOldPrice;
        this.textViewPrice = textViewPrice;
        this.textViewSale = textViewSale;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerviewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the view is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerviewSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false builds layout parameters for parent's type, and the
        // view is added by hand only below. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recyclerview_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any addView has already happened, so a failed lookup in bind throws with the view left
        // inside parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout holding all twenty-one ids. Otherwise bind
     * throws NullPointerException for a missing id, or ClassCastException at the final cast.
     */
    @NonNull
    public static ItemRecyclerviewSearchBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id lives outside the labeled block so the error path can read it after a break. Because
        // checks run top to bottom, if image_view_star_3 and text_view_sale are both absent, only
        // image_view_star_3 is reported.
        missingId: {
            id = R.id.image_view;
            // Searches inside rootView only, not rootView itself. The unchecked generic cast means
            // a view of the wrong class under an id fails with ClassCastException at the
            // assignment.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view_cart;
            AppCompatImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCart == null) {
                break missingId;
            }

            id = R.id.image_view_delete;
            AppCompatImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDelete == null) {
                break missingId;
            }

            id = R.id.image_view_favourite;
            ImageView imageViewFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFavourite == null) {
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

            // The stars are checked in order 1 to 5, so the first missing star number is the one
            // named in the error.
            id = R.id.image_view_star_1;
            AppCompatImageView imageViewStar1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar1 == null) {
                break missingId;
            }

            id = R.id.image_view_star_2;
            AppCompatImageView imageViewStar2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar2 == null) {
                break missingId;
            }

            id = R.id.image_view_star_3;
            AppCompatImageView imageViewStar3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar3 == null) {
                break missingId;
            }

            id = R.id.image_view_star_4;
            AppCompatImageView imageViewStar4 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar4 == null) {
                break missingId;
            }

            id = R.id.image_view_star_5;
            AppCompatImageView imageViewStar5 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar5 == null) {
                break missingId;
            }

            id = R.id.linear_layout_cart;
            LinearLayout linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCart == null) {
                break missingId;
            }

            id = R.id.relative_layout_cart;
            RelativeLayout relativeLayoutCart = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutCart == null) {
                break missingId;
            }

            id = R.id.relative_layout_old;
            RelativeLayout relativeLayoutOld = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutOld == null) {
                break missingId;
            }

            id = R.id.text_view_count;
            TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCount == null) {
                break missingId;
            }

            id = R.id.text_view_measure;
            TextView textViewMeasure = ViewBindings.findChildViewById(rootView, id);
            if (textViewMeasure == null) {
                break missingId;
            }

            id = R.id.text_view_no_available;
            TextView textViewNoAvailable = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoAvailable == null) {
                break missingId;
            }

            id = R.id.text_view_old_price;
            TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewOldPrice == null) {
                break missingId;
            }

            id = R.id.text_view_price;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.text_view_sale;
            TextView textViewSale = ViewBindings.findChildViewById(rootView, id);
            if (textViewSale == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The order of arguments must
            // follow the constructor's parameter list.
            return new ItemRecyclerviewSearchBinding((LinearLayout) rootView, imageView,
                    imageViewCart, imageViewDelete, imageViewFavourite, imageViewMinus,
                    imageViewPlus, imageViewStar1, imageViewStar2, imageViewStar3, imageViewStar4,
                    imageViewStar5, linearLayoutCart, relativeLayoutCart, relativeLayoutOld,
                    textViewCount, textViewMeasure, textViewNoAvailable, textViewOldPrice,
                    textViewPrice, textViewSale, textViewTitle);
        }
        // Converts the numeric id to its package:type/entry name. Resources.NotFoundException is
        // thrown instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
