/*
 * Shows a bottom sheet that lists the categories it was given and passes the tapped one to a
 * listener, then closes. newInstance puts the list into the fragment arguments as one Serializable
 * array, sets the listener field on the instance and shows the dialog. onCreateView reads the
 * array back through getCategoryList and hands it to the adapter. It also registers itself as the
 * adapter's click listener. After the first layout pass, the sheet is expanded and its height is
 * set to the activity window's measured height. The listener is kept only in a field, not in the
 * arguments.
 */
package uz.orzon.ui.product.list.category_choose

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import uz.orzon.R
import uz.orzon.models.product.Category
import uz.simple.base.ui.recyclerview.OnItemClickListener

class CategoryChooseBottomDialog : BottomSheetDialogFragment(), OnItemClickListener<Category> {

    companion object {

        val BUNDLE_KEY_CATEGORY_LIST = "category_list"

        /**
         * Creates the dialog and shows it at once, tagged with the class's simple name. It returns
         * nothing, so callers keep no reference to the instance.
         */
        fun newInstance(fragmentManager: FragmentManager, onSelectedCategoryListener: OnSelectedCategoryListener, categoryList: List<Category>) {
            val fragment = CategoryChooseBottomDialog()
            fragment.onSelectedCategoryListener = onSelectedCategoryListener

            val bundle = Bundle()
            // The list becomes an array so that it fits in a single Serializable argument;
            // getCategoryList casts it back to Array<Category>.
            bundle.putSerializable(BUNDLE_KEY_CATEGORY_LIST, categoryList.toTypedArray() as Serializable)
            fragment.arguments = bundle

            fragment.show(fragmentManager, CategoryChooseBottomDialog::class.simpleName)
        }

    }


    /**
     * Set only by newInstance. While it is null, a tap still closes the dialog but reports
     * nothing.
     */
    var onSelectedCategoryListener: OnSelectedCategoryListener? = null

    lateinit var recyclerView: RecyclerView

    lateinit var categoryChooseListAdapter: CategoryChooseListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_dialog_category_choose, null, false)

        view.findViewById<ImageView>(R.id.image_view_exit).setOnClickListener {
            dismiss()
        }

        recyclerView = view.findViewById(R.id.recycler_view)
        categoryChooseListAdapter = CategoryChooseListAdapter(recyclerView)
        categoryChooseListAdapter.onItemClickListener = this

        // The list is taken from the arguments, so this needs the bundle built in newInstance.
        categoryChooseListAdapter.onSuccess(getCategoryList())

        // Once laid out, expand the sheet and stretch it to the full window height
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so that the resize below runs just once rather
                // than on every later layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val d = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)

                // Throws if the dialog has no design_bottom_sheet view, since the result is
                // force-unwrapped.
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val layoutParams = bottomSheet.layoutParams
                // The height falls back to 0 when the fragment has no activity or the window is
                // missing.
                layoutParams.height = activity?.window?.decorView?.measuredHeight ?: 0
                bottomSheet.layoutParams = layoutParams
            }
        })

        return view
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Category, position: Int) {
        // Waits 200 ms on the main thread before reporting the item and cancelling the dialog.
        Handler(Looper.getMainLooper()).postDelayed({
            onSelectedCategoryListener?.onSelectedCategory(item)
            dialog?.cancel()
        }, 200)
    }


    /**
     * Throws if the arguments were never set, as happens when the dialog is created without
     * newInstance.
     */
    fun getCategoryList(): List<Category> {
        return (arguments!!.getSerializable(BUNDLE_KEY_CATEGORY_LIST) as Array<Category>).toList()
    }


    interface OnSelectedCategoryListener {
        fun onSelectedCategory(category: Category)
    }

}
