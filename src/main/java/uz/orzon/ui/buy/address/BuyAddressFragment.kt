/*
 * Collects the buyer's name, phone, address, comment and map location for a purchase. When the
 * view is created, it binds the fields, makes the location row open ChooseLocationActivity for a
 * result, and asks the presenter for the profile, which onSuccessProfile then uses to prefill the
 * name and phone. The coordinates picked on the map are stored on the presenter. That shared state
 * is what the latitude and longitude getters and nextError read. nextError checks the fields in a
 * fixed order and returns the message resource for the first failure, or null when every check
 * passes.
 */
package uz.orzon.ui.buy.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.databinding.FragmentBuyAddressBinding
import uz.orzon.extensions.phoneStyle
import uz.orzon.ui.base.BaseFragment
import uz.orzon.ui.buy.choose_location.ChooseLocationActivity

class BuyAddressFragment : BaseFragment(), BuyAddressView {

    /**
     * Assigned through the generated presenter binder; it must be set before onCreatedView calls
     * getProfile, or the lateinit access throws.
     */
    @InjectPresenter
    lateinit var presenter: BuyAddressPresenter

    lateinit var binding: FragmentBuyAddressBinding

    lateinit var nameEditText: EditText
    lateinit var phoneEditText: EditText
    lateinit var addressEditText: EditText
    lateinit var commentEditText: EditText
    lateinit var locationImageView: ImageView

    override fun getLayoutId(): Int = R.layout.fragment_buy_address

    /**
     * The edit texts are looked up before getProfile is called, because onSuccessProfile writes
     * into nameEditText and phoneEditText.
     */
    override fun onCreatedView(view: View) {
        binding = FragmentBuyAddressBinding.bind(view)
        nameEditText = view.findViewById(R.id.edit_text_name)
        phoneEditText = view.findViewById(R.id.edit_text_phone)
        addressEditText = view.findViewById(R.id.edit_text_address)
        commentEditText = view.findViewById(R.id.edit_text_comment)

        binding.locationLinearLayout.setOnClickListener(this)

        presenter.getProfile()
    }

    /**
     * Only the location row is handled here; the picked point comes back through onActivityResult
     * under REQUEST_CODE_MAP.
     */
    override fun onClick(v: View) {
        if (v == binding.locationLinearLayout) {
            startActivityForResult(
                Intent(activity, ChooseLocationActivity::class.java),
                REQUEST_CODE_MAP
            )
        }
    }

    /**
     * These getters trim surrounding whitespace, so "  Ali " is returned as "Ali".
     */
    val name: String get() {
        return nameEditText.text.toString().trim()
    }

    val phone: String get() {
        return phoneEditText.text.toString().trim()
    }

    val address: String get() {
        return addressEditText.text.toString().trim()
    }

    val comment: String get() {
        return commentEditText.text.toString().trim()
    }

    /**
     * Reads the presenter's value, which onActivityResult writes after a map pick; nextError
     * treats a null here as no location chosen.
     */
    val latitude: Double? get() {
        return presenter.latitude
    }

    val longitude: Double? get() {
        return presenter.longitude
    }

    override fun onLoadingProfile() {

    }

    override fun onErrorProfile(throwable: Throwable) {

    }

    /**
     * When presenter.profile is null, both fields keep whatever text they already had.
     */
    override fun onSuccessProfile() {
        val profile = presenter.profile
        if (profile != null) {
            nameEditText.setText(profile.fullName)
            // A leading + is added to the stored number before phoneStyle formats it.
            phoneEditText.setText("+${profile.personalPhone}".phoneStyle)
        }
    }

    /**
     * Lengths are taken before trimming, so a name of " ab " counts as 4 and passes. Only spaces
     * are stripped from the phone: "+12 345 678 901" becomes "+12345678901", length 12, which
     * passes.
     */
    val nextError: Int? get() {
        val name = nameEditText.text.toString()
        val phone: String = phoneEditText.text.toString().replace(" ", "")
        val address = addressEditText.text.toString()
        return if (name.length < 3) {
            R.string.fill_name
        } else if (phone.length < 12) {
            R.string.fill_phone
        } else if (address.length < 4) {
            R.string.fill_address
        } else if (presenter.latitude == null || presenter.longitude == null) {
            R.string.choose_location_in_map
        } else {
            null
        }
    }

    /**
     * Any other resultCode, such as the user backing out, leaves the presenter's coordinates as
     * they were. If an extra is absent, the value defaults to 0.0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MAP && resultCode == Activity.RESULT_OK) {
            val latitude =
                data!!.getDoubleExtra(ChooseLocationActivity.RESPONSE_LATITUDE, 0.0)
            val longitude =
                data.getDoubleExtra(ChooseLocationActivity.RESPONSE_LONGITUDE, 0.0)
            presenter.latitude = latitude
            presenter.longitude = longitude
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the map result apart from other results.
         */
        val REQUEST_CODE_MAP = 100
        fun newInstance(): BuyAddressFragment {
            return BuyAddressFragment()
        }
    }
}
