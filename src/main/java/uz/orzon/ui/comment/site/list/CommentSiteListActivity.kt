/*
 * Shows the list of site comments. setupViews finds the views, attaches an adapter to the recycler
 * view and asks the presenter to load the list. The presenter answers through the
 * CommentSiteListView callbacks, and only the success callback acts: it passes the presenter's
 * commentList to the adapter. A click on the toolbar cart icon opens the cart screen.
 */
package uz.orzon.ui.comment.site.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.openCartListActivity
import uz.orzon.models.product.Product
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnBottomScrollListener
import uz.simple.base.ui.recyclerview.OnItemClickListener

class CommentSiteListActivity : OrzonBaseActivity(), CommentSiteListView, OnItemClickListener<Product>, OnBottomScrollListener {

    @InjectPresenter
    lateinit var presenter: CommentSiteListPresenter

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_comment_list
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.comments)
    }

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var emptyTextView: TextView

    lateinit var commentSiteListAdapter: CommentSiteListAdapter

    override fun setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        emptyTextView = findViewById(R.id.text_view_empty)

        // Pull-to-refresh is turned off, so a swipe does not start a refresh.
        swipeRefreshLayout.isEnabled = false

        commentSiteListAdapter = CommentSiteListAdapter(recyclerView)
        // Bottom-scroll events from the adapter are routed to this activity's onBottomScrolled.
        commentSiteListAdapter.onBottomScrollListener = this


        swipeRefreshLayout.setOnRefreshListener {

        }

        // Loading starts only after the adapter exists, because a success callback reaches
        // onSuccessCommentList, which uses the lateinit adapter.
        presenter.loadCommentList()
    }

    override fun onLoadingCommentList() {

    }

    override fun onErrorCommentList() {

    }

    override fun onSuccessCommentList() {
        // Passes the presenter's list, which holds the latest response.
        commentSiteListAdapter.onSuccess(presenter.commentList)
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {

    }

    override fun onBottomScrolled(recyclerView: RecyclerView) {

    }

    override fun onClick(v: View) {
        when (v) {
            toolbarCartImageView -> {
                openCartListActivity()
            }
        }
    }


}
