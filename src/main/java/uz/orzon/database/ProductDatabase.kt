/*
 * Keeps the favourite and recently viewed product lists as JSON arrays in preferences, while the
 * cart list lives only in memory. The list getters build a new ArrayList on every read, so edits
 * to a returned list are not saved until the list is assigned back through its setter. Assigning
 * the cart schedules a MainActivity updateCart call on the main looper, so the cart can be
 * replaced from any thread.
 */
package uz.orzon.database

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import uz.orzon.models.cart.CartProduct
import uz.orzon.models.product.FavouriteProduct
import uz.orzon.models.product.Product
import uz.orzon.ui.main.MainActivity
import uz.simple.base.database.BaseDatabase

object ProductDatabase : BaseDatabase() {
    private const val FAVOURITE_PRODUCT_LIST = "favourite_list"
    private const val LATEST_PRODUCT_LIST = "latest_list"
    private const val CART_PRODUCT_LIST = "cart_list"

    override val databaseName get() = "database_product"

    override val version get() = 1

    var favouriteProductList: MutableList<FavouriteProduct>
        get() {
            var favList = ArrayList<FavouriteProduct>()
            try {
                val pref = preferences.getString(FAVOURITE_PRODUCT_LIST, "[]")
                val itemType = object : TypeToken<ArrayList<FavouriteProduct>>() {}.type
                favList = Gson().fromJson(pref, itemType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return favList
        }
        set(newValue) {
            preferences.edit().putString(FAVOURITE_PRODUCT_LIST, gson.toJson(newValue)).apply()
        }

    var latestProductList: MutableList<Product>
        get() {
            var latestList = ArrayList<Product>()
            try {
                val pref = preferences.getString(LATEST_PRODUCT_LIST, "[]")
                val itemType = object : TypeToken<ArrayList<Product>>() {}.type
                // Same read pattern as the favourites: "[]" by default and an empty list on
                // failure.
                latestList = Gson().fromJson(pref, itemType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return latestList
        }
        set(newValue) {
            preferences.edit().putString(LATEST_PRODUCT_LIST, gson.toJson(newValue)).apply()
        }

    /**
     * Not persisted, so every process start begins with an empty cart.
     */
    var cartProductList: List<CartProduct> = emptyList()
        set(value) {
            field = value

            // The post runs after field already holds the new list, on the main thread; when
            // MainActivity.instance is null, the safe call skips the update.
            Handler(Looper.getMainLooper()).post {
                try {
                    MainActivity.instance?.updateCart()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
}
