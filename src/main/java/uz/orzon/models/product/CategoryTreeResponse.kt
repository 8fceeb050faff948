/*
 * Turns a response whose data is a map of category objects into a Category list.
 */
package uz.orzon.models.product

import com.google.gson.Gson
import org.json.JSONObject
import uz.orzon.models.BaseDataModel

class CategoryTreeResponse : BaseDataModel<Any>() {
    fun getCategoryList(): List<Category> {
        val gson = Gson()
        val categoryList = ArrayList<Category>()
        val map = data as? Map<*, *>
        if (map != null) {
            // Keys are ignored, and each value goes back to JSON text for Gson to parse; data that
            // is not a map returns an empty list.
            for (entry in map.entries) {
                val categoryJson = JSONObject(entry.value as Map<*, *>).toString()
                val category: Category = gson.fromJson(categoryJson, Category::class.java)
                categoryList.add(category)
            }
        }
        return categoryList
    }
}
