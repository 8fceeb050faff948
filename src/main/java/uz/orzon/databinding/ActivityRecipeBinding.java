/*
 * Binds the activity_recipe layout's LinearLayout root and six required children, among them a
 * TabLayout and three text views, to typed final fields. inflate wraps the inflater call and
 * defers to bind, which fetches each id in turn and throws, naming the first one it cannot find. A
 * successful bind always yields a fully populated instance.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import uz.orzon.R;

public final class ActivityRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the generic id image_view; the field is a plain ImageView, so any ImageView
   * subclass under that id also binds.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutBuy;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textViewIngredients;

  @NonNull
  public final TextView textViewMethod;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityRecipeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutBuy, @NonNull TabLayout tablayout,
      @NonNull TextView textViewIngredients, @NonNull TextView textViewMethod,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayoutBuy = linearLayoutBuy;
    this.tablayout = tablayout;
    this.textViewIngredients = textViewIngredients;
    this.textViewMethod = textViewMethod;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to generate layout params for the root. Attachment is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    // Lookups run image_view, linear_layout_buy, tablayout, then the three text views. If
    // tablayout and text_view_title were both absent, only tablayout is reported.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout_buy;
      LinearLayout linearLayoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBuy == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_view_ingredients;
      TextView textViewIngredients = ViewBindings.findChildViewById(rootView, id);
      if (textViewIngredients == null) {
        break missingId;
      }

      id = R.id.text_view_method;
      TextView textViewMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewMethod == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even with all six
      // children found.
      return new ActivityRecipeBinding((LinearLayout) rootView, imageView, linearLayoutBuy,
          tablayout, textViewIngredients, textViewMethod, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
