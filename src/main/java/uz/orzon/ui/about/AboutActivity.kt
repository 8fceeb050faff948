/*
 * Shows an about page by loading a fixed web address into a WebView, under a toolbar titled with
 * the about-app string, and ignores clicks.
 */
package uz.orzon.ui.about

import android.view.View
import android.webkit.WebView

import uz.orzon.R
import uz.orzon.ui.base.OrzonBaseActivity

class AboutActivity : OrzonBaseActivity() {

    override fun getLayoutResourcesId(): Int = R.layout.activity_about_app

    /**
     * Set in setupViews, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    override fun setupToolbar() = toolbarTitleTextView.setText(R.string.about_app)

    override fun setupViews() {
        webView = findViewById(R.id.web_view)
        webView.loadUrl("https://company.example/about_app/")
    }

    override fun onClick(view: View) {

    }
}
