/*
 * Inflates the fragment_home layout or wraps one already inflated, then resolves thirty-four child
 * views by id into public final fields so callers need no repeated findViewById calls. Both
 * inflate overloads end in bind. bind looks each id up in a fixed order and then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * root must be a LinearLayout, because bind casts it to one, and getRoot returns that same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import uz.orzon.R;

/**
 * Implements ViewBinding so that any code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, and every field has passed a null check there before
 * it is assigned.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot. bind fills it
   * by casting the view it was given, so it is the same object the caller passed in or that
   * inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Page indicator view from the relex circleindicator library. Like every public field here it is
   * final and assigned once, so the binding keeps pointing at the views it was built with even if
   * the hierarchy changes later.
   */
  @NonNull
  public final CircleIndicator2 indicator;

  /**
   * The first of nine LinearLayout fields looked up by id in bind. Their order here matches the
   * constructor parameters, which bind must supply by position.
   */
  @NonNull
  public final LinearLayout linearLayoutBrands;

  @NonNull
  public final LinearLayout linearLayoutComments;

  @NonNull
  public final LinearLayout linearLayoutDayProducts;

  @NonNull
  public final LinearLayout linearLayoutNew;

  @NonNull
  public final LinearLayout linearLayoutPopular;

  @NonNull
  public final LinearLayout linearLayoutRecipe;

  @NonNull
  public final LinearLayout linearLayoutRecomended;

  @NonNull
  public final LinearLayout linearLayoutSale;

  @NonNull
  public final LinearLayout linearLayoutTopProducts;

  /**
   * The first of twelve RecyclerView fields. Only the views are held: no adapter or layout manager
   * is set here, so code using the binding must attach those itself.
   */
  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final RecyclerView recyclerViewBannerMini;

  @NonNull
  public final RecyclerView recyclerViewBannerMiniBottom;

  @NonNull
  public final RecyclerView recyclerViewBrands;

  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView recyclerViewNewProducts;

  @NonNull
  public final RecyclerView recyclerViewPopular;

  @NonNull
  public final RecyclerView recyclerViewRecipe;

  @NonNull
  public final RecyclerView recyclerViewRecommended;

  @NonNull
  public final RecyclerView recyclerViewSale;

  @NonNull
  public final RecyclerView recyclerViewTop;

  /**
   * RelativeLayout fields, whose lookups come after every RecyclerView lookup in bind. A missing
   * one is therefore reported only when all twelve RecyclerView ids were found.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBanner;

  @NonNull
  public final RelativeLayout relativeLayoutBannerMini;

  @NonNull
  public final RelativeLayout relativeLayoutBannerMiniBottom;

  /**
   * The layout's view with this id must be a SwipeRefreshLayout or a subclass. Otherwise the
   * implicit cast in bind throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The first of eight TextView fields, looked up last in bind, so a missing one is reported only
   * after all twenty-six earlier lookups succeeded.
   */
  @NonNull
  public final TextView textViewShowBrands;

  @NonNull
  public final TextView textViewShowComments;

  @NonNull
  public final TextView textViewShowNew;

  @NonNull
  public final TextView textViewShowPopular;

  @NonNull
  public final TextView textViewShowRecipe;

  @NonNull
  public final TextView textViewShowRecomended;

  @NonNull
  public final TextView textViewShowSale;

  @NonNull
  public final TextView textViewShowTop;

  /**
   * Private, so construction goes only through bind, which passes the views in exactly this
   * parameter order. Swapping two arguments of the same type, such as two RecyclerViews, would
   * still compile but wire the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator2 indicator,
      @NonNull LinearLayout linearLayoutBrands, @NonNull LinearLayout linearLayoutComments,
      @NonNull LinearLayout linearLayoutDayProducts, @NonNull LinearLayout linearLayoutNew,
      @NonNull LinearLayout linearLayoutPopular, @NonNull LinearLayout linearLayoutRecipe,
      @NonNull LinearLayout linearLayoutRecomended, @NonNull LinearLayout linearLayoutSale,
      @NonNull LinearLayout linearLayoutTopProducts, @NonNull RecyclerView recyclerViewBanner,
      @NonNull RecyclerView recyclerViewBannerMini,
      @NonNull RecyclerView recyclerViewBannerMiniBottom, @NonNull RecyclerView recyclerViewBrands,
      @NonNull RecyclerView recyclerViewComments, @NonNull RecyclerView recyclerViewDay,
      @NonNull RecyclerView recyclerViewNewProducts, @NonNull RecyclerView recyclerViewPopular,
      @NonNull RecyclerView recyclerViewRecipe, @NonNull RecyclerView recyclerViewRecommended,
      @NonNull RecyclerView recyclerViewSale, @NonNull RecyclerView recyclerViewTop,
      @NonNull RelativeLayout relativeLayoutBanner,
      @NonNull RelativeLayout relativeLayoutBannerMini,
      @NonNull RelativeLayout relativeLayoutBannerMiniBottom,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewShowBrands,
      @NonNull TextView textViewShowComments, @NonNull TextView textViewShowNew,
      @NonNull TextView textViewShowPopular, @NonNull TextView textViewShowRecipe,
      @NonNull TextView textViewShowRecomended, @NonNull TextView textViewShowSale,
      @NonNull TextView textViewShowTop) {
    // Plain assignments with no checks: the non-null guarantee on every field comes entirely from
    // the lookups in bind.
    this.rootView = rootView;
    this.indicator = indicator;
    this.linearLayoutBrands = linearLayoutBrands;
    this.linearLayoutComments = linearLayoutComments;
    this.linearLayoutDayProducts = linearLayoutDayProducts;
    this.linearLayoutNew = linearLayoutNew;
    this.linearLayoutPopular = linearLayoutPopular;
    this.linearLayoutRecipe = linearLayoutRecipe;
    this.linearLayoutRecomended = linearLayoutRecomended;
    this.linearLayoutSale = linearLayoutSale;
    this.linearLayoutTopProducts = linearLayoutTopProducts;
    this.recyclerViewBanner = recyclerViewBanner;
    this.recyclerViewBannerMini = recyclerViewBannerMini;
    this.recyclerViewBannerMiniBottom = recyclerViewBannerMiniBottom;
    this.recyclerViewBrands = recyclerViewBrands;
    this.recyclerViewComments = recyclerViewComments;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewNewProducts = recyclerViewNewProducts;
    this.recyclerViewPopular = recyclerViewPopular;
    this.recyclerViewRecipe = recyclerViewRecipe;
    this.recyclerViewRecommended = recyclerViewRecommended;
    this.recyclerViewSale = recyclerViewSale;
    this.recyclerViewTop = recyclerViewTop;
    this.relativeLayoutBanner = relativeLayoutBanner;
    this.relativeLayoutBannerMini = relativeLayoutBannerMini;
    this.relativeLayoutBannerMiniBottom = relativeLayoutBannerMiniBottom;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewShowBrands = textViewShowBrands;
    this.textViewShowComments = textViewShowComments;
    this.textViewShowNew = textViewShowNew;
    this.textViewShowPopular = textViewShowPopular;
    this.textViewShowRecipe = textViewShowRecipe;
    this.textViewShowRecomended = textViewShowRecomended;
    this.textViewShowSale = textViewShowSale;
    this.textViewShowTop = textViewShowTop;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get LinearLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root of fragment_home is inflated without a
   * container, so its declared layout parameters are not resolved against one. The returned root
   * is attached nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so root is the layout's
    // own top view and not the parent. Passing parent still lets the inflater build layout params
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws even though root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing view after checking that every required child id resolves. Each lookup first
   * stores its id in the shared id variable. On the first null result the code breaks out of the
   * labeled block with id still holding the failing resource, and later ids are never looked up.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the exception message.
    int id;
    // A labeled block used as a forward jump: any break lands just after it on the error path,
    // while full success returns from inside it.
    missingId: {
      id = R.id.indicator;
      // The result type is inferred from the assignment target. If the view with this id has
      // another class, the implicit cast throws ClassCastException rather than yielding null.
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear_layout_brands;
      LinearLayout linearLayoutBrands = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBrands == null) {
        break missingId;
      }

      id = R.id.linear_layout_comments;
      LinearLayout linearLayoutComments = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutComments == null) {
        break missingId;
      }

      id = R.id.linear_layout_day_products;
      LinearLayout linearLayoutDayProducts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDayProducts == null) {
        break missingId;
      }

      id = R.id.linear_layout_new;
      LinearLayout linearLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNew == null) {
        break missingId;
      }

      id = R.id.linear_layout_popular;
      LinearLayout linearLayoutPopular = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPopular == null) {
        break missingId;
      }

      id = R.id.linear_layout_recipe;
      LinearLayout linearLayoutRecipe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecipe == null) {
        break missingId;
      }

      id = R.id.linear_layout_recomended;
      LinearLayout linearLayoutRecomended = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecomended == null) {
        break missingId;
      }

      id = R.id.linear_layout_sale;
      LinearLayout linearLayoutSale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSale == null) {
        break missingId;
      }

      id = R.id.linear_layout_top_products;
      LinearLayout linearLayoutTopProducts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopProducts == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner_mini;
      RecyclerView recyclerViewBannerMini = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBannerMini == null) {
        break missingId;
      }

      id = R.id.recycler_view_banner_mini_bottom;
      RecyclerView recyclerViewBannerMiniBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBannerMiniBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_brands;
      RecyclerView recyclerViewBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrands == null) {
        break missingId;
      }

      id = R.id.recycler_view_comments;
      RecyclerView recyclerViewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      // Worked case: if fragment_home lacks recycler_view_day, the fifteen lookups before it
      // succeed and id becomes R.id.recycler_view_day. This lookup then returns null, and the
      // break skips the remaining eighteen lookups.
      id = R.id.recycler_view_day;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_products;
      RecyclerView recyclerViewNewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewProducts == null) {
        break missingId;
      }

      id = R.id.recycler_view_popular;
      RecyclerView recyclerViewPopular = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopular == null) {
        break missingId;
      }

      id = R.id.recycler_view_recipe;
      RecyclerView recyclerViewRecipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecipe == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommended;
      RecyclerView recyclerViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommended == null) {
        break missingId;
      }

      id = R.id.recycler_view_sale;
      RecyclerView recyclerViewSale = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSale == null) {
        break missingId;
      }

      id = R.id.recycler_view_top;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.relative_layout_banner;
      RelativeLayout relativeLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBanner == null) {
        break missingId;
      }

      id = R.id.relative_layout_banner_mini;
      RelativeLayout relativeLayoutBannerMini = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBannerMini == null) {
        break missingId;
      }

      id = R.id.relative_layout_banner_mini_bottom;
      RelativeLayout relativeLayoutBannerMiniBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBannerMiniBottom == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_show_brands;
      TextView textViewShowBrands = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowBrands == null) {
        break missingId;
      }

      id = R.id.text_view_show_comments;
      TextView textViewShowComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowComments == null) {
        break missingId;
      }

      id = R.id.text_view_show_new;
      TextView textViewShowNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowNew == null) {
        break missingId;
      }

      id = R.id.text_view_show_popular;
      TextView textViewShowPopular = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowPopular == null) {
        break missingId;
      }

      id = R.id.text_view_show_recipe;
      TextView textViewShowRecipe = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowRecipe == null) {
        break missingId;
      }

      id = R.id.text_view_show_recomended;
      TextView textViewShowRecomended = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowRecomended == null) {
        break missingId;
      }

      id = R.id.text_view_show_sale;
      TextView textViewShowSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowSale == null) {
        break missingId;
      }

      id = R.id.text_view_show_top;
      TextView textViewShowTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowTop == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a LinearLayout, for instance
      // a view inflated from another layout whose root has a different type.
      return new FragmentHomeBinding((LinearLayout) rootView, indicator, linearLayoutBrands,
          linearLayoutComments, linearLayoutDayProducts, linearLayoutNew, linearLayoutPopular,
          linearLayoutRecipe, linearLayoutRecomended, linearLayoutSale, linearLayoutTopProducts,
          recyclerViewBanner, recyclerViewBannerMini, recyclerViewBannerMiniBottom,
          recyclerViewBrands, recyclerViewComments, recyclerViewDay, recyclerViewNewProducts,
          recyclerViewPopular, recyclerViewRecipe, recyclerViewRecommended, recyclerViewSale,
          recyclerViewTop, relativeLayoutBanner, relativeLayoutBannerMini,
          relativeLayoutBannerMiniBottom, swipeRefreshLayout, textViewShowBrands,
          textViewShowComments, textViewShowNew, textViewShowPopular, textViewShowRecipe,
          textViewShowRecomended, textViewShowSale, textViewShowTop);
    }
    // Turns the numeric id into its full resource name in Android's package:type/entry form, e.g.
    // uz.orzon:id/recycler_view_day for the case above, so the message names the view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a binding whose fields are all
    // non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
