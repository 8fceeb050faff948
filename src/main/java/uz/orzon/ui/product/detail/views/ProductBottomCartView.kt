/*
 * Renders a product detail screen's bottom bar with photo, prices and a cart control. The bar
 * switches between an expanded layout and a collapsed round cart icon using circular reveal and
 * slide animations. setup must run first because the tap handlers and the timer read product. Plus
 * and minus taps edit only the number shown in countTextView. Each tap restarts a delayed check in
 * updateActionTimer, and once taps stop that check closes the action row and reports the
 * difference from product.quantityInCart to onCartActionListener. The isAnimating and status flags
 * keep transitions from overlapping or repeating.
 */
package uz.orzon.ui.product.detail.views

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import java.math.BigDecimal
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.toIntOrDouble
import uz.orzon.models.product.Product
import uz.simple.base.extensions.dp

class ProductBottomCartView : RelativeLayout {

    lateinit var cartImageView: ImageView
    lateinit var littleCountTextView: TextView
    lateinit var productImageView: ImageView
    lateinit var oldPriceTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var oldPriceRelativeLayout: RelativeLayout
    lateinit var linearLayout1: LinearLayout
    lateinit var linearLayout2: LinearLayout
    lateinit var actionLinearLayout: LinearLayout
    lateinit var cartPlusImageView: ImageView
    lateinit var minusImageView: ImageView
    lateinit var countTextView: TextView

    /**
     * True while the expanded layout is shown, false after hideAnimation collapsed it.
     * showAnimation runs only when this is false.
     */
    private var status: Boolean = true
    var onCartActionListener: OnCartActionListener? = null

