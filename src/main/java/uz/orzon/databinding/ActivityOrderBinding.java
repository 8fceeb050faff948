package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;
import uz.orzon.ui.order.detail.view.OrderStatusView;

/**
 * Binding for R.layout.activity_order. The toolbar is included without an id, so it has no
 * field here.
 */
public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final OrderStatusView orderStatusView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewStatusList;

  @NonNull
  public final Button repeatButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewOrderNumber;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTotalAmount;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPay,
      @NonNull OrderStatusView orderStatusView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewStatusList,
      @NonNull Button repeatButton, @NonNull ScrollView scrollView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewDate,
      @NonNull TextView textViewOrderNumber, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTotalAmount) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.orderStatusView = orderStatusView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewStatusList = recyclerViewStatusList;
    this.repeatButton = repeatButton;
    this.scrollView = scrollView;
    this.textViewAddress = textViewAddress;
    this.textViewDate = textViewDate;
    this.textViewOrderNumber = textViewOrderNumber;
    this.textViewStatus = textViewStatus;
    this.textViewTotalAmount = textViewTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_pay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.order_status_view;
      OrderStatusView orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_status_list;
      RecyclerView recyclerViewStatusList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatusList == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      Button repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_order_number;
      TextView textViewOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_total_amount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      return new ActivityOrderBinding((LinearLayout) rootView, buttonPay, orderStatusView,
          progressBar, recyclerView, recyclerViewStatusList, repeatButton, scrollView,
          textViewAddress, textViewDate, textViewOrderNumber, textViewStatus, textViewTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
