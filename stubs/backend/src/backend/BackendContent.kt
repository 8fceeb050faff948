// Part of the stand-in for the app's REST backend (not available here): banners, news, recipes,
// and the reviews of products and of the shop.
package backend

import java.time.LocalDate

internal fun Backend.contentRoutes(router: Router) {

    /** No type means the big banners; "other" and "371" are the two rows of small ones. */
    router.get("banners/main/") { req ->
        val type = req.param("type")?.trim().takeUnless { it.isNullOrEmpty() } ?: "main"
        val found = store.banners.filter { it.type == type }
        Response.json(page(found, req).map { b ->
            mapOf(
                "id" to b.id, "name" to b.name, "picture" to url(b.picture), "link" to b.link,
                "elementUrl" to b.productId, "sectionUrl" to b.categoryId
            )
        }.envelope())
    }

    /** Newest first unless asked otherwise; the app pages by 20. */
    router.get("news/") { req ->
        val field = req.param("sortBy")?.trim()?.lowercase().orEmpty()
        val comparator: Comparator<News> = when (field) {
            "", "date_active", "date" -> compareBy { LocalDate.parse(it.dateActive, Store.NEWS_DATE) }
            "name" -> compareBy { it.name }
            "id" -> compareBy { it.id.toIntOrNull() ?: 0 }
            else -> throw httpError(400, "Неизвестное поле сортировки $field")
        }
        val sorted = when (req.param("sort")?.trim()?.lowercase().orEmpty()) {
            "", "desc" -> store.news.sortedWith(comparator.reversed())
            "asc" -> store.news.sortedWith(comparator)
            else -> throw httpError(400, "Неизвестный порядок сортировки")
        }
        Response.json(page(sorted, req).map { newsJson(it) }.envelope())
    }

    router.get("news/{id}/") { req ->
        val news = store.news.find { it.id == req.path("id") } ?: throw httpError(404, "Новость не найдена")
        Response.json(mapOf("data" to newsJson(news)))
    }

    router.get("recepts/") { req ->
        Response.json(page(store.recipeCategories, req).map { c ->
            mapOf("id" to c.id, "name" to c.name, "picture" to url(c.picture), "parent_id" to c.parentId)
        }.envelope())
    }

    router.get("recepts/{category}/") { req ->
        val category = recipeCategory(req)
        val found = store.recipes.filter { it.categoryId.toString() == category.id }
        Response.json(page(found, req).map { recipeJson(it) }.envelope())
    }

    router.get("recepts/{category}/{id}/") { req ->
        val category = recipeCategory(req)
        val recipe = store.recipes.find { it.id == req.path("id") && it.categoryId.toString() == category.id }
            ?: throw httpError(404, "Рецепт не найден")
        Response.json(mapOf("data" to recipeJson(recipe)))
    }

    /** A product's reviews by its reviews_id, newest first; an unknown id simply has none. */
    router.get("product/reviews/{id}/") { req ->
        val found = store.productReviews.filter { it.reviewsId == req.path("id") }.sortedByDescending { it.date }
        Response.json(page(found, req).map { r ->
            mapOf("user_login" to r.userLogin, "text" to r.text, "rating" to r.rating.toDouble())
        }.envelope())
    }

    /** A logged-in user's review; it counts into the product's rating at once. */
    router.post("product/reviews/add/") { req ->
        val user = requireUser(req)
        val reviewsId = req.requireParam("review_id")
        val product = store.products.values.find { it.reviewsId == reviewsId } ?: throw httpError(404, "Товар не найден")
        val rating = rating(req)
        val virtues = req.param("virtues")?.trim().orEmpty()
        val limitations = req.param("limitations")?.trim().orEmpty()
        val comment = req.param("comment")?.trim().orEmpty()
        if (virtues.isEmpty() && limitations.isEmpty() && comment.isEmpty()) throw httpError(400, "Напишите отзыв")
        val text = listOfNotNull(
            virtues.takeIf { it.isNotEmpty() }?.let { "<b>Достоинства:</b> ${escapeHtml(it)}" },
            limitations.takeIf { it.isNotEmpty() }?.let { "<b>Недостатки:</b> ${escapeHtml(it)}" },
            comment.takeIf { it.isNotEmpty() }?.let { escapeHtml(it) }
        ).joinToString("<br>")
        val author = "${user.name} ${user.lastName}".trim().ifEmpty { user.phone }
        store.productReviews.add(ProductReview(reviewsId, author, rating, text, now().format(Store.DATE_TIME), user.id))
        product.rating = (product.rating * product.ratingCount + rating) / (product.ratingCount + 1)
        product.ratingCount++
        Response.json(mapOf("success" to true, "message" to "Спасибо за отзыв"))
    }

    /** Reviews of the shop, newest first. */
    router.get("additional/reviews/") { req ->
        val found = store.siteReviews.sortedByDescending { it.date }
        Response.json(page(found, req).map { r ->
            mapOf("name" to r.name, "text" to r.text, "rating" to r.rating)
        }.envelope())
    }

    /** Anyone may review the shop with a name and a phone; a token, if sent, names the user. */
    router.post("additional/reviews/add/") { req ->
        val rating = rating(req)
        val name = req.param("name")?.trim().orEmpty()
        val text = req.param("text")?.trim().orEmpty()
        val phone = digits(req.param("phone").orEmpty())
        if (name.isEmpty()) throw httpError(400, "Укажите имя")
        if (text.isEmpty()) throw httpError(400, "Напишите отзыв")
        store.siteReviews.add(SiteReview(name, rating, text, phone, now().format(Store.DATE_TIME), currentUser(req)?.id))
        Response.json(mapOf("success" to true, "message" to "Спасибо за отзыв"))
    }
}

private fun rating(req: Request): Int {
    val rating = req.intParam("rating") ?: throw httpError(400, "Поставьте оценку")
    if (rating !in 1..5) throw httpError(400, "Оценка должна быть от 1 до 5")
    return rating
}

private fun Backend.recipeCategory(req: Request): RecipeCategory =
    store.recipeCategories.find { it.id == req.path("category") } ?: throw httpError(404, "Категория рецептов не найдена")

private fun Backend.newsJson(n: News): Map<String, Any?> = mapOf(
    "id" to n.id,
    "name" to n.name,
    "picture" to url(n.picture),
    "detail_text" to n.detailText,
    "date_active" to n.dateActive
)

/**
 * A recipe as the app's Recipe reads it (which, lacking a no-arg constructor, needs every key):
 * the ingredients under the app's spelling "ingrredients", the goods with their quantities.
 */
private fun Backend.recipeJson(r: Recipe): Map<String, Any?> = mapOf(
    "id" to r.id,
    "category_id" to r.categoryId,
    "name" to r.name,
    "text" to r.text,
    "picture" to url(r.picture),
    "preview_picture" to url(r.previewPicture),
    "ingrredients" to r.ingredients,
    "goods" to mapOf("data" to r.goods.map { productJson(store.products.getValue(it.productId), it.quantity) })
)

/** Reviews are shown as HTML, so what users type is escaped. */
private fun escapeHtml(s: String): String =
    s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\n", "<br>")