    /**
     * 200 ms, used for the circular reveals and the text slides. The plus/minus row uses its own
     * 150 ms.
     */
    private val duration = 200L
    var unit: BigDecimal = BigDecimal(1.0)
    var product: Product? = null
    /**
     * Set at the start of every transition and cleared when it ends. hideAnimation and
     * showAnimation do nothing while it is set.
     */
    var isAnimating = false
    /**
     * Time of the most recent tap or opening of the action row, read by the delayed check in
     * updateActionTimer.
     */
    private var startTime: Long = 0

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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Inflates the layout into this view itself, binds the children, wires the tap handlers and
     * keeps the whole view invisible until setup fills it.
     */
    fun initView() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_add_button, this)

        oldPriceRelativeLayout = findViewById(R.id.relative_layout_old_price)
        linearLayout1 = findViewById(R.id.linear_layout_1)
        linearLayout2 = findViewById(R.id.linear_layout_2)
        actionLinearLayout = findViewById(R.id.linear_layout_action)

        cartImageView = findViewById(R.id.image_view_cart)
        littleCountTextView = findViewById(R.id.text_view_count)
        countTextView = findViewById(R.id.text_view_counter)
        cartPlusImageView = findViewById(R.id.image_view_cart_plus)
        minusImageView = findViewById(R.id.image_view_minus)

        productImageView = findViewById(R.id.image_view_product)
        oldPriceTextView = findViewById(R.id.text_view_price_old)
        priceTextView = findViewById(R.id.text_view_price)

        // Tapping the collapsed cart icon swaps the icon and its badge for the plus/minus row.
        cartImageView.setOnClickListener {
            cartImageView.visibility = View.INVISIBLE
            littleCountTextView.visibility = View.INVISIBLE
            showActions()
        }

        minusImageView.setOnClickListener {
            val countString = countTextView.text.toString()
            // The displayed text serves as the working count, so it must always hold a number.
            var count = countString.toDouble()
            // Clamped at zero, e.g. 1 minus a unit of 0.5 gives 0.5, but 0.2 minus 0.5 gives 0.
            count = max(0.0, count - product!!.unit.toDouble())

            countTextView.text = count.toIntOrDouble.toString()
            littleCountTextView.text = count.toIntOrDouble.toString()

            if (count == 0.0) {
                littleCountTextView.visibility = View.INVISIBLE
            }

            // The timer is restarted only when the count before this tap was nonzero. A tap at 0
            // leaves the timer from showActions running.
            if (countString.toDouble() != 0.0) {
                updateActionTimer()
            }
        }

        cartPlusImageView.setOnClickListener {
            val countString = countTextView.text.toString()
            var count = countString.toDouble()
            // Capped at 10, e.g. 9.5 plus a unit of 1 gives 10.
            count = min(10.0, count + product!!.unit.toDouble())

            countTextView.text = count.toIntOrDouble.toString()
            littleCountTextView.text = count.toIntOrDouble.toString()

            if (count == 0.0) {
                littleCountTextView.visibility = View.INVISIBLE
            }

            if (countString.toDouble() != 0.0) {
                updateActionTimer()
            }
        }

        // Tapping the expanded layout collapses it into the cart icon.
        linearLayout1.setOnClickListener {
            hideAnimation()
        }

        visibility = View.INVISIBLE
    }

    fun setup(product: Product) {
        this.product = product

        // Both the large counter and the small badge start from the quantity already in the cart.
        countTextView.text = product.quantityInCartString
        littleCountTextView.text = product.quantityInCartString

        // The struck old price appears only for a sale. Otherwise its container is removed with
        // GONE, so it takes no space.
        if (product.hasSale) {
            oldPriceTextView.text =
                resources.getString(R.string.amount_template).format(product.price.amountStyle)
        } else {
            oldPriceRelativeLayout.visibility = View.GONE
        }

        priceTextView.text =
            resources.getString(R.string.amount_template)
                .format(product.priceWithSale.amountStyle)

        Glide.with(context).load(product.resizePhoto).into(productImageView)

        // A product already in the cart opens collapsed, with the icon and badge visible. status
        // stays true, but hideAnimation is blocked because the quantity is nonzero.
        if (product.quantityInCart > 0.0) {
            linearLayout1.visibility = View.INVISIBLE
            cartImageView.visibility = View.VISIBLE
            littleCountTextView.visibility = View.VISIBLE
        }

        visibility = View.VISIBLE
    }

    fun hideAnimation() {
        // Collapses only when a product is set, no transition is running, the bar is expanded and
        // nothing is in the cart.
        if (product != null && !isAnimating && status && product!!.quantityInCart == 0.0) {
            status = false
            isAnimating = true
            hideText()
            hideLinearLayout1()
        }
    }

    fun hideLinearLayout1() {
        // The reveal circle is centred 18dp from the cart icon's top-left corner, and it shrinks
        // to an 18dp radius there.
        val cx = cartImageView.x.toInt() + 18.dp
        val cy = cartImageView.y.toInt() + 18.dp
        // The start radius is the layout's diagonal, so the circle first covers all of it. For
        // example, 300×60 px gives hypot ≈ 305.9, truncated to 305.
        val initialRadius = hypot(
            linearLayout1.width.toDouble(),
            linearLayout1.height.toDouble()
        ).toInt()
        val finalRadius = 18.dp

        ViewAnimationUtils.createCircularReveal(
            linearLayout1,
            cx,
            cy,
            initialRadius.toFloat(),
            finalRadius.toFloat()
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {

                }

                // Once the circle has shrunk, the layout is hidden for good, the cart icon takes
                // its place and new transitions are allowed again.
                override fun onAnimationEnd(p0: Animator?) {
                    linearLayout1.visibility = View.INVISIBLE
                    showCartImageView()
                    isAnimating = false
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationRepeat(p0: Animator?) {

                }
            })
            this.duration = this@ProductBottomCartView.duration
        }.start()
    }

    fun showCartImageView() {
        cartImageView.visibility = View.VISIBLE
    }

    private fun hideText() {
        val animationSet = AnimationSet(false)
        // Slides the text 300dp right while it fades out. fillAfter holds that end state, since
        // linearLayout2's visibility is never changed.
        TranslateAnimation(0f, 300.dp.toFloat(), 0f, 0f).apply {
            duration = this@ProductBottomCartView.duration
            animationSet.addAnimation(this)
        }

        AlphaAnimation(1f, 0f).apply {
            duration = this@ProductBottomCartView.duration
            animationSet.addAnimation(this)
        }

        animationSet.apply {
            duration = this@ProductBottomCartView.duration
            fillAfter = true
            linearLayout2.startAnimation(this)
        }
    }

    fun showAnimation() {
        // Also requires the plus/minus row to be closed and the bar to be collapsed (status
        // false), so it cannot run during a count edit.
        if (product != null && !isAnimating && actionLinearLayout.visibility != VISIBLE && !status && product!!.quantityInCart == 0.0) {
            status = true
            isAnimating = true
            showText()
            hideCartImageView()
            showLinearLayout1()
        }
    }

    fun showLinearLayout1() {
        val cx = cartImageView.x.toInt() + 18.dp
        val cy = cartImageView.y.toInt() + 18.dp
        val initialRadius = 18.dp
        val finalRadius = hypot(
            linearLayout1.width.toDouble(),
            linearLayout1.height.toDouble()
        ).toInt()

        // The layout must be visible before the reveal starts, because the animation only clips a
        // drawn view.
        linearLayout1.visibility = View.VISIBLE

        ViewAnimationUtils.createCircularReveal(
            linearLayout1, cx, cy,
            initialRadius.toFloat(), finalRadius.toFloat()
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {
                    isAnimating = false
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationRepeat(p0: Animator?) {

                }
            })
            this.duration = this@ProductBottomCartView.duration
        }.start()
    }

    fun hideCartImageView() {
        cartImageView.visibility = View.INVISIBLE
        littleCountTextView.visibility = View.INVISIBLE
    }

    private fun showText() {
        val animationSet = AnimationSet(false)
        // The reverse of hideText: slides the text back from 300dp right to its place while fading
        // in.
        TranslateAnimation(300.dp.toFloat(), 0f, 0f, 0f).apply {
            duration = this@ProductBottomCartView.duration
            animationSet.addAnimation(this)
        }

        AlphaAnimation(0f, 1f).apply {
            duration = this@ProductBottomCartView.duration
            animationSet.addAnimation(this)
        }

        animationSet.apply {
            duration = this@ProductBottomCartView.duration
            fillAfter = true
            linearLayout2.startAnimation(this)
        }
    }

    fun showActions() {
        // isAnimating is cleared by a post 150 ms later, matching the slide length.
        isAnimating = true

        actionLinearLayout.visibility = View.VISIBLE

        // The minus button starts 100dp away and the counter 50dp away, so over the same 150 ms
        // the minus button moves faster.
        TranslateAnimation(100.dp.toFloat(), 0f, 0f, 0f).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            minusImageView.startAnimation(this)
        }

        TranslateAnimation(50.dp.toFloat(), 0f, 0f, 0f).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            countTextView.startAnimation(this)
        }

        // Starts the countdown, so the row closes and reports even if no tap follows.
        updateActionTimer()

        Handler(Looper.getMainLooper()).postDelayed({
            isAnimating = false
        }, 150)
    }

    fun hideActions() {
        isAnimating = true

        TranslateAnimation(0f, 100.dp.toFloat(), 0f, 0f).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            minusImageView.startAnimation(this)
        }

        TranslateAnimation(0f, 50.dp.toFloat(), 0f, 0f).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            // Only the counter keeps its offset end state, and only its end listener does the
            // cleanup, since both slides last 150 ms.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    cartImageView.visibility = View.VISIBLE
                    // The badge returns only for a positive count. A non-numeric text counts as 0.
                    if (littleCountTextView.text.toString()
                            .toDoubleOrNull() ?: 0.0 > 0.0
                    ) littleCountTextView.visibility =
                        View.VISIBLE
                    actionLinearLayout.visibility = View.INVISIBLE
                    isAnimating = false
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            this@ProductBottomCartView.countTextView.startAnimation(this)
        }
    }

    // Reports the count change to the listener once no further taps came in during the delay
    fun updateActionTimer() {
        // Each call overwrites startTime, so only the check posted by the last tap passes. For
        // taps at 0 and 1000 ms, the check at 1500 sees 500 ms elapsed and skips, while the one at
        // 2500 sees 1500 > 1450 and fires.
        startTime = System.currentTimeMillis()
        Handler(Looper.getMainLooper()).postDelayed({
            if (System.currentTimeMillis() - startTime > 1450) {
                hideActions()

                // Compares the shown count with the cart quantity. For example, 3 against 1 calls
                // onAddToCart(2), 0 against 2 calls onRemoveFromCart, and equal values call
                // nothing.
                val oldCount = product!!.quantityInCart
                val count = countTextView.text.toString().toDoubleOrNull() ?: 0.0
                if (count == 0.0 && oldCount > 0.0) onCartActionListener?.onRemoveFromCart()
                else if (count > oldCount) onCartActionListener?.onAddToCart(count - oldCount)
                else if (count < oldCount) onCartActionListener?.onRemoveQuantityFromCart(oldCount - count)
            }
        }, 1500)
    }

    /**
     * Receives changes rather than totals: the quantity to add, the quantity to remove, or a
     * signal to remove the item entirely.
     */
    interface OnCartActionListener {
        fun onAddToCart(quantity: Double)
        fun onRemoveFromCart()
        fun onRemoveQuantityFromCart(quantity: Double)
    }
}
