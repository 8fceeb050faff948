// Part of the stand-in for the app's REST backend (not available here): the catalogue - category
// tree, product lists with paging, sorting and filters, product pages, search, barcodes, brands.
package backend

import java.math.BigDecimal
import java.text.Collator
import java.util.Locale

/** Marks as the filter's "hits" list shows them; the id is what `catalog/{id}/?hit=` takes. */
private val MARKS = listOf(
    Triple(1, "new", "Новинка"),
    Triple(2, "sale", "Скидка"),
    Triple(3, "hit", "Хит продаж"),
    Triple(4, "recommend", "Рекомендуем"),
    Triple(5, "day", "Товар дня"),
    Triple(6, "stock", "Акция")
)

private val russian: Collator = Collator.getInstance(Locale("ru"))

internal fun Backend.catalogRoutes(router: Router) {

    router.get("catalog/tree/") { _ ->
        Response.json(Page(store.categories.map { categoryJson(it) }, store.categories.size).envelope())
    }

    /** The home screen's rows: products with a mark (sale = an active sale). */
    router.get("catalog/main/") { req ->
        val mark = req.param("mark")?.trim()?.lowercase()
        val found = store.products.values.filter { mark.isNullOrEmpty() || hasMark(it, mark) }
        Response.json(productPage(sortProducts(found, req.param("sortBy"), req.param("sort")), req))
    }

    /** A category with everything below it, filtered by price, brand and mark. */
    router.get("catalog/{id}/") { req ->
        val category = store.categoryById[req.path("id")] ?: throw httpError(404, "Категория не найдена")
        val min = req.longParam("price_min")
        val max = req.longParam("price_max")
        val brand = req.intParam("brand")
        val hit = req.intParam("hit")?.let { id ->
            MARKS.find { it.first == id }?.second ?: throw httpError(400, "Неизвестная метка $id")
        }
        val found = store.productsUnder(category).filter { p ->
            val price = store.effectivePrice(p)
            (min == null || price >= min) && (max == null || price <= max) &&
                (brand == null || p.brandId == brand) && (hit == null || hasMark(p, hit))
        }
        Response.json(productPage(sortProducts(found, req.param("sortBy"), req.param("sort")), req))
    }

    /** The product page; each view counts towards the "popular" order. */
    router.get("catalog/detail/") { req ->
        val product = store.products[req.requireParam("element")] ?: throw httpError(404, "Товар не найден")
        product.shows++
        Response.json(mapOf("data" to productJson(product)))
    }

    /** Other products of the same category first, then of its sibling categories. */
    router.get("catalog/similar/products/") { req ->
        val product = store.products[req.requireParam("id")] ?: throw httpError(404, "Товар не найден")
        val category = store.categoryById.getValue(product.categoryId)
        val parent = category.parentId?.let { store.categoryById[it] }
        val near = store.productsUnder(category) + (parent?.let { store.productsUnder(it) } ?: emptyList())
        val found = near.distinct().filter { it.id != product.id }
        val sortBy = req.param("sortBy")
        val sorted = if (sortBy.isNullOrEmpty()) found else sortProducts(found, sortBy, req.param("sort"))
        Response.json(productPage(sorted, req))
    }

    /** From the given category: products marked "recommend" first, then the best rated. */
    router.get("catalog/recommended/products/") { req ->
        val productId = req.param("id") ?: ""
        val category = req.param("category")?.let { store.categoryById[it] }
            ?: store.products[productId]?.let { store.categoryById[it.categoryId] }
            ?: throw httpError(404, "Категория не найдена")
        val found = store.productsUnder(category).filter { it.id != productId }
            .sortedWith(compareByDescending<Product> { "recommend" in it.marks }.thenByDescending { it.rating })
        Response.json(productPage(found, req))
    }

    /** What the filter screen offers for a category: its brands, marks and price range. */
    router.get("catalog/filter/") { req ->
        val category = store.categoryById[req.requireParam("category")] ?: throw httpError(404, "Категория не найдена")
        val found = store.productsUnder(category)
        val brands = found.mapNotNull { it.brandId }.groupingBy { it }.eachCount().map { (id, count) ->
            val brand = store.brands.first { it.id == id }
            mapOf("id" to id, "code" to "brand-$id", "name" to brand.name, "count" to count)
        }
        val hits = MARKS.mapNotNull { (id, code, name) ->
            val count = found.count { hasMark(it, code) }
            if (count == 0) null else mapOf("id" to id, "code" to code, "name" to name, "count" to count)
        }
        val prices = found.map { store.effectivePrice(it) }
        Response.json(mapOf(
            "brand" to brands,
            "hits" to hits,
            "prices" to mapOf(
                "min" to (prices.minOrNull()?.let { Math.floor(it).toLong() } ?: 0L),
                "max" to (prices.maxOrNull()?.let { Math.ceil(it).toLong() } ?: 0L)
            )
        ))
    }

    /** Case-insensitive search in product names (ё and е alike); an empty query finds nothing. */
    router.get("additional/search/") { req ->
        val query = searchable(req.param("query")?.trim() ?: "")
        val found = if (query.isEmpty()) emptyList() else store.products.values.filter { query in searchable(it.name) }
        Response.json(productPage(found, req))
    }

    router.get("catalog/barcode/") { req ->
        val code = req.requireParam("code").trim()
        val product = store.products.values.find { code in it.barcodes }
        Response.json(mapOf("data" to product?.let { mapOf("id" to it.id) }))
    }

    router.get("brands/") { req ->
        Response.json(page(store.brands, req).map { b ->
            mapOf("id" to b.id, "name" to b.name, "picture" to url(b.picture))
        }.envelope())
    }

    router.get("brands/{id}/") { req ->
        val id = req.path("id").toIntOrNull() ?: throw httpError(404, "Бренд не найден")
        if (store.brands.none { it.id == id }) throw httpError(404, "Бренд не найден")
        val found = store.products.values.filter { it.brandId == id }
        Response.json(productPage(sortProducts(found, req.param("sortBy"), req.param("sort")), req))
    }

    /** The home screen's popular categories, as tree nodes so the app can open their children. */
    router.get("gerPopularSections/") { req ->
        val popular = store.popularCategoryIds.map { store.categoryById.getValue(it) }
        Response.json(page(popular, req).map { categoryJson(it) }.envelope())
    }
}

