/*
 * Holds an inflated fragment_buy_address view, whose root must be a LinearLayout, together with
 * the child whose id is location_linear_layout. Both inflate overloads create the view without
 * attaching it and pass it to bind, which looks up the child and either builds the binding or
 * throws.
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
 * Binding for R.layout.fragment_buy_address with the row that opens the map picker.
 */
public final class FragmentBuyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout locationLinearLayout;

  private FragmentBuyAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout locationLinearLayout) {
    this.rootView = rootView;
    this.locationLinearLayout = locationLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is added afterwards if asked, so
    // bind gets the layout's own root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_buy_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still naming the missing view, so a
    // single throw below serves the lookup.
    missingId: {
      id = R.id.location_linear_layout;
      LinearLayout locationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLinearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBuyAddressBinding((LinearLayout) rootView, locationLinearLayout);
    }
    // getResourceName gives a package:type/entry name such as uz.orzon:id/location_linear_layout
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
