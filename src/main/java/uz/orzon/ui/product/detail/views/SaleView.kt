/*
 * Shows a sale's countdown, discount percent and available quantity. Every constructor runs
 * initView, which inflates view_sale into this view and caches its text views and binding. setup
 * must come after that to fill them from a Product.Sale and its Product. If any step inside setup
 * throws, the block holding these views is made invisible.
 */
package uz.orzon.ui.product.detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import uz.orzon.R
import uz.orzon.databinding.ViewSaleBinding
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product

class SaleView : RelativeLayout {

    lateinit var binding: ViewSaleBinding

    lateinit var dayTextView: TextView
    lateinit var hoursTextView: TextView
    lateinit var minuteTextView: TextView
    lateinit var procentTextView: TextView
    lateinit var quantityTextView: TextView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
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

    /**
     * Inflating with this as root attaches the layout's children directly to this view. The
     * findViewById lookups and ViewSaleBinding.bind that follow depend on those children already
     * being present.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_sale, this)
        procentTextView = findViewById(R.id.text_view_procent)
        dayTextView = findViewById(R.id.text_view_day)
        hoursTextView = findViewById(R.id.text_view_hours)
        minuteTextView = findViewById(R.id.text_view_minute)
        quantityTextView = findViewById(R.id.text_view_quantity)

        binding = ViewSaleBinding.bind(this)
    }

    /**
     * Splits the time left until sale.activeTo into whole days, hours and minutes, clamped at zero
     * once the end has passed. For example, 90,061,000 ms left gives 1 day (86,400,000), then 1
     * hour from the 3,661,000 remainder, then 1 minute from 61,000.
     */
    fun setup(sale: Product.Sale, product: Product) {
        try {
            val df = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("RU"))
            // A null activeTo becomes an empty string, which parse rejects with a ParseException,
            // sending control to the catch block.
            val activeToDate = df.parse(sale.activeTo ?: "")
            if (activeToDate != null) {
                var diff = Math.max(activeToDate.time - System.currentTimeMillis(), 0L)
                val days = diff / (24 * 60 * 60 * 1000)
                diff %= 24 * 60 * 60 * 1000
                val hours = diff / (60 * 60 * 1000)
                diff %= 60 * 60 * 1000
                val minutes = diff / (60 * 1000)
                diff %= 60 * 1000

                dayTextView.text = days.toString()
                hoursTextView.text = hours.toString()
                minuteTextView.text = minutes.toString()

            }
            quantityTextView.text = product.availableQuantity.toIntOrDouble
            procentTextView.text = "${sale.percent?.toIntOrDouble ?: "0"}%"
        } catch (ex: Exception) {
            ex.printStackTrace()
            binding.linearLayout.visibility = View.INVISIBLE
        }
    }
}
