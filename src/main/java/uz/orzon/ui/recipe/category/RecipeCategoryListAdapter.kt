/*
 * Adapter that lays recipe categories out as a two-column grid, each cell showing the category
 * name and its picture. The grid manager is set on the given RecyclerView when the adapter is
 * built, and each holder fixes its image height once at creation, so binding only fills the text
 * and the image.
 */
package uz.orzon.ui.recipe.category

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import uz.orzon.R
import uz.orzon.extensions.widthProcent
import uz.orzon.models.recipe.RecipeCategory
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class RecipeCategoryListAdapter(recyclerView: RecyclerView) : BaseRecyclerViewAdapter<RecipeCategory, RecipeCategoryListAdapter.RecipeCategoryViewHolder>(recyclerView) {
    init {
        // Two spans, so items fill two per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeCategoryViewHolder {
        return RecipeCategoryViewHolder(parent)
    }

    class RecipeCategoryViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<RecipeCategory>(parent, R.layout.item_recipe_category) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val textView: TextView = itemView.findViewById(R.id.text_view)

        init {
            val layoutParams = imageView.layoutParams
            // The height comes from 0.35.widthProcent and is set once per holder, since it
            // does not depend on the bound item.
            layoutParams.height = 0.35.widthProcent
            imageView.layoutParams = layoutParams
        }

        override fun bind(elem: RecipeCategory) {
            textView.text = elem.name
            // The picture is center-cropped first and then given rounded corners of radius 10.dp,
            // so the rounding applies to the cropped shape that fills the view; Glide's into
            // replaces any earlier request on the same image view.
            Glide.with(itemView.context)
                .load(elem.picture)
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10.dp)))
                .into(imageView)
        }
    }


}
