/*
 * Splash screen that loads categories and then, based on stored flags, opens the welcome, login or
 * main screen. setupViews starts the category request. Its success resets AppDatabase.appData and
 * picks the next screen, first-open before login. For a logged-in user it requests the cart first,
 * and the cart's success opens the main screen after 300 ms. The loading and error callbacks here
 * are empty, so no screen is opened when a request fails.
 */
package uz.orzon.ui.splash

import android.os.Handler
import android.os.Looper
import android.view.View
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.extensions.openLoginActivity
import uz.orzon.extensions.openMainActivity
import uz.orzon.extensions.openWelcomeActivity
import uz.orzon.models.AppData
import uz.orzon.ui.base.OrzonBaseActivity

class SplashActivity : OrzonBaseActivity(), SplashView {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_splash
    }

    override fun setupToolbar() {
    }

    override fun setupViews() {
        presenter.getCategoryList()
    }

    override fun onClick(v: View) {
    }

    /**
     * The delay is in milliseconds. Posting to the main looper runs openMainActivity on the UI
     * thread.
     */
    fun openMain(delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            openMainActivity()
        }, delay)
    }

    override fun onLoadingCategoryList() {
    }

    override fun onErrorCategoryList() {
    }

    override fun onSuccessCategoryList() {
        AppDatabase.appData = AppData()
        if (AppDatabase.isFirstOpen) {
            openWelcomeActivity()
        } else if (!AuthDatabase.isLogined) {
            openLoginActivity()
        } else if (AuthDatabase.isLogined) {
            presenter.getCartProductList()
        } else {
            openLoginActivity()
        }
    }

    override fun onLoadingCartList() {
    }

    override fun onErrorCartList() {
    }

    override fun onSuccessCartList() {
        openMain(300)
    }
}
