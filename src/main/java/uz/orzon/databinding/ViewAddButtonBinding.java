/*
 * Wraps the view_add_button layout, a RelativeLayout root holding twelve required children: three
 * AppCompatImageViews, a plain ImageView, three LinearLayouts, a RelativeLayout and four
 * TextViews. Callers reach it through the inflate overloads or bind on an existing view; every
 * path ends in bind, which looks the children up in a fixed order and either returns a fully
 * populated binding or throws naming the first missing id.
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

public final class ViewAddButtonBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCart;

  @NonNull
  public final AppCompatImageView imageViewCartPlus;

  @NonNull
  public final AppCompatImageView imageViewMinus;

  /**
   * Typed as a plain ImageView, unlike the three AppCompatImageView fields; the generic lookup in
   * bind is cast to this type on assignment, so a view of another type would throw
   * ClassCastException there.
   */
  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutAction;

  @NonNull
  public final RelativeLayout relativeLayoutOldPrice;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewCounter;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceOld;

  private ViewAddButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewCart, @NonNull AppCompatImageView imageViewCartPlus,
      @NonNull AppCompatImageView imageViewMinus, @NonNull ImageView imageViewProduct,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutAction, @NonNull RelativeLayout relativeLayoutOldPrice,
      @NonNull TextView textViewCount, @NonNull TextView textViewCounter,
      @NonNull TextView textViewPrice, @NonNull TextView textViewPriceOld) {
    this.rootView = rootView;
    this.imageViewCart = imageViewCart;
    this.imageViewCartPlus = imageViewCartPlus;
    this.imageViewMinus = imageViewMinus;
    this.imageViewProduct = imageViewProduct;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutAction = linearLayoutAction;
    this.relativeLayoutOldPrice = relativeLayoutOldPrice;
    this.textViewCount = textViewCount;
    this.textViewCounter = textViewCounter;
    this.textViewPrice = textViewPrice;
    this.textViewPriceOld = textViewPriceOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build the root's layout parameters while
    // inflate still returns the root itself, which bind expects.
    View root = inflater.inflate(R.layout.view_add_button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; addView runs after inflation so
      // the view is added once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddButtonBinding bind(@NonNull View rootView) {
    // Updated before every lookup; the throw after the block reads it to name the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw; the binding is
    // built only when all twelve lookups succeed.
    missingId: {
      id = R.id.image_view_cart;
      AppCompatImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCart == null) {
        break missingId;
      }

      id = R.id.image_view_cart_plus;
      AppCompatImageView imageViewCartPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartPlus == null) {
        break missingId;
      }

      id = R.id.image_view_minus;
      AppCompatImageView imageViewMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinus == null) {
        break missingId;
      }

      id = R.id.image_view_product;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_action;
      LinearLayout linearLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAction == null) {
        break missingId;
      }

      id = R.id.relative_layout_old_price;
      RelativeLayout relativeLayoutOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOldPrice == null) {
        break missingId;
      }

      // text_view_count and text_view_counter are distinct ids, bound to the separate fields
      // textViewCount and textViewCounter.
      id = R.id.text_view_count;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.text_view_counter;
      TextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_price_old;
      TextView textViewPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceOld == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; this is separate from the lookups and
      // throws ClassCastException rather than NullPointerException.
      return new ViewAddButtonBinding((RelativeLayout) rootView, imageViewCart, imageViewCartPlus,
          imageViewMinus, imageViewProduct, linearLayout1, linearLayout2, linearLayoutAction,
          relativeLayoutOldPrice, textViewCount, textViewCounter, textViewPrice, textViewPriceOld);
    }
    // For example, with image_view_cart, image_view_cart_plus and image_view_minus found but
    // image_view_product missing, id is R.id.image_view_product and the message ends with that
    // resource's package:id/image_view_product name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
