/*
 * Hosts a WebView with JavaScript enabled that loads a URL passed in the launching intent, and
 * watches its navigation for two other URLs from the same intent. Reaching the success URL or the
 * error URL sets the matching result code and closes the activity. setupViews installs the client
 * before loading, so even the first redirect is checked.
 */
package uz.orzon.ui.payment

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import uz.orzon.R
import uz.orzon.ui.base.OrzonBaseActivity

class PaymentWebActivity : OrzonBaseActivity() {

    lateinit var webView: WebView

    /**
     * Each access reads the intent again, and !! throws when the extra is absent; the same holds
     * for the two properties below.
     */
    val url: String get() = intent.getStringExtra(BUNDLE_KEY_URL)!!

    val successUrl: String get() = intent.getStringExtra(BUNDLE_KEY_URL_SUCCESS)!!

    val errorUrl: String get() = intent.getStringExtra(BUNDLE_KEY_URL_ERROR)!!

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_payment_web
    }

    override fun onClick(v: View) {

    }

    override fun setupToolbar() {

    }

    override fun setupViews() {
        webView = findViewById(R.id.web_view)

        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {

                if (url == null) return false

                // Matching is exact string equality, so a URL with extra query parameters or a
                // trailing slash is not recognised. Returning false in every case lets the WebView
                // continue loading the matched URL while the activity finishes.
                if (url == successUrl) {
                    setResult(RESPONSE_PAY_SUCCESS)
                    finish()
                } else if (url == errorUrl) {
                    setResult(RESPONSE_PAY_ERROR)
                    finish()
                }

                return false
            }
        }

        // Reads every extra up front, so a missing one fails before loading
        url
        successUrl
        errorUrl
        webView.loadUrl(url)
    }

    companion object {

        val BUNDLE_KEY_URL = "url"
        val BUNDLE_KEY_URL_SUCCESS = "url_success"
        val BUNDLE_KEY_URL_ERROR = "url_error"

        /**
         * Result codes handed to setResult when the success or error URL is reached.
         */
        val RESPONSE_PAY_SUCCESS = 100
        val RESPONSE_PAY_ERROR = 101
    }

}
