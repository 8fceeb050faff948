/*
 * Shows the user's bonus amount. On setup it renders whatever the presenter already holds, then
 * asks the presenter to fetch the profile and renders again when the fetch succeeds. The loading
 * and error callbacks leave the screen unchanged.
 */
package uz.orzon.ui.profile.bonus

import android.view.View
import android.widget.TextView
import kotlin.math.roundToLong
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.ui.base.OrzonBaseActivity

class ProfileBonusActivity : OrzonBaseActivity(), ProfileBonusView {

	@InjectPresenter
	lateinit var presenter: ProfileBonusPresenter

	lateinit var bonusTextView: TextView

	override fun getLayoutResourcesId(): Int {
		return R.layout.activity_bonus
	}

	override fun setupToolbar() {
		toolbarTitleTextView.setText(R.string.bonuses)
	}

	override fun setupViews() {
		bonusTextView = findViewById(R.id.bonus_text_view)
		showBonus()
		presenter.loadProfile()
	}

	override fun onClick(v: View) {

	}

	override fun onLoadingProfile() {

	}

	override fun onErrorProfile(throwable: Throwable) {

	}

	override fun onSuccessProfile() {
		showBonus()
	}

	fun showBonus() {
		bonusTextView.text = String.format(
			getString(R.string.amount_template),
			presenter.profile?.bonusPrice?.roundToLong()?.amountStyle ?: "0"
		)
	}
}
