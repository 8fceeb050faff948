/*
 * Shows the comments of one product in a list. The reviews id comes from the launching intent and
 * is put on the presenter when the presenter is created. setupViews then asks the presenter to
 * load comments, and on success the activity hands the presenter's commentList to the adapter.
 */
package uz.orzon.ui.comment.product.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.extensions.openCartListActivity
import uz.orzon.models.product.Product
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnBottomScrollListener
import uz.simple.base.ui.recyclerview.OnItemClickListener

class CommentProductListActivity : OrzonBaseActivity(), CommentProductListView,
    OnItemClickListener<Product>, OnBottomScrollListener {

    @InjectPresenter
    lateinit var presenter: CommentProductListPresenter

    companion object {
        /**
         * Intent extra key for the reviews id; a launcher must put a String under it, since
         * getProductReviewsId asserts it is non-null.
         */
        val BUNDLE_KEY_PRODUCT_REVIEWS_ID = "productReviewsId"
    }

    lateinit var commentProductListAdapter: CommentProductListAdapter
    lateinit var emptyTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @ProvidePresenter
    fun providerPresenter(): CommentProductListPresenter {
        val presenter = CommentProductListPresenter()
        presenter.productReviewsId = getProductReviewsId()
        return presenter
    }

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_comment_list
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.comments)
    }

    override fun setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout.isEnabled = false
        recyclerView = findViewById(R.id.recycler_view)
        emptyTextView = findViewById(R.id.text_view_empty)
        commentProductListAdapter = CommentProductListAdapter(recyclerView)
        commentProductListAdapter.onBottomScrollListener = this
        swipeRefreshLayout.setOnRefreshListener {

        }
        // Loading starts only after the views above exist, because onSuccessCommentList writes
        // into commentProductListAdapter.
        presenter.loadCommentList()
    }

    override fun onClick(v: View) {
        if (v == toolbarCartImageView) {
            openCartListActivity()
        }
    }


    override fun onLoadingCommentList() {

    }

    override fun onErrorCommentList() {

    }

    override fun onSuccessCommentList() {
        // Reads the list the presenter stored just before calling this; the list is empty when the
        // response carried no data.
        commentProductListAdapter.onSuccess(presenter.commentList)
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {

    }

    override fun onBottomScrolled(recyclerView: RecyclerView) {}

    fun getProductReviewsId(): String {
        // The !! throws if the extra is missing, so this screen cannot start without
        // BUNDLE_KEY_PRODUCT_REVIEWS_ID in its intent.
        return intent.getStringExtra(BUNDLE_KEY_PRODUCT_REVIEWS_ID)!!
    }

}
