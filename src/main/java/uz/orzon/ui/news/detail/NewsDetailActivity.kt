/*
 * Shows one news item on a screen: title, HTML body and picture. The news id comes from the
 * launching intent and is copied into the presenter when Moxy asks for it. setupViews finds the
 * views and then starts the load. The presenter later calls onSuccessNews, which pulls the stored
 * item back out of the presenter. The loading and error callbacks do nothing.
 */
package uz.orzon.ui.news.detail

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import uz.orzon.R
import uz.orzon.models.news.News
import uz.orzon.ui.base.OrzonBaseActivity

class NewsDetailActivity : OrzonBaseActivity(), NewsDetailView {

    companion object {
        val BUNDLE_KEY_NEWS_ID = "news_id"
    }

    @InjectPresenter
    lateinit var presenter: NewsDetailPresenter

    @ProvidePresenter
    fun providerPresenter(): NewsDetailPresenter {
        return NewsDetailPresenter().also { it.newsId = newsId }
    }

    /**
     * A missing extra yields an empty string, which is still sent as the id.
     */
    val newsId: String
        get() = intent.getStringExtra(BUNDLE_KEY_NEWS_ID) ?: ""

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_news
    }

    override fun setupToolbar() {}

    lateinit var imageView: ImageView
    lateinit var nameTextView: TextView
    lateinit var detailTextTextView: TextView

    override fun setupViews() {
        imageView = findViewById(R.id.image_view)
        nameTextView = findViewById(R.id.text_view_name)
        detailTextTextView = findViewById(R.id.text_view_detail_text)

        // The load starts only after the three views are assigned, because a success callback
        // writes into them.
        presenter.loadNews()
    }

    override fun onClick(v: View) {}

    override fun onLoadingNews() {

    }

    override fun onErrorNews() {

    }

    override fun onSuccessNews() {
        // If the presenter holds no item, nothing on screen changes.
        presenter.news?.let { news ->
            nameTextView.text = news.name
            // The detail text is treated as HTML, so its markup is rendered as styled text rather
            // than shown raw.
            detailTextTextView.text = Html.fromHtml(news.detailText)
            Glide.with(this).load(news.picture).into(imageView)
        }
    }
}
