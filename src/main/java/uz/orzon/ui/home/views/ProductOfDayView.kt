/*
 * A compound card view that shows one product's name, discounted price, photo and optional sale
 * badge, and lets the user add it to the cart, step its quantity and remove it. Every constructor
 * calls initView, which inflates the layout into this view and caches its children. setup must run
 * next: it stores the product, fills the fields and wires the click handlers. Each handler changes
 * the visible counter first and then tells the optional OnCartListener. updateCart redraws the
 * cart controls from the product's own cart state, switching between the lone cart icon and the
 * counter group.
 */
package uz.orzon.ui.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product
import uz.orzon.util.listeners.OnCartListener

class ProductOfDayView : RelativeLayout {
    /**
     * Assigned only by setup, so calling updateCart before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var product: Product

    lateinit var nameTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var imageView: ImageView
    lateinit var cartLinearLayout: LinearLayout
    lateinit var cartImageView: ImageView
    lateinit var plusImageView: ImageView
    lateinit var minusImageView: ImageView
    lateinit var deleteImageView: ImageView
    lateinit var countTextView: TextView
    lateinit var saleTextView: TextView
    lateinit var oldRelativeLayout: RelativeLayout
    lateinit var oldTextView: TextView

    /**
     * Nullable, so clicks still update the counter when no listener is set; they just notify
     * nobody.
     */
    private var onCartListener: OnCartListener? = null

    fun getOnCartListener(): OnCartListener? {
        return onCartListener
    }

    fun setOnCartListener(onCartListener: OnCartListener?) {
        this.onCartListener = onCartListener
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }


    fun initView() {
        // Passing this as the root attaches the inflated children straight to this RelativeLayout,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(
            R.layout.view_product_of_day, this
        )
        nameTextView = findViewById(R.id.text_view_name_product_of_day)
        priceTextView = findViewById(R.id.text_view_price_product_of_day)
        imageView = findViewById(R.id.image_view_product_of_day)
        cartLinearLayout = findViewById(R.id.linear_layout_cart_product_of_day)
        cartImageView = findViewById(R.id.image_view_cart_product_of_day)
        plusImageView = findViewById(R.id.image_view_plus_product_of_day)
        minusImageView = findViewById(R.id.image_view_minus_product_of_day)
        deleteImageView = findViewById(R.id.image_view_delete_product_of_day)
        countTextView = findViewById(R.id.text_view_count_product_of_day)
        saleTextView = findViewById(R.id.text_view_sale_product_of_day)
        oldRelativeLayout = findViewById(R.id.relative_layout_old_product_of_day)
        oldTextView = findViewById(R.id.text_view_old_price_product_of_day)
    }

    fun setup(product: Product) {
        this.product = product
        nameTextView.text = product.normalName
        priceTextView.text = String.format(
            resources.getString(R.string.amount_template),
            product.priceWithSale.amountStyle
        )
        Glide.with(context).load(product.resizePhoto).into(imageView)
        // Expects sale and its percent to be non-null whenever hasSale is true, or the !! below
        // throws; the old price shows the undiscounted price next to the discounted one.
        if (product.hasSale) {
            saleTextView.text = product.sale!!.percent!!.toIntOrDouble + "%"
            saleTextView.visibility = View.VISIBLE
            oldTextView.text = String.format(
                resources.getString(R.string.amount_template),
                product.price.amountStyle
            )
            oldRelativeLayout.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the space reserved, so cards with and without a sale keep the same
            // layout.
            saleTextView.visibility = View.INVISIBLE
            oldRelativeLayout.visibility = View.INVISIBLE
        }

        plusImageView.setOnClickListener {
            // An unparsable count is treated as zero
            val countTemp = (countTextView.text.toString().toDoubleOrNull() ?: 0.0).bigDecimal
                .add(1.0.bigDecimal).toDouble()
            cartLinearLayout.visibility = View.VISIBLE
            cartImageView.visibility = View.INVISIBLE
            countTextView.text = countTemp.toIntOrDouble
            // Once the count equals the product's unit, delete replaces minus, so the next tap
            // removes the item. For example, with unit 1 and an empty label, 0 + 1 = 1 shows
            // delete.
            if (countTemp == product.unit.toDouble()) {
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE
            } else {
                minusImageView.visibility = View.VISIBLE
                deleteImageView.visibility = View.INVISIBLE
            }
            onCartListener?.onCartAdd(product)
        }

        minusImageView.setOnClickListener {
            val countTemp = (countTextView.text.toString().toDoubleOrNull() ?: 0.0).bigDecimal
                .subtract(1.0.bigDecimal).toDouble()
            // At zero or below, the counter is hidden and the cart icon comes back, but the label
            // keeps its old text. For example, "1" gives 0.0 here, so "1" is left in the label.
            if (countTemp > 0) {
                cartLinearLayout.visibility = View.VISIBLE
                cartImageView.visibility = View.INVISIBLE
                countTextView.text = countTemp.toIntOrDouble
            } else {
                cartLinearLayout.visibility = View.INVISIBLE
                cartImageView.visibility = View.VISIBLE
            }
            if (countTemp == product.unit.toDouble()) {
                minusImageView.visibility = View.INVISIBLE
                deleteImageView.visibility = View.VISIBLE
            } else {
                minusImageView.visibility = View.VISIBLE
                deleteImageView.visibility = View.INVISIBLE
            }
            // Fired on every tap, including the one that brings the count to zero.
            onCartListener?.onCartRemoveQuantity(product)
        }

        cartImageView.setOnClickListener {
            // Always starts the counter at 1, whatever the product's unit is.
            val count = 1.0.toIntOrDouble
            cartLinearLayout.visibility = View.VISIBLE
            cartImageView.visibility = View.INVISIBLE
            countTextView.text = count
            onCartListener?.onCartAdd(product)
        }

        // The label is not reset here, so a later plus tap goes on from the last shown count.
        deleteImageView.setOnClickListener {
            cartLinearLayout.visibility = View.INVISIBLE
            cartImageView.visibility = View.VISIBLE
            onCartListener?.onCartRemove(product)
        }
    }

    fun updateCart() {
        // Takes the quantity from the product rather than the label, so it also picks up cart
        // changes made outside this view.
        if (product.isInCart()) {
            cartLinearLayout.visibility = View.VISIBLE
            cartImageView.visibility = View.INVISIBLE
            countTextView.text = product.quantityInCartString
        } else {
            // When the product is not in the cart, the label is set back to the unit, ready for
            // the next plus tap.
            countTextView.text = product.unit.toDouble().toIntOrDouble
            cartLinearLayout.visibility = View.INVISIBLE
            cartImageView.visibility = View.VISIBLE
        }
        // Compares text forms, so delete only shows when quantityInCartString is written exactly
        // like unit.toString().
        if (product.quantityInCartString == product.unit.toString()) {
            minusImageView.visibility = View.INVISIBLE
            deleteImageView.visibility = View.VISIBLE
        } else {
            minusImageView.visibility = View.VISIBLE
            deleteImageView.visibility = View.INVISIBLE
        }
    }
}
