/*
 * Wraps the view_sale layout, a RelativeLayout root with one LinearLayout and five TextViews, in
 * final fields. Both inflate overloads end in bind, which checks the six ids in a fixed order,
 * casts the root and calls the private constructor. bind may also be used alone on an already
 * inflated tree. Nothing changes after construction.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ViewSaleBinding implements ViewBinding {
  /**
   * Read through getRoot, which returns RelativeLayout instead of the View declared by
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the five text fields are never null on a constructed binding, since bind throws
   * first.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewHours;

  @NonNull
  public final TextView textViewMinute;

  @NonNull
  public final TextView textViewProcent;

  @NonNull
  public final TextView textViewQuantity;

  private ViewSaleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewDay, @NonNull TextView textViewHours,
      @NonNull TextView textViewMinute, @NonNull TextView textViewProcent,
      @NonNull TextView textViewQuantity) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textViewDay = textViewDay;
    this.textViewHours = textViewHours;
    this.textViewMinute = textViewMinute;
    this.textViewProcent = textViewProcent;
    this.textViewQuantity = textViewQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than parent; parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_sale, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one that was not found.
    int id;
    // Example: with text_view_day present but text_view_hours absent, the first two lookups
    // succeed and the third breaks out. id is left at R.id.text_view_hours for the message.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_view_day;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.text_view_hours;
      TextView textViewHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewHours == null) {
        break missingId;
      }

      id = R.id.text_view_minute;
      TextView textViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinute == null) {
        break missingId;
      }

      id = R.id.text_view_procent;
      TextView textViewProcent = ViewBindings.findChildViewById(rootView, id);
      if (textViewProcent == null) {
        break missingId;
      }

      id = R.id.text_view_quantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all six
      // lookups pass.
      return new ViewSaleBinding((RelativeLayout) rootView, linearLayout, textViewDay, textViewHours,
          textViewMinute, textViewProcent, textViewQuantity);
    }
    // The name comes back as package:type/entry, so the message shows id/ and the missing entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
