/*
 * Moxy presenter for the product detail screen. It calls the REST services and reports the
 * loading, error and success stage of each request to ProductView through viewState. Results are
 * kept in its own fields: product and commentList for display, and cartProduct for the matching
 * cart entry. getProduct chains into the comment request once the product arrives, because
 * comments are fetched by the product's reviewsId. productId must be assigned before the cart and
 * removal methods run, and product must be loaded before addToCart.
 */
package uz.orzon.ui.product.detail

import moxy.InjectViewState
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.bigDecimal
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.product.Product
import uz.orzon.models.product.ProductComment
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.CommentRestService
import uz.orzon.rest.services.ProductRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class ProductPresenter : BasePresenter<ProductView>() {

    /**
     * Starts empty, so it holds no entries until a comment fetch succeeds.
     */
    var commentList: List<ProductComment> = listOf()

    /**
     * lateinit: getProductCommentList and addToCart throw UninitializedPropertyAccessException if
     * they read it before getProduct succeeds.
     */
    lateinit var product: Product
    /**
     * getProduct's parameter does not assign this field, so it has to be set separately before
     * loadCartProduct or either remove method is called.
     */
    lateinit var productId: String
    /**
     * Null when the cart has no entry for productId or when the cart response carries no product
     * list.
     */
    var cartProduct: CartProduct? = null

    fun getProduct(productId: String) {
        ProductRestService.getProduct(
            productId,
            object : BaseCallback<Product.DetailResponse>() {
                override fun onLoading() {
                    viewState.onLoadingProduct()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorProduct()
                }

                override fun onSuccess(elem: Product.DetailResponse) {
                    // data is asserted non-null, so a response without it throws here before
                    // onSuccessProduct is sent.
                    product = elem.data!!
                    viewState.onSuccessProduct()

                    // Comments are requested only after product is set, because the request needs
                    // its reviewsId.
                    getProductCommentList()
                }
            }
        )
    }

    fun loadCartProduct() {
        CartRestService.getCartProductList(
            object : BaseCallback<CartProduct.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingCart()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorCart(throwable)
                }

                override fun onSuccess(elem: CartProduct.ListResponse) {
                    cartProduct = elem.products?.find { it.productId == productId }
                    viewState.onSuccessCart()
                }
            }
        )
    }

    fun getProductCommentList() {
        // A null reviewsId is sent as an empty string; the request is not skipped.
        CommentRestService.getProductCommentList(product.reviewsId.orEmpty(),
            object : BaseCallback<ProductComment.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingCommentList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorCommentList()
                }

                override fun onSuccess(elem: ProductComment.ListResponse) {
                    // A response with null data is stored as an empty list, so commentList is
                    // never null.
                    val data = elem.data ?: listOf()
                    commentList = data
                    viewState.onSuccessCommentList()
                }
            })


    }

    fun addToCart(count: Double) {
        CartRestService.addToCart(
            product.id,
            count.bigDecimal,
            object : BaseCallback<CartAddResponse>() {
                override fun onLoading() {
                    viewState.onAddToCartLoading()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onAddToCartError(throwable)
                }

                override fun onSuccess(elem: CartAddResponse) {
                    viewState.onAddToCartSuccess()
                }
            }
        )
    }

    fun removeCartProduct() {
        // The entry is looked up in the ProductDatabase cart list, not in cartProduct. If no entry
        // matches productId, nothing is sent and the view receives no callback.
        ProductDatabase.cartProductList.firstOrNull { it.productId == productId }?.let {
            CartRestService.removeFromCart(
                it.id,
                object : BaseCallback<CartAddResponse>() {
                    override fun onLoading() {
                        viewState.onLoadingRemoveProduct()
                    }

                    override fun onError(throwable: Throwable) {
                        viewState.onErrorRemoveProduct()
                    }

                    override fun onSuccess(elem: CartAddResponse) {
                        viewState.onSuccessRemoveProduct()
                    }
                }
            )
        }
    }

    fun removeQuantityCartProduct(quantity: Double) {
        ProductDatabase.cartProductList.firstOrNull { it.productId == productId }?.let {
            // Unlike removeCartProduct, this passes the entry's productId rather than its id.
            CartRestService.removeQuantityFromCart(
                it.productId,
                quantity,
                object : BaseCallback<CartAddResponse>() {
                    override fun onLoading() {
                        viewState.onLoadingRemoveCountProduct()
                    }

                    override fun onError(throwable: Throwable) {
                        viewState.onErrorRemoveCountProduct()
                    }

                    override fun onSuccess(elem: CartAddResponse) {
                        viewState.onSuccessRemoveCountProduct()
                    }
                }
            )
        }
    }

}
