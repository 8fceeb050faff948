/*
 * Edit screen for the user's profile. Setup loads the profile through the presenter and fills the
 * name and phone fields when it arrives; the save button sends the trimmed values back through
 * presenter.editProfile. Both requests show a progress dialog while loading and dismiss it on
 * error or success. Only a successful save shows a toast.
 */
package uz.orzon.ui.profile.edit

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.ui.base.OrzonBaseActivity

class ProfileEditActivity : OrzonBaseActivity(), ProfileEditView {

	@InjectPresenter
	lateinit var presenter: ProfileEditPresenter

	lateinit var loginEditText: EditText
	lateinit var firstNameEditText: EditText
	lateinit var lastNameEditText: EditText
	lateinit var phoneEditText: EditText

	lateinit var saveButton: Button

	override fun getLayoutResourcesId(): Int {
		return R.layout.activity_profile_edit
	}

	override fun setupToolbar() {
		toolbarTitleTextView.setText(R.string.edit_profile)
	}

	override fun setupViews() {
		loginEditText = findViewById(R.id.edit_text_login)
		firstNameEditText = findViewById(R.id.edit_text_first_name)
		lastNameEditText = findViewById(R.id.edit_text_last_name)
		phoneEditText = findViewById(R.id.edit_text_phone_number)
		saveButton = findViewById(R.id.button_save)
		// The activity itself is the listener, so save clicks arrive in onClick.
		saveButton.setOnClickListener(this)

		presenter.loadProfile()

	}

	override fun onClick(v: View) {
		if (v == saveButton) {
			save()
		}
	}

	fun save() {
		val firstName = firstNameEditText.text.toString().trim()
		val lastName = lastNameEditText.text.toString().trim()
		val phone = phoneEditText.text.toString().trim()
		// Invalid input is dropped silently: both names must be non-empty and the trimmed phone
		// exactly 12 characters long, so an 11-character phone sends nothing.
		if (firstName.isNotEmpty() && lastName.isNotEmpty() && phone.length == 12) {
			presenter.editProfile(firstName, lastName, phone)
		}
	}

	override fun onLoadingProfile() {
		showProgressDialog()
	}

	override fun onErrorProfile(throwable: Throwable) {
		cancelProgressDialog()
	}

	override fun onSuccessProfile() {
		cancelProgressDialog()
		val profile = presenter.profile
		// profile stays null until a load succeeds; in that case the fields keep whatever they
		// already hold.
		if (profile != null) {
			firstNameEditText.setText(profile.firstName)
			lastNameEditText.setText(profile.lastName)
			phoneEditText.setText(profile.personalPhone)
		}
	}

	override fun onLoadingEditProfile() {
		showProgressDialog()
	}

	override fun onErrorEditProfile(throwable: Throwable) {
		cancelProgressDialog()
	}

	override fun onSuccessEditProfile() {
		cancelProgressDialog()
		makeSuccessToast(R.string.profile_saved, Toast.LENGTH_SHORT)
	}
}
