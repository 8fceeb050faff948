/*
 * Binds the views of the activity_product layout to typed, final fields so callers reach each
 * child without their own findViewById calls and casts. Callers either inflate the layout through
 * one of the two inflate methods, or hand an already inflated root to bind. Both paths end in
 * bind, which looks up all thirty-one child ids in a fixed order and fails fast on the first one
 * it cannot find. Every child is required; there is no optional field. The root must be a
 * LinearLayout, since bind casts it to one before building the instance.
 */
package uz.orzon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator2;

import uz.orzon.R;
import uz.orzon.ui.product.detail.views.ProductBottomCartView;
import uz.orzon.ui.product.detail.views.SaleView;
import uz.orzon.ui.product.view.ProductCartView;

/**
 * Instances exist only as returned by bind, so every public field holds a view that was actually
 * found under the root.
 */
public final class ActivityProductBinding implements ViewBinding {
  /**
   * The inflated or bound root itself, kept private and handed out through getRoot rather than as
   * a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five star image fields follow, one per id from image_view_star_1 to image_view_star_5, each
   * looked up separately in bind in that numeric order.
   */
  @NonNull
  public final AppCompatImageView imageViewStar1;

  @NonNull
  public final AppCompatImageView imageViewStar2;

  @NonNull
  public final AppCompatImageView imageViewStar3;

  @NonNull
  public final AppCompatImageView imageViewStar4;

  @NonNull
  public final AppCompatImageView imageViewStar5;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final LinearLayout linearLayoutAddComment;

  @NonNull
  public final LinearLayout linearLayoutCategory;

  @NonNull
  public final LinearLayout linearLayoutComments;

  @NonNull
  public final LinearLayout linearLayoutEconomy;

  @NonNull
  public final LinearLayout linearLayoutLatest;

  @NonNull
  public final LinearLayout linearLayoutRelated;

  /**
   * Bound from id product_add_button_view; the field name follows that id while its type is
   * ProductBottomCartView, a different class from productCartView below.
   */
  @NonNull
  public final ProductBottomCartView productAddButtonView;

  @NonNull
  public final ProductCartView productCartView;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final RecyclerView recyclerViewLatest;

  @NonNull
  public final RelativeLayout relativeLayoutSale;

  @NonNull
  public final SaleView saleView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textViewCommentEmpty;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewEconomy;

  @NonNull
  public final TextView textViewMeasure;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewOldPrice;

  @NonNull
  public final TextView textViewParameters;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRatingCount;

