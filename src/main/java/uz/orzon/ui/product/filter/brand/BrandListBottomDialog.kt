/*
 * Bottom sheet that lists brands and reports the one tapped. newInstance creates the dialog, sets
 * the listener field, puts the brands into arguments and shows it straight away. onCreateView
 * reads the list back and feeds it to BrandBottomListAdapter, with this dialog as the click
 * listener. After the first layout it expands the sheet to the activity window's height. A tap
 * waits 200 ms, then calls the listener and cancels the dialog.
 */
package uz.orzon.ui.product.filter.brand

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
import uz.orzon.R
import uz.orzon.models.filter.FilterElement
import uz.simple.base.ui.recyclerview.OnItemClickListener

class BrandListBottomDialog : BottomSheetDialogFragment(), OnItemClickListener<FilterElement> {
    companion object {
        fun newInstance(
            fragmentManager: FragmentManager,
            onSelectBrandListener: OnSelectBrandListener,
            brandList: List<FilterElement>
        ) {
            BrandListBottomDialog().apply {
                this.onSelectBrandListener = onSelectBrandListener
                // Stored as an array because putSerializable needs a Serializable type;
                // getBrandList() casts it back to Array<FilterElement>.
                arguments = Bundle().apply { putSerializable(
                    BUNDLE_KEY_BRAND_LIST, brandList.toTypedArray()
                ) }
            }.show(fragmentManager,BrandListBottomDialog::class.simpleName)
        }

        /**
         * Same key for writing in newInstance and reading in getBrandList.
         */
        val BUNDLE_KEY_BRAND_LIST = "category_list"
    }

    /**
     * Set by newInstance as a plain field outside the arguments bundle. When it is null, a tap
     * only closes the dialog.
     */
    var onSelectBrandListener: OnSelectBrandListener? = null
    lateinit var recyclerView: RecyclerView
    lateinit var brandBottomListAdapter: BrandBottomListAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_dialog_brand_choose,null, false)
        view.findViewById<ImageView>(R.id.image_view_exit).setOnClickListener {
            dismiss()
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        brandBottomListAdapter = BrandBottomListAdapter(recyclerView)
        brandBottomListAdapter.onItemClickListener = this
        brandBottomListAdapter.onSuccess(getBrandList())
        // The sheet container and window sizes are only measured after layout, so the resize runs
        // once, from a global layout listener.
        view.viewTreeObserver.addOnGlobalLayoutListener (object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //do height stuff
                //remove the listener so it doesn't get called twice
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //find the bottom sheet view by id
                val layout = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet);

                //set the bottom sheet state to expanded so it shows at full height
                val behaviour = BottomSheetBehavior.from(layout!!);
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED;

                //set the layout height to the device height in pixels
                val height = activity?.window?.decorView?.measuredHeight
                val layoutParams = layout.layoutParams
                layoutParams.height = height?:0
                layout.layoutParams = layoutParams
            }

        })
        return view
    }

    override fun onItemClick(recyclerView: RecyclerView, item: FilterElement, position: Int) {
        // Posted to the main looper 200 ms later, so the listener and cancel run after the click
        // handler has returned. cancel, unlike dismiss, also fires any cancel listener.
        Handler(Looper.getMainLooper()).postDelayed({
            onSelectBrandListener?.onSelectedBrand(item)
            dialog?.cancel()
        },200)
    }

    fun getBrandList(): List<FilterElement> {
        // Throws if arguments or the key are missing, so the dialog has to be created through
        // newInstance.
        return (arguments!!.getSerializable(BUNDLE_KEY_BRAND_LIST)as Array<FilterElement>).toList()

    }


    /**
     * Implemented by the opener to receive the chosen brand before the sheet closes.
     */
    interface OnSelectBrandListener {
        fun onSelectedBrand(brand: FilterElement)
    }
}
