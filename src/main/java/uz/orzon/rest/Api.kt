/*
 * Declares the shop backend's REST endpoints as a Retrofit service, covering catalog and search,
 * recipes, banners, brands, news, cart and gifts, orders, profile, sign-up and login, and reviews.
 * Retrofit builds the implementation from these annotations and resolves each relative path
 * against the base URL of the Retrofit instance. Every method returns a Call, and no request is
 * sent until the caller executes or enqueues it. Kotlin default arguments fill in paging and
 * sorting, and Retrofit drops query values that are left null from the URL.
 */
package uz.orzon.rest

import java.math.BigDecimal

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import uz.orzon.extensions.bigDecimal
import uz.orzon.models.AppComment
import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse
import uz.orzon.models.banner.Banner
import uz.orzon.models.brand.Brand
import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.cart.PromocodeCheckResponse
import uz.orzon.models.filter.FilterResponse
import uz.orzon.models.gift.GiftProductListResponse
import uz.orzon.models.news.News
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderAddRequest
import uz.orzon.models.order.OrderAddResponse
import uz.orzon.models.order.OrderRepeatResponse
import uz.orzon.models.product.BarcodeResponse
import uz.orzon.models.product.Category
import uz.orzon.models.product.Product
import uz.orzon.models.product.ProductComment
import uz.orzon.models.profile.Profile
import uz.orzon.models.recipe.Recipe
import uz.orzon.models.recipe.RecipeCategory

interface Api {
    /**
     * mark has no default and must be given; passing only it sends
     * catalog/main/?page=1&size=20&mark=x&sort=asc&sortBy=sort.
     */
    @GET("catalog/main/")
    fun getMainProductList(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20,
        @Query("mark") productType: String,
        @Query("sort") sort: String = "asc",
        @Query("sortBy") sortBy: String = "sort"
    ): Call<Product.ListResponse>

    /**
     * Recipe data is reached in three steps: this category list, then the recipes of one category,
     * then one recipe addressed by both ids.
     */
    @GET("recepts/")
    fun getRecipeCategoryList(): Call<RecipeCategory.ListModel>

    @GET("recepts/{category_id}/")
    fun getRecipeList(
        @Path("category_id") categoryId: String
    ): Call<Recipe.ListModel>

    /**
     * Retrofit URL-encodes both path values, so a slash inside an id is escaped instead of adding
     * a path segment.
     */
    @GET("recepts/{category_id}/{recipe_id}/")
    fun getRecipe(
        @Path("category_id") categoryId: String,
        @Path("recipe_id") recipeId: String
    ): Call<Recipe.DetailModel>

    /**
     * Leaving bannerType null drops the type parameter rather than sending it empty.
     */
    @GET("banners/main/")
    fun getBannerList(@Query("type") bannerType: String? = null): Call<Banner.ListResponse>

    @GET("gerPopularSections/")
    fun getPopularCategoryList(
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20
    ): Call<Category.ListModel>

    @GET("catalog/tree/")
    fun getCategoryList(): Call<Category.ListModel>

    /**
     * The fixed page=1 stays in the URL and size is appended, giving brands/?page=1&size=20 by
     * default.
     */
    @GET("brands/?page=1")
    fun getBrandList(
        @Query("size") size: Int = 20
    ): Call<Brand.ListModel>

    @GET("brands/{brand_id}/")
    fun getBrandProductList(
        @Path("brand_id") brandId: Int,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20,
        @Query("sort") sort: String = "desc"
    ): Call<Product.ListResponse>

    /**
     * Only the filters that are given are sent, so categoryId "12" with minPrice 100 becomes
     * catalog/12/?page=1&size=20&price_min=100.
     */
    @GET("catalog/{category_id}/")
    fun getCategoryProductList(
        @Path("category_id") categoryId: String,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20,
        @Query("sort") sort: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("price_min") minPrice: Long? = null,
        @Query("price_max") maxPrice: Long? = null,
        @Query("brand") brandId: Int? = null,
        @Query("hit") hit: Int? = null
    ): Call<Product.ListResponse>

    @GET("catalog/detail/")
    fun getProduct(
        @Query("element") productId: String
    ): Call<Product.DetailResponse>

    @GET("catalog/similar/products/")
    fun getRelatedProductList(
        @Query("id") productId: String,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 20,
        @Query("sort") sort: String? = null,
        @Query("sortBy") sortBy: String? = null
    ): Call<Product.ListResponse>

    @GET("catalog/recommended/products/")
    fun getRecommendedProductList(
        @Query("id") productId: String,
        @Query("category") categoryId: String
    ): Call<Product.ListResponse>

    @GET("catalog/filter/")
    fun getFilterElements(
        @Query("category") categoryId: String
    ): Call<FilterResponse>

    @GET("additional/search/")
    fun searchProductList(
        @Query("query") searchText: String,
        @Query("page") page: Int = 1
    ): Call<Product.ListResponse>

    @GET("catalog/barcode/")
    fun getProductByBarcode(
        @Query("code") barcode: String
    ): Call<BarcodeResponse.DataResponse>

