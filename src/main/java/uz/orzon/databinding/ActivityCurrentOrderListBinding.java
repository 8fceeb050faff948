/*
 * Binds the activity_current_order_list layout: a LinearLayout root holding a LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes it to bind, which
 * looks each child up by id in that order. bind constructs the binding only after all three are
 * found and otherwise throws, naming the first missing id. The same ids appear in
 * activity_favourite_list, but lookups are confined to the given root.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ActivityCurrentOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a TextView, so the content it holds is set up by the layout, not by
   * this binding.
   */
  @NonNull
  public final LinearLayout linearLayoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityCurrentOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.linearLayoutEmpty = linearLayoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens only through addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_current_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linear_layout_empty;
      LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty == null) {
        break missingId;
      }

      // recycler_view is looked up only after linear_layout_empty succeeds, so a tree missing both
      // reports linear_layout_empty.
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

      // The cast requires a LinearLayout root; any other class throws ClassCastException.
      return new ActivityCurrentOrderListBinding((LinearLayout) rootView, linearLayoutEmpty,
          recyclerView, swipeRefreshLayout);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
