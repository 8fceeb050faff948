/*
 * Wraps the main_bottom_view layout: a LinearLayout root holding five AppCompatImageViews, five
 * LinearLayouts and the TextView text_view_cart_count. Both inflate overloads funnel into bind,
 * which resolves all eleven children in a fixed order and stops at the first missing one, so a
 * returned binding always has every field set. The root is kept private and exposed through
 * getRoot.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class MainBottomViewBinding implements ViewBinding {
  /**
   * Root of the inflated or bound layout; bind casts the given view to LinearLayout, so this is
   * the same object that was passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCart;

  @NonNull
  public final AppCompatImageView imageViewCatalog;

  @NonNull
  public final AppCompatImageView imageViewHome;

  @NonNull
  public final AppCompatImageView imageViewProfile;

  @NonNull
  public final AppCompatImageView imageViewSearch;

  @NonNull
  public final LinearLayout linearLayoutCart;

  @NonNull
  public final LinearLayout linearLayoutCatalog;

  @NonNull
  public final LinearLayout linearLayoutHome;

  @NonNull
  public final LinearLayout linearLayoutProfile;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final TextView textViewCartCount;

  private MainBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewCart, @NonNull AppCompatImageView imageViewCatalog,
      @NonNull AppCompatImageView imageViewHome, @NonNull AppCompatImageView imageViewProfile,
      @NonNull AppCompatImageView imageViewSearch, @NonNull LinearLayout linearLayoutCart,
      @NonNull LinearLayout linearLayoutCatalog, @NonNull LinearLayout linearLayoutHome,
      @NonNull LinearLayout linearLayoutProfile, @NonNull LinearLayout linearLayoutSearch,
      @NonNull TextView textViewCartCount) {
    this.rootView = rootView;
    this.imageViewCart = imageViewCart;
    this.imageViewCatalog = imageViewCatalog;
    this.imageViewHome = imageViewHome;
    this.imageViewProfile = imageViewProfile;
    this.imageViewSearch = imageViewSearch;
    this.linearLayoutCart = linearLayoutCart;
    this.linearLayoutCatalog = linearLayoutCatalog;
    this.linearLayoutHome = linearLayoutHome;
    this.linearLayoutProfile = linearLayoutProfile;
    this.linearLayoutSearch = linearLayoutSearch;
    this.textViewCartCount = textViewCartCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout parameters until
   * the caller adds it to a container.
   */
  @NonNull
  public static MainBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root rather than the parent,
    // which bind needs; attaching, when asked, happens in the next step instead.
    View root = inflater.inflate(R.layout.main_bottom_view, parent, false);
    // With attachToParent true the parent must be non-null; the one-argument overload passes null
    // only together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomViewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it names the first missing view and
    // is turned into the exception message.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a full set of
    // eleven views reaches the return inside.
    missingId: {
      id = R.id.image_view_cart;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing has this id.
      AppCompatImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCart == null) {
        break missingId;
      }

      id = R.id.image_view_catalog;
      AppCompatImageView imageViewCatalog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatalog == null) {
        break missingId;
      }

      id = R.id.image_view_home;
      AppCompatImageView imageViewHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHome == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      AppCompatImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.image_view_search;
      AppCompatImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.linear_layout_cart;
      LinearLayout linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCart == null) {
        break missingId;
      }

      id = R.id.linear_layout_catalog;
      LinearLayout linearLayoutCatalog = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCatalog == null) {
        break missingId;
      }

      id = R.id.linear_layout_home;
      LinearLayout linearLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHome == null) {
        break missingId;
      }

      id = R.id.linear_layout_profile;
      LinearLayout linearLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfile == null) {
        break missingId;
      }

      id = R.id.linear_layout_search;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.text_view_cart_count;
      TextView textViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCartCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new MainBottomViewBinding((LinearLayout) rootView, imageViewCart, imageViewCatalog,
          imageViewHome, imageViewProfile, imageViewSearch, linearLayoutCart, linearLayoutCatalog,
          linearLayoutHome, linearLayoutProfile, linearLayoutSearch, textViewCartCount);
    }
    // For example, if every lookup up to linear_layout_search succeeded but text_view_cart_count
    // is absent, id is R.id.text_view_cart_count and getResourceName yields a name of the form
    // package:id/text_view_cart_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
