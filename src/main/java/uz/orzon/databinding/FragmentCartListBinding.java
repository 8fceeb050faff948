package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

/**
 * Binding for R.layout.fragment_cart_list. The promocode block is hidden through this binding
 * while the cart is empty; bind throws if any of the eleven views is missing.
 */
public final class FragmentCartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final EditText editTextPromocode;

  @NonNull
  public final ImageView imageViewPromocode;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutEmpty;

  @NonNull
  public final LinearLayout promocodeLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewMinAmount;

  @NonNull
  public final TextView textViewPromocodeError;

  @NonNull
  public final TextView textViewTotalAmount;

  private FragmentCartListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull EditText editTextPromocode, @NonNull ImageView imageViewPromocode,
      @NonNull LinearLayout linearLayoutBottom, @NonNull LinearLayout linearLayoutEmpty,
      @NonNull LinearLayout promocodeLinearLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewMinAmount,
      @NonNull TextView textViewPromocodeError, @NonNull TextView textViewTotalAmount) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.editTextPromocode = editTextPromocode;
    this.imageViewPromocode = imageViewPromocode;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutEmpty = linearLayoutEmpty;
    this.promocodeLinearLayout = promocodeLinearLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMinAmount = textViewMinAmount;
    this.textViewPromocodeError = textViewPromocodeError;
    this.textViewTotalAmount = textViewTotalAmount;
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
    View root = inflater.inflate(R.layout.fragment_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.edit_text_promocode;
      EditText editTextPromocode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPromocode == null) {
        break missingId;
      }

      id = R.id.image_view_promocode;
      ImageView imageViewPromocode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromocode == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_empty;
      LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.promocode_linear_layout;
      LinearLayout promocodeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_min_amount;
      TextView textViewMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinAmount == null) {
        break missingId;
      }

      id = R.id.text_view_promocode_error;
      TextView textViewPromocodeError = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromocodeError == null) {
        break missingId;
      }

      id = R.id.text_view_total_amount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      return new FragmentCartListBinding((LinearLayout) rootView, buttonApply, editTextPromocode,
          imageViewPromocode, linearLayoutBottom, linearLayoutEmpty, promocodeLinearLayout,
          recyclerView, swipeRefreshLayout, textViewMinAmount, textViewPromocodeError,
          textViewTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
