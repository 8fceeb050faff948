/*
 * Wraps the view_product_cart layout, a LinearLayout root with five required TextViews whose ids
 * are text_view_cart, text_view_count, text_view_minus, text_view_plus and text_view_total_amount.
 * The inflate overloads create the view and pass it to bind, which resolves the five TextViews in
 * that order and returns a binding only if all of them exist.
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

public final class ViewProductCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCart;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewMinus;

  @NonNull
  public final TextView textViewPlus;

  @NonNull
  public final TextView textViewTotalAmount;

  private ViewProductCartBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewCart,
      @NonNull TextView textViewCount, @NonNull TextView textViewMinus,
      @NonNull TextView textViewPlus, @NonNull TextView textViewTotalAmount) {
    this.rootView = rootView;
    this.textViewCart = textViewCart;
    this.textViewCount = textViewCount;
    this.textViewMinus = textViewMinus;
    this.textViewPlus = textViewPlus;
    this.textViewTotalAmount = textViewTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; with attachToParent true, parent
    // must be non-null and gets the view next.
    View root = inflater.inflate(R.layout.view_product_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id set to the missing view's id; for example, if
    // text_view_minus is absent, the lookups for text_view_plus and text_view_total_amount never
    // run and the message names text_view_minus.
    missingId: {
      id = R.id.text_view_cart;
      TextView textViewCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewCart == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.text_view_minus;
      TextView textViewMinus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinus == null) {
        break missingId;
      }

      id = R.id.text_view_plus;
      TextView textViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlus == null) {
        break missingId;
      }

      id = R.id.text_view_total_amount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ViewProductCartBinding((LinearLayout) rootView, textViewCart, textViewCount,
          textViewMinus, textViewPlus, textViewTotalAmount);
    }
    // getResourceName turns the int id into its package:type/name form so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