private fun Backend.hasMark(p: Product, mark: String): Boolean =
    mark in p.marks || (mark == "sale" && store.activeSale(p) != null)

private fun searchable(s: String): String = s.lowercase(Locale("ru")).replace('ё', 'е')

/**
 * sortBy is the field - sort (the catalogue's order), name, catalog_price_1 or PRICE, show_counter
 * or SHOWS - and sort the direction.
 */
internal fun Backend.sortProducts(list: List<Product>, sortBy: String?, sort: String?): List<Product> {
    val field = sortBy?.trim()?.lowercase().orEmpty()
    val direction = sort?.trim()?.lowercase().orEmpty()
    val comparator: Comparator<Product> = when (field) {
        "", "sort", "id" -> compareBy { it.sort }
        "name" -> Comparator { a, b -> russian.compare(a.name, b.name) }
        "catalog_price_1", "price" -> compareBy { store.effectivePrice(it) }
        "show_counter", "shows" -> compareBy { it.shows }
        "rating" -> compareBy { it.rating }
        else -> throw httpError(400, "Неизвестное поле сортировки $sortBy")
    }
    return when (direction) {
        "", "asc" -> list.sortedWith(comparator)
        "desc" -> list.sortedWith(comparator.reversed())
        else -> throw httpError(400, "Неизвестный порядок сортировки $sort")
    }
}

/** A page of items and the total before paging. */
internal class Page<T>(val items: List<T>, val total: Int) {
    fun <R> map(transform: (T) -> R): Page<R> = Page(items.map(transform), total)
    fun envelope(): Map<String, Any> = mapOf("data" to items, "total_count" to total)
}

/** page is 1-based, size 20 unless given (the app pages by 20 and stops at total_count). */
internal fun <T> page(items: List<T>, req: Request): Page<T> {
    val page = req.intParam("page") ?: 1
    val size = req.intParam("size") ?: 20
    if (page < 1 || size < 1) throw httpError(400, "page и size должны быть больше нуля")
    val from = ((page - 1).toLong() * size).coerceAtMost(items.size.toLong()).toInt()
    val to = (from + size).coerceAtMost(items.size)
    return Page(items.subList(from, to), items.size)
}

private fun Backend.productPage(items: List<Product>, req: Request): Map<String, Any> =
    page(items, req).map { productJson(it) }.envelope()

/**
 * A category as the app's Category reads it: the parent id as a number and the children always
 * present (an explicit null there would break the app's non-null list).
 */
internal fun Backend.categoryJson(c: Category): Map<String, Any?> = mapOf(
    "id" to c.id,
    "name" to c.name,
    "picture" to url(c.picture),
    "icon" to url(c.icon),
    "background" to c.background,
    "parent_id" to c.parentId?.toIntOrNull(),
    "child" to c.children.map { categoryJson(it) }
)

/**
 * A product with every key the app's Product reads. Product has no no-arg constructor, so Gson
 * skips its Kotlin defaults: every String goes out non-null. [quantity] is set for order and
 * recipe lines; [price] overrides the catalogue price with the price paid, which also drops the
 * sale.
 */
internal fun Backend.productJson(p: Product, quantity: BigDecimal? = null, price: Double? = null): Map<String, Any?> {
    val sale = if (price == null) store.activeSale(p) else null
    val pictures = p.pictures.map { url(it) }
    return mapOf(
        "id" to p.id,
        "category_id" to p.categoryId,
        "name" to p.name,
        "price" to (price ?: p.price),
        "preview_picture" to (pictures.firstOrNull() ?: ""),
        "resize_photo" to (pictures.firstOrNull() ?: ""),
        "detail_text" to p.detailText,
        "properties" to mapOf(
            "minimum_price" to "",
            "maximum_price" to "",
            "regos_id" to "",
            "uz_name" to "",
            "use" to "",
            "blog_post_id" to "",
            "uz_detail_text" to mapOf("TEXT" to "", "TYPE" to "text"),
            "more_photo" to pictures.drop(1),
            "brand" to (p.brandId?.toString() ?: ""),
            "extended_reviews_raiting" to p.rating
        ),
        "measure" to p.measure.normal(),
        "measure_name" to p.measureName,
        "available" to (p.available && p.availableQuantity > 0),
        "available_quantity" to p.availableQuantity,
        "sale" to sale?.let { mapOf("percent" to it.percent, "active_to" to it.activeTo, "price" to it.price) },
        "characteristics" to p.characteristics.map { mapOf("name" to it.name, "value" to it.value) },
        "reviews_id" to p.reviewsId,
        "rating" to p.rating,
        "rating_count" to p.ratingCount,
        "quantity" to quantity?.normal()
    )
}
