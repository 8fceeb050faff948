/*
 * A quantity stepper with a running total and an add-to-cart button. The quantity TextView is the
 * only store of the current count. setup stores the product, uses its unit as both the step size
 * and the starting quantity, then computes the total. The plus and minus buttons parse that text,
 * change it by one unit, write it back and recompute. The cart button passes the parsed text to
 * the listener, so setup should run before any taps.
 */
package uz.orzon.ui.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product

class ProductCartView : RelativeLayout {

    lateinit var totalAmountTextView: TextView
    lateinit var quantityTextView: TextView
    lateinit var cartTextView: TextView
    lateinit var plusTextView: TextView
    lateinit var minusTextView: TextView

    var onCartActionListener: OnCartAddActionListener? = null

    var product: Product? = null
    /**
     * Holds the step for plus and minus and the floor for minus; it stays 1 until setup replaces
     * it with product.unit.
     */
    var unit: BigDecimal = BigDecimal("1")

    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        this.initView()
    }

    fun initView() {
        LayoutInflater.from(this.context)
            .inflate(R.layout.view_product_cart, this)

        this.totalAmountTextView = this.findViewById(R.id.text_view_total_amount)
        this.quantityTextView = this.findViewById(R.id.text_view_count)
        this.cartTextView = this.findViewById(R.id.text_view_cart)
        this.plusTextView = this.findViewById(R.id.text_view_plus)
        this.minusTextView = this.findViewById(R.id.text_view_minus)

        // increase count
        this.plusTextView.setOnClickListener {
            // With unit 0.5 and text "1.5" the count becomes 2.0, which is truncated to two
            // decimals before being formatted back.
            val count = this.quantityTextView.text.toString().toBigDecimal().add(this.unit)
            this.quantityTextView.text = count.setScale(2, RoundingMode.DOWN).toDouble().toIntOrDouble

            this.calculateTotalAmount()
        }

        // decrease count
        this.minusTextView.setOnClickListener {
            val count = this.quantityTextView.text.toString().toBigDecimal().subtract(this.unit)
            // Clamps at one unit: with text "0.5" and unit 0.5 the count is 0, and max restores
            // 0.5.
            this.quantityTextView.text = this.unit.max(count).toDouble().toIntOrDouble

            this.calculateTotalAmount()
        }

        // add to cart
        this.cartTextView.setOnClickListener {
            val count = this.quantityTextView.text.toString().toDouble()
            this.onCartActionListener?.onAddCountToCart(count)
        }
    }

    fun calculateTotalAmount() {
        val product = this.product ?: return

        // Unparseable text counts as 0.0, giving a total of 0.
        val count = this.quantityTextView.text.toString().toDoubleOrNull() ?: 0.0

        val price = product.price.bigDecimal
        // Total is price × count, e.g. 1000 × 1.5 = 1500.
        val countDecimal = BigDecimal(count)

        // Truncates to cents and then drops them, giving 333.33 × 2 = 666.66, which becomes 666.
        val totalAmount = price.multiply(countDecimal).setScale(2, RoundingMode.DOWN).toLong()

        this.totalAmountTextView.text =
            String.format(this.context.getString(R.string.amount_template), totalAmount.amountStyle)
    }

    fun setup(product: Product) {
        this.product = product
        this.unit = product.unit
        // The starting quantity is one unit.
        this.quantityTextView.text = this.unit.toDouble().toIntOrDouble

        this.calculateTotalAmount()
    }

    interface OnCartAddActionListener {
        fun onAddCountToCart(count: Double)
    }
}
