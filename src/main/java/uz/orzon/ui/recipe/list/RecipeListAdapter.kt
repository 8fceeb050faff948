/*
 * Binds recipes into a two-column grid; each cell shows the recipe name and a center-cropped,
 * rounded preview image loaded by Glide. The constructor installs the grid layout manager on the
 * RecyclerView it is given. Each holder fixes its image height once when it is created, so later
 * binds only set the text and start an image load.
 */
package uz.orzon.ui.recipe.list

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
import uz.orzon.models.recipe.Recipe
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.BaseRecyclerViewAdapter
import uz.simple.base.ui.recyclerview.BaseRecyclerViewHolder

class RecipeListAdapter(recyclerView: RecyclerView) :
    BaseRecyclerViewAdapter<Recipe, RecipeListAdapter.RecipeViewHolder>(recyclerView) {

    init {
        // Set on the passed RecyclerView, replacing any layout manager it already had.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    }


    class RecipeViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Recipe>(parent, R.layout.item_recipe_category) {

        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val textView: TextView = itemView.findViewById(R.id.text_view)

        init {
            val layoutParams = imageView.layoutParams
            // Height is computed from 0.35.widthProcent once per holder, before any bind.
            layoutParams.height = 0.35.widthProcent
            imageView.layoutParams = layoutParams
        }


        override fun bind(elem: Recipe) {
            textView.text = elem.name

            // Transforms run in order: the crop fills the view first, then a 10.dp corner radius
            // rounds the cropped image, so the visible corners are rounded.
            Glide.with(itemView.context)
                .load(elem.previewPicture)
                .apply(
                    RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(10.dp))
                )
                .into(imageView)

        }

    }


    /**
     * Every row uses the same holder type, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        return RecipeViewHolder(parent)
    }


}
