/*
 * Wraps the item_product_day layout: it inflates the layout or takes an already inflated view,
 * finds twelve child views by id once, and keeps them with the root in final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so an instance
 * exists only when every lookup succeeded. Callers then read the public fields instead of
 * searching the view tree again. If the layout lacks any of the ids, bind throws rather than
 * returning a partly filled object.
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

public final class ItemProductDayBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the interface's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field here, it is final and is set once from a lookup that bind has
     * already checked for null, so callers can use it without null checks.
     */
    @NonNull
    public final AppCompatImageView imageViewCartProductOfDay;

    @NonNull
    public final AppCompatImageView imageViewDeleteProductOfDay;

    @NonNull
    public final AppCompatImageView imageViewMinusProductOfDay;

    @NonNull
    public final AppCompatImageView imageViewPlusProductOfDay;

    @NonNull
    public final ImageView imageViewProductOfDay;

    @NonNull
    public final LinearLayout linearLayoutCartProductOfDay;

    @NonNull
    public final RelativeLayout relativeLayoutOldProductOfDay;

    @NonNull
    public final TextView textViewCountProductOfDay;

    @NonNull
    public final TextView textViewNameProductOfDay;

    @NonNull
    public final TextView textViewOldPriceProductOfDay;

    @NonNull
    public final TextView textViewPriceProductOfDay;

    @NonNull
    public final TextView textViewSaleProductOfDay;

    /**
     * Private so instances come only from bind. Several parameters share a type (five TextViews
     * and four AppCompatImageViews), so arguments passed in the wrong order would still compile
     * but would bind the wrong views.
     */
    private ItemProductDayBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageViewCartProductOfDay,
            @NonNull AppCompatImageView imageViewDeleteProductOfDay,
            @NonNull AppCompatImageView imageViewMinusProductOfDay,
            @NonNull AppCompatImageView imageViewPlusProductOfDay,
            @NonNull ImageView imageViewProductOfDay,
            @NonNull LinearLayout linearLayoutCartProductOfDay,
            @NonNull RelativeLayout relativeLayoutOldProductOfDay,
            @NonNull TextView textViewCountProductOfDay, @NonNull TextView textViewNameProductOfDay,
            @NonNull TextView textViewOldPriceProductOfDay,
            @NonNull TextView textViewPriceProductOfDay,
            @NonNull TextView textViewSaleProductOfDay) {
        this.rootView = rootView;
        this.imageViewCartProductOfDay = imageViewCartProductOfDay;
        this.imageViewDeleteProductOfDay = imageViewDeleteProductOfDay;
        this.imageViewMinusProductOfDay = imageViewMinusProductOfDay;
        this.imageViewPlusProductOfDay = imageViewPlusProductOfDay;
        this.imageViewProductOfDay = imageViewProductOfDay;
        this.linearLayoutCartProductOfDay = linearLayoutCartProductOfDay;
        this.relativeLayoutOldProductOfDay = relativeLayoutOldProductOfDay;
        this.textViewCountProductOfDay = textViewCountProductOfDay;
        this.textViewNameProductOfDay = textViewNameProductOfDay;
        this.textViewOldPriceProductOfDay = textViewOldPriceProductOfDay;
        this.textViewPriceProductOfDay = textViewPriceProductOfDay;
        this.textViewSaleProductOfDay = textViewSaleProductOfDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater ignores the root's layout_ attributes, so the returned root
     * has no layout parameters until it is attached somewhere.
     */
    @NonNull
    public static ItemProductDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Handing parent to the inflater while forcing attach to false still lets it build layout
     * parameters for that parent's type. The view is then added by hand only when attachToParent
     * is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemProductDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a lookup fails the root has already been added to
        // parent at the moment the exception is thrown.
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast at the return throws ClassCastException, and it
     * does so only after all twelve lookups have passed.
     */
    @NonNull
    public static ItemProductDayBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is declared outside the block so the error path after it can still read the last
        // identifier tried. Lookups run in field order: if both the delete icon and the name text
        // are absent, only image_view_delete_product_of_day is reported.
        missingId: {
            id = R.id.image_view_cart_product_of_day;
            // The lookup searches only views inside rootView, not rootView itself. Its generic
            // result is cast unchecked, so a view of another class under this id fails with
            // ClassCastException at this assignment.
            AppCompatImageView imageViewCartProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCartProductOfDay == null) {
                break missingId;
            }

            id = R.id.image_view_delete_product_of_day;
            AppCompatImageView imageViewDeleteProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDeleteProductOfDay == null) {
                break missingId;
            }

            id = R.id.image_view_minus_product_of_day;
            AppCompatImageView imageViewMinusProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMinusProductOfDay == null) {
                break missingId;
            }

            id = R.id.image_view_plus_product_of_day;
            AppCompatImageView imageViewPlusProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlusProductOfDay == null) {
                break missingId;
            }

            id = R.id.image_view_product_of_day;
            ImageView imageViewProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProductOfDay == null) {
                break missingId;
            }

            id = R.id.linear_layout_cart_product_of_day;
            LinearLayout linearLayoutCartProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCartProductOfDay == null) {
                break missingId;
            }

            id = R.id.relative_layout_old_product_of_day;
            RelativeLayout relativeLayoutOldProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutOldProductOfDay == null) {
                break missingId;
            }

            id = R.id.text_view_count_product_of_day;
            TextView textViewCountProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountProductOfDay == null) {
                break missingId;
            }

            id = R.id.text_view_name_product_of_day;
            TextView textViewNameProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewNameProductOfDay == null) {
                break missingId;
            }

            id = R.id.text_view_old_price_product_of_day;
            TextView textViewOldPriceProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewOldPriceProductOfDay == null) {
                break missingId;
            }

            id = R.id.text_view_price_product_of_day;
            TextView textViewPriceProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewPriceProductOfDay == null) {
                break missingId;
            }

            id = R.id.text_view_sale_product_of_day;
            TextView textViewSaleProductOfDay = ViewBindings.findChildViewById(rootView, id);
            if (textViewSaleProductOfDay == null) {
                break missingId;
            }

            return new ItemProductDayBinding((LinearLayout) rootView, imageViewCartProductOfDay,
                    imageViewDeleteProductOfDay, imageViewMinusProductOfDay,
                    imageViewPlusProductOfDay, imageViewProductOfDay, linearLayoutCartProductOfDay,
                    relativeLayoutOldProductOfDay, textViewCountProductOfDay,
                    textViewNameProductOfDay, textViewOldPriceProductOfDay,
                    textViewPriceProductOfDay, textViewSaleProductOfDay);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if these resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
