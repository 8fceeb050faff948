package uz.orzon.ui.comment.product.add

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.ui.base.OrzonBaseActivity

/**
 * Adds a review to one product; the product's review id comes in the string extra under
 * BUNDLE_KEY_PRODUCT_REVIEW_ID.
 */
class CommentProductAddActivity : OrzonBaseActivity(), CommentProductAddView {

    companion object {
        /**
         * openCommentProductAddActivity puts a String here with putSerializable, so getStringExtra
         * reads it.
         */
        const val BUNDLE_KEY_PRODUCT_REVIEW_ID = "productReviewId"
    }

    @InjectPresenter
    lateinit var presenter: CommentProductAddPresenter

    /**
     * Called only when a new presenter is built, so the id is set before any send.
     */
    @ProvidePresenter
    fun providerPresenter(): CommentProductAddPresenter {
        val presenter = CommentProductAddPresenter()
        presenter.productReviewId = getProductReviewId()
        return presenter
    }

    lateinit var starImageViews: List<ImageView>
    lateinit var virtuesEditText: EditText
    lateinit var limitationsEditText: EditText
    lateinit var commentEditText: EditText
    lateinit var sendButton: Button

    override fun getLayoutResourcesId(): Int = R.layout.activity_comment_product_add

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.comment_add_title)
    }

    override fun setupViews() {
        starImageViews = listOf(
            findViewById<ImageView>(R.id.image_view_star_1),
            findViewById<ImageView>(R.id.image_view_star_2),
            findViewById<ImageView>(R.id.image_view_star_3),
            findViewById<ImageView>(R.id.image_view_star_4),
            findViewById<ImageView>(R.id.image_view_star_5)
        )
        virtuesEditText = findViewById(R.id.edit_text_virtues)
        limitationsEditText = findViewById(R.id.edit_text_limitations)
        commentEditText = findViewById(R.id.edit_text_comment)
        sendButton = findViewById(R.id.button_send)

        starImageViews.forEach { it.setOnClickListener(this) }
        sendButton.setOnClickListener(this)

        // The rating lives in the presenter, so a recreated activity shows the one already chosen.
        updateStars()

        presenter.loadProfile()
    }

    override fun onClick(v: View) {
        if (v == sendButton) {
            send()
        } else if (v in starImageViews) {
            // Star n gives rating n.
            presenter.rating = starImageViews.indexOf(v) + 1
            updateStars()
        }
    }

    /**
     * Star n is yellow when the rating is at least n and gray otherwise, as in the comment lists.
     */
    fun updateStars() {
        starImageViews.forEachIndexed { index, imageView ->
            imageView.setColorFilter(resources.getColor(if (presenter.rating >= index + 1) R.color.colorYellow else R.color.colorGray))
        }
    }

    /**
     * Sends what is entered; the backend's answer decides, as onErrorAddComment shows.
     */
    fun send() {
        presenter.addComment(
            virtuesEditText.text.toString().trim(),
            limitationsEditText.text.toString().trim(),
            commentEditText.text.toString().trim()
        )
    }

    override fun onLoadingAddComment() {
        showProgressDialog()
    }

    override fun onErrorAddComment() {
        cancelProgressDialog()
        makeErrorToast(R.string.comment_add_error, Toast.LENGTH_SHORT)
    }

    override fun onSuccessAddComment() {
        cancelProgressDialog()
        makeSuccessToast(R.string.comment_add_success, Toast.LENGTH_SHORT)
        finish()
    }

    /**
     * The profile only confirms the sign-in the review is sent under; nothing of it is shown.
     */
    override fun onLoadingProfile() {
        showProgressDialog()
    }

    override fun onErrorProfile(throwable: Throwable) {
        cancelProgressDialog()
    }

    override fun onSuccessProfile() {
        cancelProgressDialog()
    }

    /**
     * Empty when the extra is absent; the caller passes "" for a product without a review id too.
     */
    fun getProductReviewId(): String {
        return intent.getStringExtra(BUNDLE_KEY_PRODUCT_REVIEW_ID) ?: ""
    }
}