  @NonNull
  public final TextView textViewShowComments;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * that none of these arguments is null. The argument order must match the call at the end of
   * bind exactly, because many arguments share a type and a swap would still compile.
   */
  private ActivityProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewStar1, @NonNull AppCompatImageView imageViewStar2,
      @NonNull AppCompatImageView imageViewStar3, @NonNull AppCompatImageView imageViewStar4,
      @NonNull AppCompatImageView imageViewStar5, @NonNull CircleIndicator2 indicator,
      @NonNull LinearLayout linearLayoutAddComment, @NonNull LinearLayout linearLayoutCategory,
      @NonNull LinearLayout linearLayoutComments, @NonNull LinearLayout linearLayoutEconomy,
      @NonNull LinearLayout linearLayoutLatest, @NonNull LinearLayout linearLayoutRelated,
      @NonNull ProductBottomCartView productAddButtonView,
      @NonNull ProductCartView productCartView, @NonNull RecyclerView recyclerViewComments,
      @NonNull RecyclerView recyclerViewGallery, @NonNull RecyclerView recyclerViewLatest,
      @NonNull RelativeLayout relativeLayoutSale, @NonNull SaleView saleView,
      @NonNull ScrollView scrollView, @NonNull TabLayout tablayout,
      @NonNull TextView textViewCommentEmpty, @NonNull TextView textViewDescription,
      @NonNull TextView textViewEconomy, @NonNull TextView textViewMeasure,
      @NonNull TextView textViewName, @NonNull TextView textViewOldPrice,
      @NonNull TextView textViewParameters, @NonNull TextView textViewPrice,
      @NonNull TextView textViewRatingCount, @NonNull TextView textViewShowComments) {
    // Plain reference copies; the binding neither clones nor inspects the views it receives.
    this.rootView = rootView;
    this.imageViewStar1 = imageViewStar1;
    this.imageViewStar2 = imageViewStar2;
    this.imageViewStar3 = imageViewStar3;
    this.imageViewStar4 = imageViewStar4;
    this.imageViewStar5 = imageViewStar5;
    this.indicator = indicator;
    this.linearLayoutAddComment = linearLayoutAddComment;
    this.linearLayoutCategory = linearLayoutCategory;
    this.linearLayoutComments = linearLayoutComments;
    this.linearLayoutEconomy = linearLayoutEconomy;
    this.linearLayoutLatest = linearLayoutLatest;
    this.linearLayoutRelated = linearLayoutRelated;
    this.productAddButtonView = productAddButtonView;
    this.productCartView = productCartView;
    this.recyclerViewComments = recyclerViewComments;
    this.recyclerViewGallery = recyclerViewGallery;
    this.recyclerViewLatest = recyclerViewLatest;
    this.relativeLayoutSale = relativeLayoutSale;
    this.saleView = saleView;
    this.scrollView = scrollView;
    this.tablayout = tablayout;
    this.textViewCommentEmpty = textViewCommentEmpty;
    this.textViewDescription = textViewDescription;
    this.textViewEconomy = textViewEconomy;
    this.textViewMeasure = textViewMeasure;
    this.textViewName = textViewName;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewParameters = textViewParameters;
    this.textViewPrice = textViewPrice;
    this.textViewRatingCount = textViewRatingCount;
    this.textViewShowComments = textViewShowComments;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout instead of the View that
   * ViewBinding declares, which holds because bind cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; layout params declared on the XML
   * root are then not resolved against any parent.
   */
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // defers attaching so the addView below decides it; with a null parent the root gets no
    // parent-derived params.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, so a missing child still throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all thirty-one ids, whether it came from inflate or
   * from elsewhere. Each lookup goes through ViewBindings.findChildViewById, which searches the
   * root's children and their descendants rather than matching the root itself.
   */
  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    // Ids are checked in a fixed order, alphabetical by id name. If both image_view_star_2 and
    // text_view_name were absent, only image_view_star_2 would be reported, because the lookups
    // stop at the first failure.
    missingId: {
      id = R.id.image_view_star_1;
      // findChildViewById is generic over its result type, so this assignment casts implicitly; a
      // view with this id but of another class raises ClassCastException here rather than the
      // NullPointerException below.
      AppCompatImageView imageViewStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar1 == null) {
        break missingId;
      }

      id = R.id.image_view_star_2;
      AppCompatImageView imageViewStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar2 == null) {
        break missingId;
      }

      id = R.id.image_view_star_3;
      AppCompatImageView imageViewStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar3 == null) {
        break missingId;
      }

      id = R.id.image_view_star_4;
      AppCompatImageView imageViewStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar4 == null) {
        break missingId;
      }

      id = R.id.image_view_star_5;
      AppCompatImageView imageViewStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar5 == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear_layout_add_comment;
      LinearLayout linearLayoutAddComment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddComment == null) {
        break missingId;
      }

      id = R.id.linear_layout_category;
      LinearLayout linearLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategory == null) {
        break missingId;
      }

      id = R.id.linear_layout_comments;
      LinearLayout linearLayoutComments = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutComments == null) {
        break missingId;
      }

      id = R.id.linear_layout_economy;
      LinearLayout linearLayoutEconomy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEconomy == null) {
        break missingId;
      }

      id = R.id.linear_layout_latest;
      LinearLayout linearLayoutLatest = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLatest == null) {
        break missingId;
      }

      id = R.id.linear_layout_related;
      LinearLayout linearLayoutRelated = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRelated == null) {
        break missingId;
      }

      id = R.id.product_add_button_view;
      ProductBottomCartView productAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (productAddButtonView == null) {
        break missingId;
      }

      id = R.id.product_cart_view;
      ProductCartView productCartView = ViewBindings.findChildViewById(rootView, id);
      if (productCartView == null) {
        break missingId;
      }

      id = R.id.recycler_view_comments;
      RecyclerView recyclerViewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.recycler_view_gallery;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.recycler_view_latest;
      RecyclerView recyclerViewLatest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLatest == null) {
        break missingId;
      }

      id = R.id.relative_layout_sale;
      RelativeLayout relativeLayoutSale = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSale == null) {
        break missingId;
      }

      id = R.id.sale_view;
      SaleView saleView = ViewBindings.findChildViewById(rootView, id);
      if (saleView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_view_comment_empty;
      TextView textViewCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentEmpty == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_economy;
      TextView textViewEconomy = ViewBindings.findChildViewById(rootView, id);
      if (textViewEconomy == null) {
        break missingId;
      }

      id = R.id.text_view_measure;
      TextView textViewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeasure == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_old_price;
      TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      id = R.id.text_view_parameters;
      TextView textViewParameters = ViewBindings.findChildViewById(rootView, id);
      if (textViewParameters == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_rating_count;
      TextView textViewRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingCount == null) {
        break missingId;
      }

      id = R.id.text_view_show_comments;
      TextView textViewShowComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowComments == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The cast requires the root to be a
      // LinearLayout, and any other root type throws ClassCastException even though every child
      // was found.
      return new ActivityProductBinding((LinearLayout) rootView, imageViewStar1, imageViewStar2,
          imageViewStar3, imageViewStar4, imageViewStar5, indicator, linearLayoutAddComment,
          linearLayoutCategory, linearLayoutComments, linearLayoutEconomy, linearLayoutLatest,
          linearLayoutRelated, productAddButtonView, productCartView, recyclerViewComments,
          recyclerViewGallery, recyclerViewLatest, relativeLayoutSale, saleView, scrollView,
          tablayout, textViewCommentEmpty, textViewDescription, textViewEconomy, textViewMeasure,
          textViewName, textViewOldPrice, textViewParameters, textViewPrice, textViewRatingCount,
          textViewShowComments);
    }
    // Converts the numeric id left in id into its full resource name, in package:type/entry form,
    // so the message names the XML id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a layout that does not match this binding, and the
    // labeled block ensures this line runs only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
