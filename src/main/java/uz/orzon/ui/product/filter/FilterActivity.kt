/*
 * Lets the user narrow a category's products by price range and brand, then returns the choice to
 * the caller as an activity result. setupViews finds the views and asks FilterPresenter to load
 * filter elements. The presenter reports back through onLoadingFilterElements,
 * onErrorFilterElements and onSuccessFilterElements. On success, its minPrice, maxPrice and brands
 * set the seekbar bounds and the brand row. Starting values come from the launching intent, where
 * -1 means none was given. Apply writes the chosen prices and brand id under the same keys the
 * intent is read with, then finishes.
 */
package uz.orzon.ui.product.filter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import java.io.Serializable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.models.filter.FilterElement
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.product.filter.brand.BrandListBottomDialog

class FilterActivity : OrzonBaseActivity(), FilterView, BrandListBottomDialog.OnSelectBrandListener, View.OnClickListener {

    @InjectPresenter
    lateinit var presenter: FilterPresenter

    /**
     * Starts from the intent's brand id, which is -1 when absent, and is replaced when a brand is
     * picked in the dialog. This is the value sent back on apply.
     */
    var selectedBrandId: Int? = null

    lateinit var priceRangeSeekbar: CrystalRangeSeekbar
    lateinit var minAmountTextView: TextView
    lateinit var maxAmountTextView: TextView
    lateinit var brandsLinearLayout: LinearLayout
    lateinit var brandTextView: TextView
    lateinit var applyButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var linearLayout: LinearLayout

    /**
     * Throws if the launching intent lacks category_id, so every caller must supply it.
     */
    val categoryId: String get() = intent.getStringExtra(BUNDLE_KEY_CATEGORY_ID)!!

    @ProvidePresenter
    fun providerPresenter(): FilterPresenter {
        return FilterPresenter().apply {
            categoryId = this@FilterActivity.categoryId
        }
    }

    override fun getLayoutResourcesId() = R.layout.activity_filter

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.filter)
    }

    override fun setupViews() {
        priceRangeSeekbar = findViewById(R.id.range_seekbar)
        minAmountTextView = findViewById(R.id.text_view_min_amount)
        maxAmountTextView = findViewById(R.id.text_view_max_amount)
        brandsLinearLayout = findViewById(R.id.linear_layout_brands)
        applyButton = findViewById(R.id.button_apply)
        linearLayout = findViewById(R.id.linear_layout)
        progressBar = findViewById(R.id.progress_bar)
        brandTextView = findViewById(R.id.text_view_brand)

        // These bounds hold only until onSuccessFilterElements replaces them with the presenter's
        // loaded prices.
        priceRangeSeekbar.setMinValue(0f)
        priceRangeSeekbar.setMaxValue(1000000f)
        priceRangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minAmountTextView.text = minValue.toLong().amountStyle
            maxAmountTextView.text = maxValue.toLong().amountStyle
        }
        selectedBrandId = brandId

        brandsLinearLayout.setOnClickListener(this)
        applyButton.setOnClickListener(this)
        // Loading is started last because the presenter's callbacks read the view fields assigned
        // above.
        presenter.getFilterElements()
    }

    override fun onClick(v: View) {
        when (v) {
            brandsLinearLayout -> {
                BrandListBottomDialog.newInstance(supportFragmentManager, this, presenter.brands)
            }
            applyButton -> {
                val minValue = priceRangeSeekbar.selectedMinValue.toLong()
                val maxValue = priceRangeSeekbar.selectedMaxValue.toLong()
                val data = Intent().apply {
                    putExtra(KEY_MAX_PRICE, maxValue)
                    putExtra(KEY_MIN_PRICE, minValue)
                    // The cast to Serializable selects the putExtra overload that accepts a
                    // nullable value, so a null brand id is still written.
                    putExtra(KEY_BRAND_ID, selectedBrandId as Serializable?)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onLoadingFilterElements() {
        progressBar.visibility = View.VISIBLE
        // The content stays hidden after an error too, since onErrorFilterElements changes only
        // the progress bar.
        linearLayout.visibility = View.INVISIBLE
    }

    override fun onErrorFilterElements() {
        progressBar.visibility = View.INVISIBLE
    }

    override fun onSuccessFilterElements() {
        priceRangeSeekbar.setMinValue(presenter.minPrice.toFloat())
        priceRangeSeekbar.setMaxValue(presenter.maxPrice.toFloat())
        minAmountTextView.text = presenter.minPrice.amountStyle
        maxAmountTextView.text = presenter.maxPrice.amountStyle

        // Start values are applied only when the intent carried them, meaning not -1. For example,
        // min 5000 with no max sets just the minimum thumb, and apply() commits it. When both are
        // given, the block at the next check sets them again.
        if (minPrice >= 0) {
            priceRangeSeekbar.setMinStartValue(minPrice.toFloat())
            if (maxPrice >= 0) {
                priceRangeSeekbar.setMaxStartValue(maxPrice.toFloat())
            }
            priceRangeSeekbar.apply()
        }
        if (maxPrice >= 0) {
            priceRangeSeekbar.setMaxStartValue(maxPrice.toFloat())
            if (minPrice >= 0) {
                priceRangeSeekbar.setMinStartValue(minPrice.toFloat())
            }
            priceRangeSeekbar.apply()
        }
        if (presenter.brands.isEmpty()) {
            brandsLinearLayout.visibility = View.GONE
        }
        // Shows the name of the brand whose id came in the intent, if the loaded list contains it.
        // Otherwise the label keeps its layout text.
        presenter.brands.firstOrNull { it.id == brandId }?.let {
            brandTextView.setText(it.name)
        }
        progressBar.visibility = View.INVISIBLE
        linearLayout.visibility = View.VISIBLE
    }

    override fun onSelectedBrand(filterElement: FilterElement) {
        brandTextView.text = filterElement.name
        selectedBrandId = filterElement.id
    }

    companion object {
        val BUNDLE_KEY_CATEGORY_ID = "category_id"

        val KEY_MIN_PRICE = "min_price"
        val KEY_MAX_PRICE = "max_price"
        val KEY_BRAND_ID = "brand"
    }

    /**
     * Each read goes to the launching intent. A missing value yields -1, which
     * onSuccessFilterElements treats as unset.
     */
    val minPrice: Long get() = intent.getLongExtra(KEY_MIN_PRICE, -1)
    val maxPrice: Long get() = intent.getLongExtra(KEY_MAX_PRICE, -1)
    val brandId: Int get() = intent.getIntExtra(KEY_BRAND_ID, -1)
}
