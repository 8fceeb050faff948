/*
 * Shows one recipe: it reads the category and recipe id from the launching intent and passes them
 * to a RecipePresenter, then asks the presenter to load the recipe once the views are found. Moxy
 * sends loading, error and success callbacks back through RecipeView; only success fills the
 * title, ingredients and method texts, loads the picture and may reveal the buy row. Two custom
 * tabs switch between the ingredients text and the method text. The toolbar cart badge is
 * refreshed from ProductDatabase on each resume. The loaded recipe is kept on the presenter, and
 * the buy click passes it on.
 */
package uz.orzon.ui.recipe.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.widthProcent
import uz.orzon.extensions.openCartListActivity
import uz.orzon.extensions.openRecipeProductsActivity
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.ui.base.OrzonBaseActivity

class RecipeActivity : OrzonBaseActivity(), RecipeView {

    companion object {
        /**
         * Intent extra keys: the category is read as a Serializable and the recipe id as a String.
         */
        val KEY_CATEGORY = "category"
        val KEY_RECIPE = "recipe"
    }

    @InjectPresenter
    lateinit var presenter: RecipePresenter

    lateinit var imageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var tabLayout: TabLayout
    lateinit var ingredientsTextView: TextView
    lateinit var methodTextView: TextView

    lateinit var buyLinearLayout: LinearLayout

    /**
     * Called through the presenter binder when Moxy needs a presenter; it copies the intent extras
     * onto the presenter so that getRecipe has them.
     */
    @ProvidePresenter
    fun providerPresenter(): RecipePresenter {
        val presenter = RecipePresenter()
        presenter.category = getCategory()
        presenter.recipeId = getRecipeId()
        return presenter
    }

    override fun getLayoutResourcesId(): Int = R.layout.activity_recipe

    override fun setupToolbar() {
        toolbarCartImageView.visibility = View.VISIBLE
        toolbarLogoImageView.visibility = View.VISIBLE
    }

    override fun setupViews() {
        imageView = findViewById(R.id.image_view)
        titleTextView = findViewById(R.id.text_view_title)
        tabLayout = findViewById(R.id.tablayout)
        ingredientsTextView = findViewById(R.id.text_view_ingredients)
        methodTextView = findViewById(R.id.text_view_method)
        buyLinearLayout = findViewById(R.id.linear_layout_buy)

        // The image height is set from widthProcent before Glide loads, so the header size does
        // not depend on the picture.
        val layoutParams = imageView.layoutParams
        layoutParams.height = 0.5555555555555556.widthProcent
        imageView.layoutParams = layoutParams
        setupTabLayout()
        buyLinearLayout.setOnClickListener(this)
        // Loading starts last because onSuccessRecipe writes into the views looked up above.
        presenter.getRecipe()
    }

    override fun onClick(v: View) {
        if (v === toolbarCartImageView) {
            openCartListActivity()
        }
        if (v === buyLinearLayout) {
            // presenter.recipe is lateinit, so this click needs a recipe that a successful load
            // has already stored.
            openRecipeProductsActivity(presenter.recipe)
        }
    }

    /**
     * A missing or wrongly typed extra makes this cast throw.
     */
    fun getCategory(): RecipeCategory = intent.getSerializableExtra(KEY_CATEGORY) as RecipeCategory

    /**
     * A missing id becomes an empty string, not null.
     */
    fun getRecipeId(): String = intent.getStringExtra(KEY_RECIPE) ?: ""

    override fun onResume() {
        super.onResume()
        // The count is read again on every resume, so the badge matches the cart after the user
        // returns from another screen.
        updateCart()
    }

    fun updateCart() {
        val size = ProductDatabase.cartProductList.size
        if (size == 0) {
            // INVISIBLE, unlike GONE, keeps the badge's space in the toolbar.
            toolbarCartCountTextView.visibility = View.INVISIBLE
        } else {
            toolbarCartCountTextView.text = size.toString()
            toolbarCartCountTextView.visibility = View.VISIBLE
        }
    }

    fun setupTabLayout() {
        // The order matters: the listener below maps position 0 to the ingredients text and
        // position 1 to the method text.
        generateTabItem(R.string.ingredients)
        generateTabItem(R.string.method_of_preparation)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Only one text shows at a time. Selecting position 1 shows the method text and
                // sets the ingredients to GONE, which also removes them from the layout.
                ingredientsTextView.visibility = if (position == 0) View.VISIBLE else View.GONE
                methodTextView.visibility = if (position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    fun generateTabItem(@StringRes title: Int) {
        val tab = tabLayout.newTab()

        val view = LayoutInflater.from(this).inflate(R.layout.product_tab_item, null, false)
        view.findViewById<TextView>(R.id.text_view).setText(title)

        tab.customView = view
        tabLayout.addTab(tab)
    }

    override fun onLoadingRecipe() {

    }

    override fun onErrorRecipe(throwable: Throwable) {

    }

    override fun onSuccessRecipe() {
        val recipe = presenter.recipe
        titleTextView.text = recipe.name
        // Items are separated by a blank line, so ["flour", "eggs"] gives "flour\n\neggs"; a null
        // list sets null text.
        ingredientsTextView.text = recipe.ingrredients?.joinToString("\n\n")
        methodTextView.text = recipe.text

        Glide.with(this).load(recipe.picture).into(imageView)

        // The buy row is shown only when goods holds at least one product, and nothing here hides
        // it again.
        if (recipe.goods?.products.isNullOrEmpty().not())
            buyLinearLayout.visibility = View.VISIBLE
    }


}
