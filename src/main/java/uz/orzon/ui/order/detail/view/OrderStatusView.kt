/*
 * A RelativeLayout that inflates a step bar with a helper view and shows an order's progress as a
 * reached step among titled steps. Every constructor calls initView, so both child views exist
 * before setStatus runs. setStatus picks a step count, a title list and a reached step from the
 * status, then passes them to the step bar.
 */
package uz.orzon.ui.order.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import ir.melvavio.stepbarview.StepBarView

import uz.orzon.R
import uz.orzon.models.order.OrderStatusType

class OrderStatusView : RelativeLayout {
    lateinit var helperView: View
    lateinit var stepBarView: StepBarView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Setting even an empty click listener makes helperView clickable, so taps on it are consumed
     * and do nothing. The step bar is also disabled.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_status_view, this)
        helperView = findViewById(R.id.view)
        helperView.setOnClickListener { }
        stepBarView = findViewById(R.id.stepbarview)
        stepBarView.isEnabled = false
    }

    /**
     * The defaults are six steps with step 1 reached, which is what NEW or any status outside the
     * branches shows. For example, IN_THE_WAY keeps the six titles and sets reachedStep to 4.
     * CANCELED shrinks the bar to two steps, New and Cancelled, with both reached.
     */
    fun setStatus(status: OrderStatusType) {
        var maxCount = 6
        var titles = listOf(
            context.resources.getString(R.string.new_),
            context.resources.getString(R.string.confirmed),
            context.resources.getString(R.string.collected),
            context.resources.getString(R.string.in_the_way),
            context.resources.getString(R.string.delivered),
            context.resources.getString(R.string.finished)
        )
        var reachedStep = 1

        when (status) {
            OrderStatusType.CANCELED -> {
                reachedStep = 2
                maxCount = 2
                titles = listOf(
                    context.resources.getString(R.string.new_),
                    context.resources.getString(R.string.cancaled)
                )
            }
            OrderStatusType.COMFIRMED -> {
                reachedStep = 2
            }
            OrderStatusType.COLLECTED -> {
                reachedStep = 3
            }
            OrderStatusType.IN_THE_WAY -> {
                reachedStep = 4
            }
            OrderStatusType.DELIVERED -> {
                reachedStep = 5
            }
            OrderStatusType.FINISHED -> {
                reachedStep = 6
            }
            // REVERSED keeps six steps and reaches the last one, but the last title becomes
            // Reversed instead of Finished.
            OrderStatusType.REVERSED -> {
                reachedStep = 6
                titles = listOf(
                    context.resources.getString(R.string.new_),
                    context.resources.getString(R.string.confirmed),
                    context.resources.getString(R.string.collected),
                    context.resources.getString(R.string.in_the_way),
                    context.resources.getString(R.string.delivered),
                    context.resources.getString(R.string.reversed)
                )
            }
            else -> {}
        }

        stepBarView.maxCount = maxCount
        // Steps are numbered from 1, hence step - 1. Each branch keeps titles exactly maxCount
        // long (6 or 2), so every step has a title.
        stepBarView.stepsTitleSetter = object : StepBarView.StepsTitleSetter {
            override fun getStepTitle(step: Int): String {
                return titles[step - 1]
            }
        }
        // Assigned after maxCount. When the view moves from the two-step cancelled layout to
        // FINISHED, the count is already 6 before step 6 is set.
        stepBarView.reachedStep = reachedStep
    }
}
