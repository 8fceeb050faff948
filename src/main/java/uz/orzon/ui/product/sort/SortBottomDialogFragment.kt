/*
 * Shows a bottom sheet listing six fixed sort orders and reports the tapped one to a listener. The
 * companion's newInstance creates the fragment, stores the listener on it and shows it.
 * onCreateView then fills the list, and onItemClick forwards the choice and cancels the dialog.
 */
package uz.orzon.ui.product.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.orzon.R
import uz.orzon.models.product.SortType
import uz.simple.base.ui.recyclerview.OnItemClickListener

class SortBottomDialogFragment : BottomSheetDialogFragment(), OnItemClickListener<SortType> {

    var onSortTypeListener: OnSortTypeListener? = null

    lateinit var recyclerView: RecyclerView

    lateinit var sortTypeListAdapter: SortTypeListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_dialog_sort_type, null, false)

        recyclerView = view.findViewById(R.id.recycler_view)

        sortTypeListAdapter = SortTypeListAdapter(recyclerView)
        sortTypeListAdapter.onItemClickListener = this
        // List order is display order: popular, then alphabetic, then price, each with descending
        // before ascending; the adapter gets the list through its onSuccess entry point.
        sortTypeListAdapter.onSuccess(
            listOf(
                SortType.BY_POPULAR_DESC,
                SortType.BY_POPULAR_ASC,
                SortType.BY_ALPHABETIC_DESC,
                SortType.BY_ALPHABETIC_ASC,
                SortType.BY_PRICE_DESC,
                SortType.BY_PRICE_ASC
            )
        )

        return view
    }

    override fun onItemClick(recyclerView: RecyclerView, item: SortType, position: Int) {
        // The listener is told before the dialog is cancelled; with no listener set, a tap only
        // closes the sheet.
        onSortTypeListener?.onSelectedSortType(item)
        dialog?.cancel()
    }

    companion object {
        /**
         * Returns nothing, since it shows the sheet itself, using the class's simple name as the
         * fragment tag.
         */
        fun newInstance(
            fragmentManager: FragmentManager, onSortTypeListener: OnSortTypeListener
        ) {

            val sortBottomSheetFragment = SortBottomDialogFragment().apply {
                this.onSortTypeListener = onSortTypeListener
            }
            sortBottomSheetFragment.show(
                fragmentManager, SortBottomDialogFragment::class.simpleName
            )
        }
    }

    interface OnSortTypeListener {
        fun onSelectedSortType(sortType: SortType)
    }
}
