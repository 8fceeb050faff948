/*
 * Binds the activity_choose_location layout: a LinearLayout root holding a Button and a Yandex
 * MapKit MapView. inflate builds the tree and calls bind, which finds the button and then the map
 * by id. It throws naming the first one that is missing, so a returned binding always carries both
 * views.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import uz.orzon.R;

public final class ActivityChooseLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChoose;

  /**
   * Only a reference to the map view; the binding makes no lifecycle calls on it, so any the map
   * needs are left to the caller.
   */
  @NonNull
  public final MapView mapview;

  private ActivityChooseLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChoose, @NonNull MapView mapview) {
    this.rootView = rootView;
    this.buttonChoose = buttonChoose;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both views reports button_choose.
      id = R.id.button_choose;
      Button buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a tree with any other root class throws
      // ClassCastException here.
      return new ActivityChooseLocationBinding((LinearLayout) rootView, buttonChoose, mapview);
    }
    // id still names whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
