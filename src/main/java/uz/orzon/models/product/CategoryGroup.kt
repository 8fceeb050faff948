/*
 * Adapts a Category into an expandable list group with an empty title and one CategoryItem per
 * direct child.
 */
package uz.orzon.models.product

import android.os.Parcel
import android.os.Parcelable
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class CategoryGroup(val category: Category) :
    ExpandableGroup<CategoryGroup.CategoryItem>(
        "",
        category.childs.map { CategoryGroup.CategoryItem().apply { this.category = it } }
    ) {

    class CategoryItem : Parcelable {
        /**
         * Set by the mapping in the CategoryGroup constructor; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var category: Category

        constructor(parcel: Parcel) {
        }

        constructor() {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        override fun describeContents(): Int {
            return 1
        }

        /**
         * Named CREATOR so that Android's Parcelable lookup finds it as a static field of
         * CategoryItem.
         */
        companion object CREATOR : Parcelable.Creator<CategoryItem> {
            override fun createFromParcel(parcel: Parcel): CategoryItem {
                return CategoryItem(parcel)
            }

            override fun newArray(size: Int): Array<CategoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
