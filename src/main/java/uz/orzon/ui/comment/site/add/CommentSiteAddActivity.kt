package uz.orzon.ui.comment.site.add

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.extensions.phoneStyle
import uz.orzon.ui.base.OrzonBaseActivity

/**
 * Adds a review of the shop; name and phone are prefilled from the profile and may be edited.
 */
class CommentSiteAddActivity : OrzonBaseActivity(), CommentSiteAddView {

    @InjectPresenter
    lateinit var presenter: CommentSiteAddPresenter

    lateinit var starImageViews: List<ImageView>
    lateinit var nameEditText: EditText
    lateinit var phoneEditText: EditText
    lateinit var commentEditText: EditText
    lateinit var sendButton: Button

    override fun getLayoutResourcesId(): Int = R.layout.activity_comment_site_add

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
        nameEditText = findViewById(R.id.edit_text_name)
        phoneEditText = findViewById(R.id.edit_text_phone)
        commentEditText = findViewById(R.id.edit_text_comment)
        sendButton = findViewById(R.id.button_send)

        starImageViews.forEach { it.setOnClickListener(this) }
        sendButton.setOnClickListener(this)

        // The rating lives in the presenter, so a recreated activity shows the one already chosen.
        updateStars()

        // Requested only after the EditTexts are bound, because onSuccessProfile writes into them.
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
     * Sends what is entered, the phone as digits without "+" and spaces; the backend's answer
     * decides, as onErrorAddComment shows.
     */
    fun send() {
        presenter.addComment(
            nameEditText.text.toString().trim(),
            commentEditText.text.toString().trim(),
            phoneEditText.text.toString().replace("+", "").replace(" ", "")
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

    override fun onLoadingProfile() {
        showProgressDialog()
    }

    /**
     * The fields stay empty and can be filled by hand.
     */
    override fun onErrorProfile(throwable: Throwable) {
        cancelProgressDialog()
    }

    override fun onSuccessProfile() {
        cancelProgressDialog()
        val profile = presenter.profile
        if (profile != null) {
            nameEditText.setText(profile.fullName.trim())
            phoneEditText.setText("+${profile.personalPhone}".phoneStyle)
        }
    }
}
