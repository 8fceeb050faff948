/*
 * Holds an inflated fragment_cart_list view, whose root must be a LinearLayout, together with the
 * child whose id is promocode_linear_layout. inflate creates the view unattached and hands it to
 * bind. bind finds the child by id and constructs the binding, or throws naming the id that was
 * not found.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

/**
 * Binding for R.layout.fragment_cart_list with the promocode block, which is hidden through this
 * binding while the cart is empty.
 */
public final class FragmentCartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promocodeLinearLayout;

  private FragmentCartListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout promocodeLinearLayout) {
    this.rootView = rootView;
    this.promocodeLinearLayout = promocodeLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching the view, so the returned view is the layout
    // root; addView then attaches it when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartListBinding bind(@NonNull View rootView) {
    int id;
    // When the child is missing, the break skips the return, and id keeps the id that failed for
    // the message below.
    missingId: {
      id = R.id.promocode_linear_layout;
      LinearLayout promocodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLinearLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentCartListBinding((LinearLayout) rootView, promocodeLinearLayout);
    }
    // The message uses the full resource name, for example uz.orzon:id/promocode_linear_layout,
    // rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
