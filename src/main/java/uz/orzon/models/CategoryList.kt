package uz.orzon.models

import uz.orzon.models.product.Category

/**
 * The category tree loaded by the splash screen; banners and popular categories are looked up in
 * it. Empty until that load succeeds.
 */
var categoryList: List<Category> = emptyList()
