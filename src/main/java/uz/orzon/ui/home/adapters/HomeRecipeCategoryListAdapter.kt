/*
 * Shows recipe categories as a horizontally scrolling list, where each cell has a name and a
 * picture loaded with Glide. The adapter installs its own horizontal LinearLayoutManager on the
 * given RecyclerView when it is built. It creates one RecipeCategoryViewHolder per cell, and bind
 * fills that holder from a single RecipeCategory.
 */
package uz.orzon.ui.home.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import uz.orzon.R
import uz.orzon.models.recipe.RecipeCategory
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class HomeRecipeCategoryListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<RecipeCategory, HomeRecipeCategoryListAdapter.RecipeCategoryViewHolder>(recyclerView) {

    /**
     * This runs once per adapter and replaces any layout manager the RecyclerView already had.
     */
    init {
        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
    }

    /**
     * viewType is ignored, so every cell uses the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeCategoryViewHolder {
        return RecipeCategoryViewHolder(parent)
    }

    class RecipeCategoryViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<RecipeCategory>(parent, R.layout.item_home_recipe_category) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)

        val textView: TextView = itemView.findViewById(R.id.text_view)

        override fun bind(elem: RecipeCategory) {
            textView.text = elem.name

            // Transform order matters here: the picture is center-cropped to fill the view first,
            // and then the corners of the cropped result are rounded.
            Glide.with(itemView.context)
                .load(elem.picture)
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10.dp)))
                .into(imageView)
        }

    }

}
