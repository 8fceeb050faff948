/*
 * Holds an inflated item_gift_product view, whose root must be a RelativeLayout, together with
 * three required children: a border view, an image and a text view. The inflate overloads create
 * the view without attaching it and pass it to bind. bind looks the children up in a fixed order
 * and builds the binding only when all three are found.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

/**
 * Binding for R.layout.item_gift_product. The border view marks the selected gift and is shown or
 * hidden by the adapter, so it is required like the image and the name.
 */
public final class ItemGiftProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemGiftProductBinding(@NonNull RelativeLayout rootView, @NonNull View borderView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for its layout params but never attached by inflate
    // itself; the optional addView happens afterwards, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_gift_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when any of them breaks out, id names the view that
    // was missing.
    missingId: {
      id = R.id.border_view;
      // borderView is typed as a plain View, so any view class carrying this id is accepted.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // Lookups go border, image, text, so with several views missing only the first one missing
      // is reported.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemGiftProductBinding((RelativeLayout) rootView, borderView, imageView,
          textView);
    }
    // The resource name in the message has the form package:id/entry, for example
    // uz.orzon:id/image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
