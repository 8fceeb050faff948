/*
 * Base fragment that inflates the layout a subclass names, passes the new view to a subclass hook
 * before returning it, and forwards progress-dialog requests to the hosting activity.
 */
package uz.orzon.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpAppCompatFragment

import uz.simple.base.ui.BaseActivity

abstract class BaseFragment : MvpAppCompatFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(getLayoutId(), container, false)
        // The view is not yet attached to the fragment here, so the hook should work through its
        // parameter rather than the fragment's view.
        onCreatedView(v)
        return v
    }

    abstract fun getLayoutId(): Int

    abstract fun onCreatedView(view: View)

    fun showProgressDialog() {
        // Does nothing when the fragment has no activity or is hosted by one that is not a
        // BaseActivity.
        val baseActivity: BaseActivity? = activity as? BaseActivity
        if (baseActivity != null) {
            baseActivity.showProgressDialog()
        }
    }

    fun cancelProgressDialog() {
        val baseActivity: BaseActivity? = activity as? BaseActivity
        if (baseActivity != null) {
            baseActivity.cancelProgressDialog()
        }
    }
}
