/*
 * Extension functions on Activity that open the app's screens. Most of them build an explicit
 * Intent for one target activity, put their arguments into a Bundle under key constants that the
 * target declares, attach it as extras and start the activity. The openSupportCall and openBrowser
 * functions instead send an implicit ACTION_VIEW intent. The functions that take a requestCode use
 * startActivityForResult, so the caller has to match that code in its own onActivityResult. The
 * functions that set CLEAR_TASK, CLEAR_TOP and NEW_TASK replace the whole back stack. The
 * functions share no state, and each call stands on its own.
 */
package uz.orzon.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import uz.orzon.models.brand.Brand
import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.models.order.OrderAddingModel
import uz.orzon.models.product.Category
import uz.orzon.models.recipe.Recipe
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.services.ProductRestService
import uz.orzon.ui.about.AboutActivity
import uz.orzon.ui.auth.login.LoginActivity
import uz.orzon.ui.auth.registration.RegistrationActivity
import uz.orzon.ui.auth.sms.SmsActivity
import uz.orzon.ui.brand.BrandListActivity
import uz.orzon.ui.buy.BuyActivity
import uz.orzon.ui.buy.bonus.BuyBonusActivity
import uz.orzon.ui.buy.choose_location.ChooseLocationActivity
import uz.orzon.ui.buy.confirm.BuyConfirmActivity
import uz.orzon.ui.cart.activity.CartListActivity
import uz.orzon.ui.category.CategoryListActivity
import uz.orzon.ui.category.sub_category.SubCategoryListActivity
import uz.orzon.ui.comment.product.add.CommentProductAddActivity
import uz.orzon.ui.comment.product.list.CommentProductListActivity
import uz.orzon.ui.comment.site.add.CommentSiteAddActivity
import uz.orzon.ui.comment.site.list.CommentSiteListActivity
import uz.orzon.ui.favourite.FavouriteListActivity
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.news.detail.NewsDetailActivity
import uz.orzon.ui.news.list.NewsListActivity
import uz.orzon.ui.order.current.CurrentOrderListActivity
import uz.orzon.ui.order.detail.OrderDetailActivity
import uz.orzon.ui.order.list.OrderListActivity
import uz.orzon.ui.payment.PaymentWebActivity
import uz.orzon.ui.product.detail.ProductActivity
import uz.orzon.ui.product.filter.FilterActivity
import uz.orzon.ui.product.list.ProductListActivity
import uz.orzon.ui.product.search.SearchListActivity
import uz.orzon.ui.profile.bonus.ProfileBonusActivity
import uz.orzon.ui.profile.edit.ProfileEditActivity
import uz.orzon.ui.recipe.category.RecipeCategoryListActivity
import uz.orzon.ui.recipe.detail.RecipeActivity
import uz.orzon.ui.recipe.list.RecipeListActivity
import uz.orzon.ui.recipe.recipe_products.RecipeProductListActivity
import uz.orzon.ui.splash.SplashActivity
import uz.orzon.ui.web.WebActivity
import uz.orzon.ui.welcome.WelcomeActivity

/**
 * The id is stored with putSerializable, which works because String is Serializable.
 * ProductActivity reads it back from its extras under BUNDLE_KEY_PRODUCT_ID.
 */
