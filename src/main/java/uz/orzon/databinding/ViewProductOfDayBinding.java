/*
 * Builds typed references to the view_product_of_day layout: a LinearLayout root and thirteen
 * child views, so callers read fields instead of calling findViewById. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up every required id, casts the root and
 * calls the private constructor. bind can also be used on its own on a tree that was inflated
 * elsewhere. All references are final and set once in the constructor, so a binding points at the
 * same views for its whole life.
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

/**
 * Instances come only from bind, because the constructor is private. getRoot returns the same tree
 * that the lookups searched.
 */
public final class ViewProductOfDayBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null on any constructed binding, because bind throws before
   * construction if any one of them is absent.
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
  public final LinearLayout linearLayoutProduct;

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
   * Only stores references; bind has already checked each argument against null.
   */
  private ViewProductOfDayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewCartProductOfDay,
      @NonNull AppCompatImageView imageViewDeleteProductOfDay,
      @NonNull AppCompatImageView imageViewMinusProductOfDay,
      @NonNull AppCompatImageView imageViewPlusProductOfDay,
      @NonNull ImageView imageViewProductOfDay,
      @NonNull LinearLayout linearLayoutCartProductOfDay,
      @NonNull LinearLayout linearLayoutProduct,
      @NonNull RelativeLayout relativeLayoutOldProductOfDay,
      @NonNull TextView textViewCountProductOfDay, @NonNull TextView textViewNameProductOfDay,
      @NonNull TextView textViewOldPriceProductOfDay, @NonNull TextView textViewPriceProductOfDay,
      @NonNull TextView textViewSaleProductOfDay) {
    this.rootView = rootView;
    this.imageViewCartProductOfDay = imageViewCartProductOfDay;
    this.imageViewDeleteProductOfDay = imageViewDeleteProductOfDay;
    this.imageViewMinusProductOfDay = imageViewMinusProductOfDay;
    this.imageViewPlusProductOfDay = imageViewPlusProductOfDay;
    this.imageViewProductOfDay = imageViewProductOfDay;
    this.linearLayoutCartProductOfDay = linearLayoutCartProductOfDay;
    this.linearLayoutProduct = linearLayoutProduct;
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

  @NonNull
  public static ViewProductOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so root layout
    // attributes that depend on a parent are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // new view, and bind needs the layout's own root. Passing parent still lets the inflater give
    // the root LayoutParams that suit it.
    View root = inflater.inflate(R.layout.view_product_of_day, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A tree that lacks any required id fails here with NullPointerException instead of later, at
    // first use of the field.
    return bind(root);
  }

  /**
   * Does no inflation itself; it only reads views already under rootView, so calling it twice on
   * one tree gives two bindings over the same views.
   */
  @NonNull
  public static ViewProductOfDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, and only
    // a complete pass reaches the return. Ids are checked in a fixed order, so if both the minus
    // and plus image ids are missing, the message names image_view_minus_product_of_day.
    missingId: {
      id = R.id.image_view_cart_product_of_day;
      // findChildViewById returns the view typed to the assignment target, so a view with this id
      // but of another class fails with ClassCastException, not with the missing-view message.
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

      id = R.id.linear_layout_product;
      LinearLayout linearLayoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProduct == null) {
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

      // The root's type is not checked earlier, so a root that is not a LinearLayout passes all
      // thirteen lookups and only then throws ClassCastException here.
      return new ViewProductOfDayBinding((LinearLayout) rootView, imageViewCartProductOfDay,
          imageViewDeleteProductOfDay, imageViewMinusProductOfDay, imageViewPlusProductOfDay,
          imageViewProductOfDay, linearLayoutCartProductOfDay, linearLayoutProduct,
          relativeLayoutOldProductOfDay, textViewCountProductOfDay, textViewNameProductOfDay,
          textViewOldPriceProductOfDay, textViewPriceProductOfDay, textViewSaleProductOfDay);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with id/
    // and the entry that was not found, for example id/text_view_sale_product_of_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
