/*
 * Base activity that binds a shared toolbar layout to fields and wires its controls. Reading any
 * toolbar field before initToolbar has run throws, since each is lateinit. initToolbar sets the
 * title from screenTitle and makes the back icon close the activity. It routes the favourite,
 * cart, scan and clear controls to this activity's onClick, which each subclass supplies.
 */
package uz.orzon.ui.base

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import uz.orzon.R
import uz.simple.base.ui.BaseActivity

abstract class OrzonBaseActivity : BaseActivity(), View.OnClickListener {
    lateinit var toolbarLogoImageView: ImageView
    lateinit var toolbarBackImageView: ImageView
    lateinit var toolbarFavouriteImageView: ImageView
    lateinit var toolbarCartImageView: ImageView
    lateinit var toolbarTitleTextView: TextView
    lateinit var toolbarSearchEditText: EditText
    lateinit var toolbarCartCountTextView: TextView
    lateinit var toolbar: Toolbar
    lateinit var toolbarSearchRelativeLayout: RelativeLayout
    lateinit var toolbarScanImageView: ImageView
    lateinit var toolbarClearTextView: TextView
    lateinit var toolbarArrowImageView: ImageView

    override val screenTitle: String
        get() = ""

    override fun initToolbar() {
        // Each id must resolve to a view of the declared type in the current content view, so the
        // content view has to be set before this runs.
        toolbar = findViewById(R.id.tool_bar)
        toolbarLogoImageView = findViewById(R.id.image_view_toolbar_logo)
        toolbarBackImageView = findViewById(R.id.image_view_toolbar_back)
        toolbarFavouriteImageView = findViewById(R.id.image_view_toolbar_favourite)
        toolbarCartImageView = findViewById(R.id.image_view_toolbar_cart)
        toolbarTitleTextView = findViewById(R.id.text_view_toolbar_title)
        toolbarSearchEditText = findViewById(R.id.edit_text_toolbar_search)
        toolbarCartCountTextView = findViewById(R.id.text_view_toolbar_cart_count)
        toolbarSearchRelativeLayout = findViewById(R.id.relative_layout_toolbar_search)
        toolbarScanImageView = findViewById(R.id.image_view_toolbar_scan)
        toolbarClearTextView = findViewById(R.id.text_view_toolbar_clear)
        toolbarArrowImageView = findViewById(R.id.image_view_toolbar_arrow)
        // Empty unless a subclass overrides screenTitle.
        toolbarTitleTextView.text = screenTitle


        // Back closes the activity directly. The other controls go through onClick, so each
        // subclass decides what they do.
        toolbarBackImageView.setOnClickListener { finish() }
        toolbarFavouriteImageView.setOnClickListener(this)
        toolbarCartImageView.setOnClickListener(this)
        toolbarScanImageView.setOnClickListener(this)
        toolbarClearTextView.setOnClickListener(this)
    }

    /**
     * Left empty so that subclasses needing no setup beyond the toolbar have nothing to override.
     */
    override fun initViews() {

    }

}
