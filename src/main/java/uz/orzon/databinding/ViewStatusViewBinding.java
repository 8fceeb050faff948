/*
 * Binds the view_status_view layout to typed references: a RelativeLayout root plus a
 * LinearLayout, a StepBarView from the ir.melvavio.stepbarview library, a TextView and a plain
 * View. Both inflate overloads lead into bind. bind resolves the four ids in order and throws
 * NullPointerException naming the first absent one; otherwise it builds the binding, whose fields
 * never change.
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

import ir.melvavio.stepbarview.StepBarView;

import uz.orzon.R;

public final class ViewStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as StepBarView, so the view with id stepbarview must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final StepBarView stepbarview;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Declared as plain View, so a view of any class with id view satisfies bind.
   */
  @NonNull
  public final View view;

  private ViewStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull StepBarView stepbarview,
      @NonNull TextView textViewTitle, @NonNull View view) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.stepbarview = stepbarview;
    this.textViewTitle = textViewTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.view_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one that was not found.
    int id;
    // Ids are tried as linear_layout, stepbarview, text_view_title, then view. A tree missing all
    // four reports linear_layout.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.stepbarview;
      StepBarView stepbarview = ViewBindings.findChildViewById(rootView, id);
      if (stepbarview == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, so a non-RelativeLayout root throws ClassCastException after
      // all four lookups succeed.
      return new ViewStatusViewBinding((RelativeLayout) rootView, linearLayout, stepbarview,
          textViewTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
