/*
 * Shows a web page whose address comes from the launching intent's "url" extra, with links opening
 * inside the same WebView. The toolbar back icon and the system back key share one handler: step
 * back through the page history, or close the screen when there is none.
 */
package uz.orzon.ui.web

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import uz.orzon.R
import uz.orzon.ui.base.OrzonBaseActivity

class WebActivity : OrzonBaseActivity() {

    companion object {
        val BUNDLE_KEY_URL: String = "url"
    }

    lateinit var webView: WebView

    override fun getLayoutResourcesId(): Int = R.layout.activity_web

    override fun setupToolbar() {
        toolbarBackImageView.setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun setupViews() {
        webView = findViewById(R.id.web_view)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false lets the WebView load each clicked link itself instead of
                // handing it to another app.
                return false;
            }
        }
        webView.loadUrl(getUrl())
    }

    override fun onBackPressed() {
        // Routes the system back key through the toolbar listener so both back paths behave the
        // same.
        toolbarBackImageView.callOnClick()
    }

    override fun onClick(v: View) {

    }

    fun getUrl(): String {
        // With no extra this yields an empty string, which is still passed to loadUrl.
        return intent.getStringExtra(BUNDLE_KEY_URL) ?: ""
    }

}
