/*
 * Shows a paged list of news. setupViews wires the adapter to this activity for item clicks and
 * bottom-of-list events, then requests the first page. Each success hands the presenter's whole
 * accumulated list to the adapter. Reaching the bottom asks for the next page. A tap opens the
 * detail screen with the item's id. Back from the task root goes to the splash screen instead of
 * leaving the task.
 */
package uz.orzon.ui.news.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.openNewsDetailActivity
import uz.orzon.extensions.openSplashActivity
import uz.orzon.models.news.News
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnBottomScrollListener
import uz.simple.base.ui.recyclerview.OnItemClickListener

class NewsListActivity : OrzonBaseActivity(), NewsListView,
    OnItemClickListener<News>, OnBottomScrollListener {

    @InjectPresenter
    lateinit var presenter: NewsListPresenter

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_news_list
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.news)
        toolbarBackImageView.setOnClickListener { onBackPressed() }
    }

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var newsListAdapter: NewsListAdapter
    lateinit var emptyTextView: TextView

    override fun setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        // While disabled, the layout cannot be pulled, so the refresh listener below is only set
        // up and not reachable by the swipe gesture.
        swipeRefreshLayout.isEnabled = false

        recyclerView = findViewById(R.id.recycler_view)
        emptyTextView = findViewById(R.id.text_view_empty)

        newsListAdapter = NewsListAdapter(recyclerView)
        newsListAdapter.onItemClickListener = this
        newsListAdapter.onBottomScrollListener = this

        swipeRefreshLayout.setOnRefreshListener {
            presenter.refresh()
        }
        // Asks for the first page. Later pages come only from onBottomScrolled.
        presenter.loadNewsList()
    }

    override fun onClick(v: View) {}

    override fun onRefresh() {
        // Clears the shown rows before the presenter reloads from page one, so stale items do not
        // stay on screen.
        newsListAdapter.onSuccess(emptyList())
    }

    override fun onLoadingNewsList() {

    }

    override fun onErrorNewsList() {

    }

    override fun onSuccessNewsList() {
        // The full list so far is passed each time, not just the newest page.
        newsListAdapter.onSuccess(presenter.newsList)
    }

    override fun onItemClick(recyclerView: RecyclerView, item: News, position: Int) {
        openNewsDetailActivity(item.id)
    }

    override fun onBottomScrolled(recyclerView: RecyclerView) {
        // The presenter ignores this while a page is in flight or after the last page, so repeated
        // bottom events do not duplicate requests.
        presenter.loadNewsList()
    }

    override fun onBackPressed() {
        // When nothing sits below this screen in the task, the splash screen is opened instead of
        // closing the app.
        if (isTaskRoot) {
            openSplashActivity()
        } else {
            super.onBackPressed()
        }
    }
}
