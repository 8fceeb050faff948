/*
 * Builds a binding for the fragment_profile layout, whose root is a RelativeLayout, resolving
 * fourteen child views by id into public final fields. Both inflate overloads hand the new view to
 * bind. bind looks the ids up in a fixed order, then either calls the private constructor with
 * every view or throws a NullPointerException naming the first id it could not find. getRoot
 * returns the same RelativeLayout that bind received.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The top-level view, filled by casting the view given to bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass.
   * Otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewEdit;

  @NonNull
  public final LinearLayout linearLayoutAbout;

  @NonNull
  public final LinearLayout linearLayoutBonuses;

  @NonNull
  public final LinearLayout linearLayoutComment;

  @NonNull
  public final LinearLayout linearLayoutCurrentOrderList;

  @NonNull
  public final LinearLayout linearLayoutFavourite;

  @NonNull
  public final LinearLayout linearLayoutLogout;

  @NonNull
  public final LinearLayout linearLayoutNews;

  @NonNull
  public final LinearLayout linearLayoutOrderList;

  @NonNull
  public final LinearLayout linearLayoutSupport;

  /**
   * Always a different object from the root, since the root must be a RelativeLayout and the
   * ScrollView is found by id among its descendants.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewLogin;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhoneNumber;

  /**
   * Private, so only bind calls it, passing views in this exact order. Nine consecutive parameters
   * share the LinearLayout type, so a swapped argument would compile but attach the wrong view to
   * a field.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewEdit, @NonNull LinearLayout linearLayoutAbout,
      @NonNull LinearLayout linearLayoutBonuses, @NonNull LinearLayout linearLayoutComment,
      @NonNull LinearLayout linearLayoutCurrentOrderList,
      @NonNull LinearLayout linearLayoutFavourite, @NonNull LinearLayout linearLayoutLogout,
      @NonNull LinearLayout linearLayoutNews, @NonNull LinearLayout linearLayoutOrderList,
      @NonNull LinearLayout linearLayoutSupport, @NonNull ScrollView scrollView,
      @NonNull TextView textViewLogin, @NonNull TextView textViewName,
      @NonNull TextView textViewPhoneNumber) {
    this.rootView = rootView;
    this.imageViewEdit = imageViewEdit;
    this.linearLayoutAbout = linearLayoutAbout;
    this.linearLayoutBonuses = linearLayoutBonuses;
    this.linearLayoutComment = linearLayoutComment;
    this.linearLayoutCurrentOrderList = linearLayoutCurrentOrderList;
    this.linearLayoutFavourite = linearLayoutFavourite;
    this.linearLayoutLogout = linearLayoutLogout;
    this.linearLayoutNews = linearLayoutNews;
    this.linearLayoutOrderList = linearLayoutOrderList;
    this.linearLayoutSupport = linearLayoutSupport;
    this.scrollView = scrollView;
    this.textViewLogin = textViewLogin;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds root to parent only on request. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so at a break id holds the first missing one.
   * Worked case: if fragment_profile lacks linear_layout_logout, the six lookups before it succeed
   * and id holds R.id.linear_layout_logout at the break. The seven lookups after it are skipped.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id is still readable after the break.
    int id;
    missingId: {
      id = R.id.image_view_edit;
      AppCompatImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.linear_layout_about;
      LinearLayout linearLayoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAbout == null) {
        break missingId;
      }

      id = R.id.linear_layout_bonuses;
      LinearLayout linearLayoutBonuses = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBonuses == null) {
        break missingId;
      }

      id = R.id.linear_layout_comment;
      LinearLayout linearLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutComment == null) {
        break missingId;
      }

      id = R.id.linear_layout_current_order_list;
      LinearLayout linearLayoutCurrentOrderList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCurrentOrderList == null) {
        break missingId;
      }

      id = R.id.linear_layout_favourite;
      LinearLayout linearLayoutFavourite = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFavourite == null) {
        break missingId;
      }

      id = R.id.linear_layout_logout;
      LinearLayout linearLayoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogout == null) {
        break missingId;
      }

      id = R.id.linear_layout_news;
      LinearLayout linearLayoutNews = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNews == null) {
        break missingId;
      }

      id = R.id.linear_layout_order_list;
      LinearLayout linearLayoutOrderList = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOrderList == null) {
        break missingId;
      }

      id = R.id.linear_layout_support;
      LinearLayout linearLayoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSupport == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_login;
      TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogin == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_phone_number;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a RelativeLayout. Reaching it
      // means all fourteen lookups returned non-null views.
      return new FragmentProfileBinding((RelativeLayout) rootView, imageViewEdit,
          linearLayoutAbout, linearLayoutBonuses, linearLayoutComment, linearLayoutCurrentOrderList,
          linearLayoutFavourite, linearLayoutLogout, linearLayoutNews, linearLayoutOrderList,
          linearLayoutSupport, scrollView, textViewLogin, textViewName, textViewPhoneNumber);
    }
    // Converts the id to a readable resource name such as uz.orzon:id/linear_layout_logout, so the
    // thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