    /**
     * Reads up to 200 site reviews in one fixed request that takes no paging arguments.
     */
    @GET("additional/reviews/?page=1&size=200")
    fun getCommentList(): Call<AppComment.ListResponse>

    @GET("profile/orders/")
    fun getCurrentOrderList(): Call<Order.ListResponse>

    /**
     * The delivery and payment method endpoints return a bare JSON array, which is read straight
     * into a list.
     */
    @GET("order/get/delivery/")
    fun getDeliveryMethodList(): Call<List<DeliveryMethod>>

    @GET("profile/history/")
    fun getOrderList(): Call<Order.ListResponse>

    @GET("order/get/")
    fun getOrderDetail(@Query("id") orderId: Int): Call<Order>

    @GET("order/get/payments/")
    fun getPaymentmethodList(): Call<List<PaymentMethod>>

    @GET("news/{news_id}/")
    fun getNewsDetail(@Path("news_id") newsId: String): Call<News.DetailResponse>

    /**
     * Sorting and page size are fixed in the path, and only the page number varies.
     */
    @GET("news/?sort=desc&sortBy=date_active&size=20")
    fun getNewsList(@Query("page") page: Int = 1): Call<News.ListResponse>

    @GET("profile/get/")
    fun getProfile(): Call<Profile>

    /**
     * Name and phone go in a form-encoded body, not as query parameters.
     */
    @FormUrlEncoded
    @POST("signup/")
    fun registration(@Field("name") name: String, @Field("phone") phone: String): Call<RegistrationResponse>

    @GET("order/retry/")
    fun copyOrderProductsToCart(@Query("id") orderId: Int): Call<OrderRepeatResponse>

    /**
     * Product id and quantity travel in the query string; quantity defaults to one, built with the
     * bigDecimal extension.
     */
    @POST("basket/add/")
    fun addToCart(@Query("productId") productId: String, @Query("quantity") quantity: BigDecimal = 1.0.bigDecimal) :Call<CartAddResponse>

    @POST("basket/remove/")
    fun removeFromCart(@Query("id") productId: String) :Call<CartAddResponse>

    /**
     * Takes the amount as a Double, unlike the BigDecimal that addToCart uses.
     */
    @POST("basket/quantity/")
    fun removeQuantityFromCart(@Query("id") productId: String, @Query("qty") quantity: Double = 1.0) :Call<CartAddResponse>

    @POST("basket/")
    fun getCartProductList(): Call<CartProduct.ListResponse>

    @POST("sale/coupon/check/")
    fun getPromocodeCheckResponse(@Query("cupon") promocode: String = "TEST_COUPON_REST") : Call<PromocodeCheckResponse>

    /**
     * Each map entry becomes one multipart part named by its key, and the reply comes back as an
     * unparsed ResponseBody.
     */
    @Multipart
    @POST("profile/update/")
    fun editProfile(@PartMap params: Map<String, @JvmSuppressWildcards String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST("forgotten/")
    fun restorePassword(@Field("phone") phone: String) : Call<LoginResponse>

    /**
     * The caller passes the Authorization value on each call; the device id and the os code, which
     * defaults to 1, are sent as multipart parts.
     */
    @Multipart
    @POST("auth/signin/")
    fun login(@Header("Authorization") authorization: String, @Part("device") deviceId: String, @Part("os") os: Int = 1): Call<LoginResponse>

    /**
     * When file is null Retrofit omits that part, so a text-only review is posted;
     * getProductCommentList takes the same review id string.
     */
    @Multipart
    @POST("product/reviews/add/")
    fun addCommentToProduct(
        @Part("review_id") productReviewId: String, @Part("rating") rating: Int, @Part("virtues") virtues: String, @Part("limitations") limitations: String, @Part("comment") comment: String, @Part file: MultipartBody.Part? = null
    ): Call<ResponseBody>


    @GET("product/reviews/{review_id}/")
    fun getProductCommentList(@Path("review_id") productReviewId: String): Call<ProductComment.ListResponse>

    @POST("basket/gift/")
    fun getGiftProductList(): Call<GiftProductListResponse>

    /**
     * All chosen gift ids go in one ids query value, so the caller must first join them into a
     * single string.
     */
    @POST("basket/addgift/")
    fun addGifts(@Query("ids") ids: String): Call<GiftProductListResponse>

    /**
     * The client's converter serializes the OrderAddRequest object as the whole request body.
     */
    @POST("order/add/")
    fun addOrder(@Body orderAddRequest: OrderAddRequest): Call<OrderAddResponse>

    @Multipart
    @POST("auth/firebase/")
    fun sendFirebaseToken(@Part("firebase_token") firebaseToken: String): Call<ResponseBody>

    /**
     * As with product reviews, a null file sends the review without an attachment.
     */
    @Multipart
    @POST("additional/reviews/add/")
    fun addCommentToSite(
        @Part("rating") rating: Int, @Part("name") name: String, @Part("text") text: String, @Part("phone") phone: String, @Part file: MultipartBody.Part? = null
    ): Call<ResponseBody>
}
