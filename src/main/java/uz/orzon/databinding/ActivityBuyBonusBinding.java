/*
 * Binds the activity_buy_bonus layout: a LinearLayout root with a Button, an EditText and a
 * TextView. inflate creates the tree and delegates to bind, which looks up the three children by
 * id in that order and builds the binding only when all are present. The fields are public and
 * final, so after one inflate or bind call a caller reads the views straight off the binding.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ActivityBuyBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final TextView textViewTotalAmount;

  private ActivityBuyBonusBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNext,
      @NonNull EditText editTextAmount, @NonNull TextView textViewTotalAmount) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextAmount = editTextAmount;
    this.textViewTotalAmount = textViewTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under the caller's control
    // while still using parent for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_buy_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_next;
      // findChildViewById infers Button from the assignment, so a view with this id but of another
      // class fails with ClassCastException here rather than returning null.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.edit_text_amount;
      EditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.text_view_total_amount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      return new ActivityBuyBonusBinding((LinearLayout) rootView, buttonNext, editTextAmount,
          textViewTotalAmount);
    }
    // id is the lookup that broke out of the block; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
