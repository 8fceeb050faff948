/*
 * Binds the activity_favourite_list layout: a LinearLayout root holding a LinearLayout and a
 * RecyclerView, with no refresh container. inflate builds the tree and hands it to bind, which
 * finds the two children by id in order. bind returns a binding only when both are present and
 * otherwise throws, naming the missing one.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ActivityFavouriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from recyclerView; the binding does not switch between the two, so which one is shown
   * is up to the caller.
   */
  @NonNull
  public final LinearLayout linearLayoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFavouriteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutEmpty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearLayoutEmpty = linearLayoutEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so parent only provides layout params; when attachToParent is true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_favourite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before recycler_view, so a tree lacking both reports linear_layout_empty.
      id = R.id.linear_layout_empty;
      LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout.
      return new ActivityFavouriteListBinding((LinearLayout) rootView, linearLayoutEmpty,
          recyclerView);
    }
    // id names the lookup that broke out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
