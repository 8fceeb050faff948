// Part of the stand-in for the app's REST backend (not available here): each user's basket,
// coupons and gifts.
package backend

import java.math.BigDecimal

internal fun Backend.cartRoutes(router: Router) {

    /** Not wrapped in data: the app reads min_price and products at the top level. */
    router.post("basket/") { req ->
        val user = requireUser(req)
        Response.json(mapOf(
            "min_price" to store.minPrice,
            "products" to store.basketOf(user.id).map { cartLineJson(it, user) }
        ))
    }

    /** Adds to the product's line, or opens one; refusals are 200 with success false and a reason. */
    router.post("basket/add/") { req ->
        val user = requireUser(req)
        val product = store.products[req.requireParam("productId")]
            ?: return@post refusal("Товар не найден")
        val quantity = (req.decimalParam("quantity") ?: BigDecimal.ONE).normal()
        if (quantity.signum() <= 0) return@post refusal("Количество должно быть больше нуля")
        if (!product.available || product.availableQuantity <= 0) {
            return@post refusal("Товара «${product.name}» нет в наличии")
        }
        val basket = store.basketOf(user.id)
        val line = basket.find { it.productId == product.id }
        val total = (line?.quantity ?: BigDecimal.ZERO).add(quantity)
        if (total.toDouble() > product.availableQuantity) {
            val most = BigDecimal(product.availableQuantity).normal().toPlainString()
            return@post refusal("Можно заказать не больше $most ${product.measureName}")
        }
        if (line == null) {
            basket.add(BasketLine(store.nextLineId(), product.id, quantity))
        } else {
            line.quantity = total.normal()
        }
        Response.json(mapOf("success" to true, "message" to "Товар добавлен в корзину"))
    }

    /**
     * Takes qty off a line and drops the line at zero. The app sends the product id here; a line
     * id is accepted too.
     */
    router.post("basket/quantity/") { req ->
        val user = requireUser(req)
        val basket = store.basketOf(user.id)
        val line = findLine(basket, req.requireParam("id")) ?: return@post refusal("Этого товара нет в корзине")
        val quantity = (req.decimalParam("qty") ?: BigDecimal.ONE).normal()
        if (quantity.signum() <= 0) return@post refusal("Количество должно быть больше нуля")
        val left = line.quantity.subtract(quantity).normal()
        if (left.signum() <= 0) basket.remove(line) else line.quantity = left
        Response.json(mapOf("success" to true, "message" to "Количество изменено"))
    }

    /** Drops a line. The app sends the line id here; a product id is accepted too. */
    router.post("basket/remove/") { req ->
        val user = requireUser(req)
        val basket = store.basketOf(user.id)
        val line = findLine(basket, req.requireParam("id")) ?: return@post refusal("Этого товара нет в корзине")
        basket.remove(line)
        Response.json(mapOf("success" to true, "message" to "Товар удалён из корзины"))
    }

    /** Checks a code against the coupons and tells what it would take off the current basket. */
    router.post("sale/coupon/check/") { req ->
        val user = requireUser(req)
        val code = req.param("cupon")?.trim() ?: ""
        val coupon = findCoupon(code)
            ?: return@post Response.json(mapOf(
                "success" to false, "message" to "Купон «$code» не найден", "coupon" to null,
                "coupon_name" to null, "basket_discount_price" to null
            ))
        Response.json(mapOf(
            "success" to true,
            "message" to "Купон «${coupon.code}» применён",
            "coupon" to coupon.code,
            "coupon_name" to coupon.name,
            "basket_discount_price" to couponDiscount(coupon, store.basketTotal(user.id))
        ))
    }

    /** Gifts on offer for the current basket: all of them, or one to choose (is_for_all). */
    router.post("basket/gift/") { req ->
        val user = requireUser(req)
        val offered = giftsOffered(user)
        Response.json(giftsJson(offered, if (offered) store.gifts.productIds else emptyList()))
    }

    /** Takes gifts for the next order; ids come comma-separated. */
    router.post("basket/addgift/") { req ->
        val user = requireUser(req)
        if (!giftsOffered(user)) return@post Response.json(giftsJson(false, emptyList()))
        val ids = (req.param("ids") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.any { it !in store.gifts.productIds }) return@post Response.json(giftsJson(false, emptyList()))
        val chosen = when {
            // Every gift is the buyer's, whatever ids came.
            store.gifts.forAll -> store.gifts.productIds
            ids.size == 1 -> ids
            else -> return@post Response.json(giftsJson(false, emptyList()))
        }
        store.chosenGifts[user.id] = chosen
        Response.json(giftsJson(true, chosen))
    }
}

private fun refusal(message: String): Response = Response.json(mapOf("success" to false, "message" to message))

private fun findLine(basket: List<BasketLine>, id: String): BasketLine? =
    basket.find { it.id == id } ?: basket.find { it.productId == id }

internal fun Backend.findCoupon(code: String): Coupon? =
    if (code.isEmpty()) null else store.coupons.find { it.code.equals(code, ignoreCase = true) }

/** A percentage of the goods, or a fixed sum, never more than the goods cost; whole sums. */
internal fun couponDiscount(coupon: Coupon, goods: Double): Double {
    val off = coupon.percent?.let { goods * it / 100.0 } ?: coupon.amount ?: 0.0
    return Math.round(off.coerceAtMost(goods)).toDouble()
}

/** Gifts come with a non-empty basket of at least min_total. */
internal fun Backend.giftsOffered(user: User): Boolean =
    store.gifts.productIds.isNotEmpty() && store.basketOf(user.id).isNotEmpty() &&
        store.basketTotal(user.id) >= store.gifts.minTotal

private fun Backend.giftsJson(success: Boolean, ids: List<String>): Map<String, Any> = mapOf(
    "success" to success,
    "is_for_all" to store.gifts.forAll,
    "products" to ids.map { productJson(store.products.getValue(it), BigDecimal.ONE, 0.0) }
)

/**
 * A basket line as CartProduct reads it. CartProduct has no no-arg constructor either, so every
 * String goes out non-null; product_id is the product's own id, which the app matches on.
 */
internal fun Backend.cartLineJson(line: BasketLine, user: User): Map<String, Any?> {
    val p = store.products.getValue(line.productId)
    val sale = store.activeSale(p)
    val picture = p.pictures.firstOrNull()?.let { url(it) } ?: ""
    return mapOf(
        "id" to line.id,
        "product_id" to p.id,
        "name" to p.name,
        "picture" to picture,
        "resize_photo" to picture,
        "price" to p.price,
        "quantity" to line.quantity.normal(),
        "measure" to p.measure.normal(),
        "measure_name" to p.measureName,
        "currency" to store.currency,
        "fuser_id" to user.id.toString(),
        "order_id" to null,
        "rating" to p.rating,
        "sale" to sale?.let { mapOf("percent" to it.percent, "active_to" to it.activeTo, "price" to it.price) }
    )
}