fun Activity.openProductActivity(productId: String) {
    val bundle = Bundle()
    bundle.putSerializable(ProductActivity.BUNDLE_KEY_PRODUCT_ID, productId)
    val intent = Intent(this, ProductActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openNewsDetailActivity(newsId: String) {
    val bundle = Bundle()
    bundle.putString(NewsDetailActivity.BUNDLE_KEY_NEWS_ID, newsId)
    val intent = Intent(this, NewsDetailActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * When the default null is used, the key is still written but holds null, so LoginActivity reads
 * it back as no phone number.
 */
fun Activity.openLoginActivity(phoneNumber: String? = null) {
    val bundle = Bundle()
    bundle.putSerializable(LoginActivity.BUNDLE_KEY_PHONE_NUMBER, phoneNumber)
    val intent = Intent(this, LoginActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The payment page gets the start URL and the two URLs that mark success and failure. Its reply
 * reaches the caller's onActivityResult under requestCode.
 */
fun Activity.openPaymentWebActivity(
        requestCode: Int, url: String, successUrl: String, errorUrl: String
) {
    val bundle = Bundle()
    bundle.putString(PaymentWebActivity.BUNDLE_KEY_URL, url)
    bundle.putString(PaymentWebActivity.BUNDLE_KEY_URL_SUCCESS, successUrl)
    bundle.putString(PaymentWebActivity.BUNDLE_KEY_URL_ERROR, errorUrl)
    val intent = Intent(this, PaymentWebActivity::class.java)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}

/**
 * The bundle stays empty, so the caller supplies only the request code for matching the reply.
 */
fun Activity.openChooseLocationActivity(requestCode: Int) {
    val bundle = Bundle()
    val intent = Intent(this, ChooseLocationActivity::class.java)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}

fun Activity.openSubCategoryListActivity(category: Category) {
    val bundle = Bundle()
    bundle.putSerializable(SubCategoryListActivity.KEY_CATEGORY, category)
    val intent = Intent(this, SubCategoryListActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * Every argument is optional, and each key is written even when its value is null. For example,
 * openProductListActivity(brand = b) stores b under KEY_BRAND and null under the other six keys.
 * The list is converted to an array before it is stored, because putSerializable needs a
 * Serializable value and a Kotlin List type does not promise one. An Array<Category> is
 * Serializable when Category is.
 */
fun Activity.openProductListActivity(
        category: Category? = null,
        categoryList: List<Category>? = null,
        brand: Brand? = null,
        relatedProductId: String? = null,
        productType: ProductRestService.ProductType? = null,
        recommendedCategoryId: String? = null,
        recommendedProductId: String? = null
) {
    val bundle = Bundle()
    bundle.putSerializable(ProductListActivity.KEY_CATEGORY, category)
    bundle.putSerializable(ProductListActivity.KEY_CATEGORY_LIST, categoryList?.toTypedArray())
    bundle.putSerializable(ProductListActivity.KEY_BRAND, brand)
    bundle.putSerializable(ProductListActivity.KEY_PRODUCT_TYPE, productType)
    bundle.putString(ProductListActivity.KEY_RELATED_PRODUCT_ID, relatedProductId)
    bundle.putString(ProductListActivity.KEY_RECOMMENDED_CATEGORY_ID, recommendedCategoryId)
    bundle.putString(ProductListActivity.KEY_RECOMMENDED_PRODUCT_ID, recommendedProductId)
    val intent = Intent(this, ProductListActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openRecipeListActivity(category: RecipeCategory) {
    val bundle = Bundle()
    bundle.putSerializable(RecipeListActivity.KEY_CATEGORY, category)
    val intent = Intent(this, RecipeListActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The recipe id is stored under KEY_RECIPE, next to the category it belongs to.
 */
fun Activity.openRecipeActivity(category: RecipeCategory, recipeId: String) {
    val bundle = Bundle()
    bundle.putSerializable(RecipeActivity.KEY_CATEGORY, category)
    bundle.putSerializable(RecipeActivity.KEY_RECIPE, recipeId)
    val intent = Intent(this, RecipeActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openBuyActivity(coupon: String? = null) {
    val bundle = Bundle()
    bundle.putSerializable(BuyActivity.BUNDLE_KEY_COUPON, coupon)
    val intent = Intent(this, BuyActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The id is stored as a primitive Int, so OrderDetailActivity must read it with getInt. Reading a
 * missing key that way gives 0.
 */
fun Activity.openOrderDetailActivity(orderId: Int) {
    val bundle = Bundle()
    bundle.putInt(OrderDetailActivity.BUNDLE_KEY_ORDER_ID, orderId)
    val intent = Intent(this, OrderDetailActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than placing the
 * call, so no CALL_PHONE permission is involved. If no app handles the intent, startActivity
 * throws ActivityNotFoundException.
 */
fun Activity.openSupportCall(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("tel:$phoneNumber")
    startActivity(intent)
}

/**
 * Uri.parse does not check the string. A URL whose scheme no installed app handles makes
 * startActivity throw ActivityNotFoundException.
 */
fun Activity.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Activity.openWebActivity(url: String) {
    val bundle = Bundle()
    bundle.putString(WebActivity.BUNDLE_KEY_URL, url)
    val intent = Intent(this, WebActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openCommentProductAddActivity(productReviewId: String) {
    val bundle = Bundle()
    bundle.putSerializable(
            CommentProductAddActivity.BUNDLE_KEY_PRODUCT_REVIEW_ID,
            productReviewId
    )
    val intent = Intent(this, CommentProductAddActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openRecipeProductsActivity(recipe: Recipe) {
    val bundle = Bundle()
    bundle.putSerializable(RecipeProductListActivity.BUNDLE_KEY_RECIPE, recipe)
    val intent = Intent(this, RecipeProductListActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openSmsActivity(phoneNumber: String) {
    val bundle = Bundle()
    bundle.putString(SmsActivity.BUNDLE_KEY_PHONE_NUMBER, phoneNumber)
    val intent = Intent(this, SmsActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Activity.openCommentProductListActivity(productReviewsId: String) {
    val bundle = Bundle()
    bundle.putString(CommentProductListActivity.BUNDLE_KEY_PRODUCT_REVIEWS_ID, productReviewsId)
    val intent = Intent(this, CommentProductListActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * requestCode comes after the parameters that have defaults and has no default itself, so a caller
 * that skips any of them must pass it by name. For example, openFilterActivity("7", maxPrice =
 * 50000, requestCode = 3) stores -1 for minPrice, 50000 for maxPrice and -1 for brandId.
 */
fun Activity.openFilterActivity(
        categoryId: String,
        minPrice: Long? = null,
        maxPrice: Long? = null,
        brandId: Int? = null,
        requestCode: Int
) {
    val bundle = Bundle()
    bundle.putString(FilterActivity.BUNDLE_KEY_CATEGORY_ID, categoryId)
    // -1 marks a filter value that is not set
    bundle.putLong(FilterActivity.KEY_MIN_PRICE, minPrice ?: -1)
    bundle.putLong(FilterActivity.KEY_MAX_PRICE, maxPrice ?: -1)
    bundle.putInt(FilterActivity.KEY_BRAND_ID, brandId ?: -1)
    val intent = Intent(this, FilterActivity::class.java)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}

fun Activity.openBuyBonusActivity(
        name: String,
        phone: String,
        address: String,
        comment: String,
        paymentMethod: PaymentMethod,
        deliveryMethod: DeliveryMethod,
        coupon: String? = null
) {
    val bundle = Bundle()
    val intent = Intent(this, BuyBonusActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The whole order model travels as one Serializable extra. Extras pass through a binder
 * transaction, and a very large object can fail there with TransactionTooLargeException.
 */
fun Activity.openBuyConfirmActivity(orderAddingModel: OrderAddingModel) {
    val bundle = Bundle()
    bundle.putSerializable(BuyConfirmActivity.BUNDLE_KEY_ADDING_MODEL, orderAddingModel)
    val intent = Intent(this, BuyConfirmActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The function is inline so that T can be reified and T::class.java is known at runtime. A null
 * bundle means the intent carries no extras. Inside the body, the call with an Intent resolves to
 * Activity's own startActivity member, not to this extension, so the function does not call
 * itself.
 */
inline fun <reified T : Activity> Activity.startActivity(
        bundle: Bundle? = null
) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

/**
 * requestCode follows the bundle, which has a default, so a call without a bundle names it. For
 * example, startActivityForResult<FilterActivity>(requestCode = 5).
 */
inline fun <reified T : Activity> Activity.startActivityForResult(
        bundle: Bundle? = null, requestCode: Int
) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

/**
 * NEW_TASK together with CLEAR_TASK ends the existing task and makes T the root of a fresh one, so
 * pressing Back from T leaves the app instead of returning to the caller. CLEAR_TASK takes effect
 * only when NEW_TASK is also set.
 */
inline fun <reified T : Activity> Activity.startActivityWithoutBack(
        bundle: Bundle? = null
) {
    val intent = Intent(this, T::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

/**
 * This uses the same three flags as startActivityWithoutBack, with a fixed target and no extras.
 * The splash screen becomes the only activity in the new task.
 */
fun Activity.openSplashActivity() {
    val intent = Intent(this, SplashActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Activity.openWelcomeActivity() {
    val intent = Intent(this, WelcomeActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Clearing the task here means the screens opened before the main screen, such as login or
 * welcome, cannot be reached again with Back.
 */
fun Activity.openMainActivity() {
    val intent = Intent(this, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * The plain openers from here on add their screen on top of the current stack, pass no extras and
 * need no result.
 */
fun Activity.openFavouriteListActivity() {
    startActivity(Intent(this, FavouriteListActivity::class.java))
}

fun Activity.openProfileBonusActivity() {
    startActivity(Intent(this, ProfileBonusActivity::class.java))
}

fun Activity.openNewsListActivity() {
    startActivity(Intent(this, NewsListActivity::class.java))
}

/**
 * Unlike openLoginActivity, this passes no phone number and clears the back stack, so the login
 * screen becomes the root of a new task.
 */
fun Activity.openLoginActivityWithoutBack() {
    val intent = Intent(this, LoginActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Registration also replaces the whole stack, so the screen that called it cannot be reached with
 * Back.
 */
fun Activity.openRegistrationActivity() {
    val intent = Intent(this, RegistrationActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Activity.openSearchListActivity() {
    startActivity(Intent(this, SearchListActivity::class.java))
}

fun Activity.openRecipeCategoryListActivity() {
    startActivity(Intent(this, RecipeCategoryListActivity::class.java))
}

fun Activity.openProfileEditActivity() {
    startActivity(Intent(this, ProfileEditActivity::class.java))
}

fun Activity.openOrderListActivity() {
    startActivity(Intent(this, OrderListActivity::class.java))
}

fun Activity.openCurrentOrderListActivity() {
    startActivity(Intent(this, CurrentOrderListActivity::class.java))
}

fun Activity.openAboutActivity() {
    startActivity(Intent(this, AboutActivity::class.java))
}

fun Activity.openCommentSiteAddActivity() {
    startActivity(Intent(this, CommentSiteAddActivity::class.java))
}

fun Activity.openCartListActivity() {
    startActivity(Intent(this, CartListActivity::class.java))
}

fun Activity.openCommentSiteListActivity() {
    startActivity(Intent(this, CommentSiteListActivity::class.java))
}

fun Activity.openCategoryListActivity() {
    startActivity(Intent(this, CategoryListActivity::class.java))
}

fun Activity.openBrandListActivity() {
    startActivity(Intent(this, BrandListActivity::class.java))
}
