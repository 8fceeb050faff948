/*
 * Binds the views of the activity_product_list layout, a LinearLayout root with seven required
 * children, to typed final fields. Both inflate overloads end in bind, which looks the children up
 * by id in a fixed order and throws, naming the first absent one. bind can also be called directly
 * on a root inflated elsewhere.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutFilter;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewEmpty;

  /**
   * Typed AppCompatTextView, unlike textViewEmpty, which is a plain TextView. The view under
   * text_view_sort must therefore be an AppCompatTextView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewSort;

  /**
   * Reachable only from bind; arguments arrive in the same order as the fields are declared.
   */
  private ActivityProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutFilter, @NonNull LinearLayout linearLayoutSort,
      @NonNull LinearLayout linearLayoutTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewEmpty,
      @NonNull AppCompatTextView textViewSort) {
    this.rootView = rootView;
    this.linearLayoutFilter = linearLayoutFilter;
    this.linearLayoutSort = linearLayoutSort;
    this.linearLayoutTop = linearLayoutTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewEmpty = textViewEmpty;
    this.textViewSort = textViewSort;
  }

  /**
   * Returns the same root given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, leaving attachment to the
    // addView below; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    // Checks run from linear_layout_filter to text_view_sort. If both linear_layout_sort and
    // swipe_refresh_layout were absent, the message names only linear_layout_sort.
    missingId: {
      id = R.id.linear_layout_filter;
      LinearLayout linearLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilter == null) {
        break missingId;
      }

      id = R.id.linear_layout_sort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      id = R.id.linear_layout_top;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_empty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_sort;
      AppCompatTextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // after all seven lookups succeeded.
      return new ActivityProductListBinding((LinearLayout) rootView, linearLayoutFilter,
          linearLayoutSort, linearLayoutTop, recyclerView, swipeRefreshLayout, textViewEmpty,
          textViewSort);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
