/*
 * Binds the activity_buy_confirm layout to eighteen typed child views under a LinearLayout root:
 * one Button, three LinearLayouts, two RecyclerViews and twelve TextViews. inflate builds the tree
 * and passes it to bind, which resolves each child by id one after another. It constructs the
 * binding only after all eighteen are found. If any lookup fails, bind stops at that point and
 * throws with the missing id's resource name, so a binding never exists with a null field.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.orzon.R;

public final class ActivityBuyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final LinearLayout giftLinearLayout;

  /**
   * A separate list from recyclerView; each RecyclerView needs its own adapter and layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final TextView giftTextView;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutEconomy;

  /**
   * The id recycler_view also appears in other layouts, but it is looked up only under this
   * rootView, so views from another screen are never picked up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewBonusAmount;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewDeliveryAmount;

  @NonNull
  public final TextView textViewDeliveryMethod;

  @NonNull
  public final TextView textViewDeliveryMethodDescription;

  @NonNull
  public final TextView textViewEconomyAmount;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewProductsAmount;

  /**
   * A distinct view from textViewTotalAmountBottom with its own id; setting text on one leaves the
   * other unchanged, so both must be written when a total changes.
   */
  @NonNull
  public final TextView textViewTotalAmount;

  @NonNull
  public final TextView textViewTotalAmountBottom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * matched by position and many share the TextView type, so swapping two of them here would still
   * compile yet wire the wrong views to the fields.
   */
  private ActivityBuyConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull LinearLayout giftLinearLayout, @NonNull RecyclerView giftRecyclerView,
      @NonNull TextView giftTextView, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutEconomy, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewBonusAmount,
      @NonNull TextView textViewComment, @NonNull TextView textViewDeliveryAmount,
      @NonNull TextView textViewDeliveryMethod,
      @NonNull TextView textViewDeliveryMethodDescription,
      @NonNull TextView textViewEconomyAmount, @NonNull TextView textViewPaymentMethod,
      @NonNull TextView textViewProductsAmount, @NonNull TextView textViewTotalAmount,
      @NonNull TextView textViewTotalAmountBottom) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.giftLinearLayout = giftLinearLayout;
    this.giftRecyclerView = giftRecyclerView;
    this.giftTextView = giftTextView;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutEconomy = linearLayoutEconomy;
    this.recyclerView = recyclerView;
    this.textViewAddress = textViewAddress;
    this.textViewBonusAmount = textViewBonusAmount;
    this.textViewComment = textViewComment;
    this.textViewDeliveryAmount = textViewDeliveryAmount;
    this.textViewDeliveryMethod = textViewDeliveryMethod;
    this.textViewDeliveryMethodDescription = textViewDeliveryMethodDescription;
    this.textViewEconomyAmount = textViewEconomyAmount;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewProductsAmount = textViewProductsAmount;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalAmountBottom = textViewTotalAmountBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only lends layout params; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first failure ends the block, so later ids
      // are not searched once one is missing.
      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.gift_linear_layout;
      LinearLayout giftLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLinearLayout == null) {
        break missingId;
      }

      id = R.id.gift_recycler_view;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.gift_text_view;
      TextView giftTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftTextView == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_economy;
      LinearLayout linearLayoutEconomy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEconomy == null) {
        break missingId;
      }

      // findChildViewById returns null both for an absent id and for a root that holds no
      // children, and both cases end up in the throw below.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_bonus_amount;
      TextView textViewBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusAmount == null) {
        break missingId;
      }

      id = R.id.text_view_comment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.text_view_delivery_amount;
      TextView textViewDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.text_view_delivery_method;
      TextView textViewDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.text_view_delivery_method_description;
      TextView textViewDeliveryMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryMethodDescription == null) {
        break missingId;
      }

      id = R.id.text_view_economy_amount;
      TextView textViewEconomyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewEconomyAmount == null) {
        break missingId;
      }

      id = R.id.text_view_payment_method;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_view_products_amount;
      TextView textViewProductsAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductsAmount == null) {
        break missingId;
      }

      // text_view_total_amount is also an id in activity_buy_bonus; it resolves here only within
      // this tree, so the two layouts do not conflict.
      id = R.id.text_view_total_amount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_view_total_amount_bottom;
      TextView textViewTotalAmountBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmountBottom == null) {
        break missingId;
      }

      // Reached only when all eighteen locals are non-null; the root cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityBuyConfirmBinding((LinearLayout) rootView, buttonApply, giftLinearLayout,
          giftRecyclerView, giftTextView, linearLayoutBottom, linearLayoutEconomy, recyclerView,
          textViewAddress, textViewBonusAmount, textViewComment, textViewDeliveryAmount,
          textViewDeliveryMethod, textViewDeliveryMethodDescription, textViewEconomyAmount,
          textViewPaymentMethod, textViewProductsAmount, textViewTotalAmount,
          textViewTotalAmountBottom);
    }
    // id holds the failing lookup; if gift_text_view were absent, the message would name it and
    // none of the ids after it would be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
