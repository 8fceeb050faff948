/*
 * Wraps the toolbar layout, whose root must be an androidx Toolbar containing a search EditText,
 * six AppCompatImageViews, a RelativeLayout and three TextViews. Inflate and bind work together as
 * in the other bindings: bind resolves the eleven children by id in a fixed order and throws on
 * the first missing one. The root Toolbar is reachable twice, through getRoot and through the
 * public toolBar field, and both refer to the same object.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText editTextToolbarSearch;

  @NonNull
  public final AppCompatImageView imageViewToolbarArrow;

  @NonNull
  public final AppCompatImageView imageViewToolbarBack;

  @NonNull
  public final AppCompatImageView imageViewToolbarCart;

  @NonNull
  public final AppCompatImageView imageViewToolbarFavourite;

  @NonNull
  public final AppCompatImageView imageViewToolbarLogo;

  @NonNull
  public final AppCompatImageView imageViewToolbarScan;

  @NonNull
  public final RelativeLayout relativeLayoutToolbarSearch;

  @NonNull
  public final TextView textViewToolbarCartCount;

  @NonNull
  public final TextView textViewToolbarClear;

  @NonNull
  public final TextView textViewToolbarTitle;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same Toolbar that getRoot
   * returns.
   */
  @NonNull
  public final Toolbar toolBar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull EditText editTextToolbarSearch,
      @NonNull AppCompatImageView imageViewToolbarArrow,
      @NonNull AppCompatImageView imageViewToolbarBack,
      @NonNull AppCompatImageView imageViewToolbarCart,
      @NonNull AppCompatImageView imageViewToolbarFavourite,
      @NonNull AppCompatImageView imageViewToolbarLogo,
      @NonNull AppCompatImageView imageViewToolbarScan,
      @NonNull RelativeLayout relativeLayoutToolbarSearch,
      @NonNull TextView textViewToolbarCartCount, @NonNull TextView textViewToolbarClear,
      @NonNull TextView textViewToolbarTitle, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.editTextToolbarSearch = editTextToolbarSearch;
    this.imageViewToolbarArrow = imageViewToolbarArrow;
    this.imageViewToolbarBack = imageViewToolbarBack;
    this.imageViewToolbarCart = imageViewToolbarCart;
    this.imageViewToolbarFavourite = imageViewToolbarFavourite;
    this.imageViewToolbarLogo = imageViewToolbarLogo;
    this.imageViewToolbarScan = imageViewToolbarScan;
    this.relativeLayoutToolbarSearch = relativeLayoutToolbarSearch;
    this.textViewToolbarCartCount = textViewToolbarCartCount;
    this.textViewToolbarClear = textViewToolbarClear;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root Toolbar's layout_ attributes are not turned into layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the Toolbar itself; when attachToParent is true
    // the parent must be non-null and receives the view in the next step.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.edit_text_toolbar_search;
      // findChildViewById searches only below rootView, so the root Toolbar itself is never
      // matched by these lookups.
      EditText editTextToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextToolbarSearch == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_arrow;
      AppCompatImageView imageViewToolbarArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarArrow == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_back;
      AppCompatImageView imageViewToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarBack == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_cart;
      AppCompatImageView imageViewToolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarCart == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_favourite;
      AppCompatImageView imageViewToolbarFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarFavourite == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_logo;
      AppCompatImageView imageViewToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarLogo == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar_scan;
      AppCompatImageView imageViewToolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarScan == null) {
        break missingId;
      }

      // Found by id anywhere below the root, not only among its direct children.
      id = R.id.relative_layout_toolbar_search;
      RelativeLayout relativeLayoutToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutToolbarSearch == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_cart_count;
      TextView textViewToolbarCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarCartCount == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_clear;
      TextView textViewToolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarClear == null) {
        break missingId;
      }

      id = R.id.text_view_toolbar_title;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since lookups skip the root; the cast
      // throws ClassCastException if the layout root is not an androidx Toolbar.
      Toolbar toolBar = (Toolbar) rootView;

      // Reached only after all eleven lookups succeeded, so every @NonNull field of the new
      // binding is non-null.
      return new ToolbarBinding((Toolbar) rootView, editTextToolbarSearch, imageViewToolbarArrow,
          imageViewToolbarBack, imageViewToolbarCart, imageViewToolbarFavourite, imageViewToolbarLogo,
          imageViewToolbarScan, relativeLayoutToolbarSearch, textViewToolbarCartCount,
          textViewToolbarClear, textViewToolbarTitle, toolBar);
    }
    // If, say, edit_text_toolbar_search is absent, the first check breaks with id still
    // R.id.edit_text_toolbar_search and no later lookup runs; the message then carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
