/*
 * Binds FavouriteProduct rows that show a product's name and photo, with one button to remove the
 * item from favourites and one to add it to the cart. Button taps go to onFavouriteActionListener,
 * while row taps go through the base adapter's onItemClickListener. The activity sets both
 * listeners and supplies the list data through onSuccess.
 */
package uz.orzon.ui.favourite

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import uz.orzon.R
import uz.orzon.models.product.FavouriteProduct
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class FavouriteProductListAdapter(
    recyclerView: RecyclerView
) : BaseRecyclerViewAdapter<FavouriteProduct, FavouriteProductListAdapter.FavouriteProductViewHolder>(recyclerView) {

    /**
     * Nullable: until the activity sets it, taps on either button do nothing.
     */
    var onFavouriteActionListener : OnFavouriteActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteProductViewHolder {
        return FavouriteProductViewHolder(parent)
    }

    /**
     * It is inner so the click lambdas read the adapter's listener at tap time, not a copy taken
     * at bind time.
     */
    inner class FavouriteProductViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<FavouriteProduct>(parent, R.layout.item_favourite_product) {

        val cartImageView: ImageView = itemView.findViewById(R.id.image_view_cart)
        val favouriteImageView: ImageView = itemView.findViewById(R.id.image_view_favourite)
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val nameTextView: TextView = itemView.findViewById(R.id.text_view_name)


        override fun bind(elem: FavouriteProduct) {
            nameTextView.text = elem.product.normalName
            // Glide loads resizePhoto asynchronously, and targeting the same ImageView replaces
            // any earlier request for it when the row is reused.
            Glide.with(itemView.context)
                .load(elem.product.resizePhoto)
                .into(imageView)

            // The listeners are set again on every bind, so a recycled row acts on the item it now
            // shows rather than the one bound before.
            favouriteImageView.setOnClickListener {
                onFavouriteActionListener?.onRemoveFromFavourite(elem)
            }
            cartImageView.setOnClickListener {
                onFavouriteActionListener?.onAddToCart(elem)
            }
        }
    }

    /**
     * Implemented by the activity, which turns removals into a local update and cart taps into
     * presenter requests.
     */
    interface OnFavouriteActionListener {
        fun onAddToCart(favouriteProduct: FavouriteProduct)
        fun onRemoveFromFavourite(favouriteProduct: FavouriteProduct)
    }
}
