/*
 * Runs a three-page intro carousel: a horizontal RecyclerView pages one item at a time through a
 * snap helper, and a dot indicator follows the same helper. The skip and login buttons both clear
 * the first-open flag in AppDatabase and go on to the splash screen. The next arrow advances one
 * page and, near the end, hides itself and reveals the login button.
 */
package uz.orzon.ui.welcome

import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import me.relex.circleindicator.CircleIndicator2

import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.extensions.openSplashActivity
import uz.orzon.ui.base.OrzonBaseActivity

class WelcomeActivity : OrzonBaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var indicator: CircleIndicator2
    lateinit var skipButton: Button
    lateinit var loginButton: Button
    lateinit var welcomeAdapter: WelcomeAdapter
    lateinit var nextImageView: ImageView

    /**
     * Shared by the RecyclerView and the indicator so the dots track whichever page is snapped
     * into place.
     */
    val pagerSnapHelper = PagerSnapHelper()

    override fun getLayoutResourcesId(): Int = R.layout.activity_welcome

    override fun setupToolbar() {
    }

    override fun setupViews() {
        recyclerView = findViewById(R.id.recycler_view)
        welcomeAdapter = WelcomeAdapter(recyclerView)
        // The items are page indices 0, 1 and 2, which the adapter's view holder turns into images
        // and text.
        welcomeAdapter.onSuccess(listOf(0,1,2))
        pagerSnapHelper.attachToRecyclerView(recyclerView)

        indicator = findViewById(R.id.indicator)
        indicator.attachToRecyclerView(recyclerView, pagerSnapHelper)

        skipButton = findViewById(R.id.button_skip)
        nextImageView = findViewById(R.id.image_view_next)
        loginButton = findViewById(R.id.button_login)

        loginButton.setOnClickListener(this)
        skipButton.setOnClickListener(this)
        nextImageView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == skipButton) {
            AppDatabase.isFirstOpen = false
            openSplashActivity()
        } else if (v == nextImageView) {
            // The cast holds because WelcomeAdapter installs a LinearLayoutManager on this
            // RecyclerView; with no visible item the result is -1 and the scroll below targets
            // page 0.
            val elemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Example: on page 1, a tap scrolls to page 2 and the check below swaps the arrow for
            // login at once; on page 2 reached by swiping, a tap only swaps them without
            // scrolling.
            if (elemPosition == 2) {
                loginButton.setVisibility(View.VISIBLE)
                nextImageView.setVisibility(View.INVISIBLE)
            } else {
                recyclerView.smoothScrollToPosition(elemPosition + 1)
            }
            if (elemPosition == 1){
                loginButton.setVisibility(View.VISIBLE)
                nextImageView.setVisibility(View.INVISIBLE)
            }
        } else if (v == loginButton) {
            AppDatabase.isFirstOpen = false
            openSplashActivity()
        }
    }

}
