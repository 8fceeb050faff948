// Part of the stand-in for the app's REST backend (not available here): checkout, orders, their
// history, and the online payment pages an order's pay link leads to.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigDecimal

internal fun Backend.orderRoutes(router: Router) {

    /** A bare array, unlike most lists. */
    router.get("order/get/delivery/") { _ ->
        Response.json(store.deliveryMethods.map {
            mapOf(
                "id" to it.id, "name" to it.name, "description" to it.description,
                "price" to it.price, "currency" to store.currency
            )
        })
    }

    router.get("order/get/payments/") { _ ->
        Response.json(store.paymentMethods.map { mapOf("id" to it.id, "name" to it.name) })
    }

    /**
     * Turns the user's basket (and the gifts taken) into an order and empties the basket. The
     * order costs the goods, less coupon and bonus, plus delivery.
     */
    router.post("order/add/") { req ->
        val user = requireUser(req)
        val body = req.json()
        val basket = store.basketOf(user.id)
        if (basket.isEmpty()) return@post orderRefusal("Корзина пуста")
        val delivery = store.deliveryMethods.find { it.id == body.int("delivery") }
            ?: return@post orderRefusal("Выберите способ доставки")
        val payment = store.paymentMethods.find { it.id == body.int("payment") }
            ?: return@post orderRefusal("Выберите способ оплаты")
        val phone = body.string("phone")?.trim().orEmpty()
        if (phone.isEmpty()) return@post orderRefusal("Укажите телефон")
        for (line in basket) {
            val p = store.products.getValue(line.productId)
            if (!p.available || line.quantity.toDouble() > p.availableQuantity) {
                return@post orderRefusal("Товара «${p.name}» нет в нужном количестве")
            }
        }
        val lines = basket.map { line ->
            OrderLine(line.productId, line.quantity, store.effectivePrice(store.products.getValue(line.productId)))
        }
        val goods = store.goodsTotal(lines)
        if (goods < store.minPrice) {
            return@post orderRefusal("Минимальная сумма заказа — ${Math.round(store.minPrice)} ${store.currency}")
        }
        val couponCode = body.string("coupon")?.trim().orEmpty()
        val coupon = if (couponCode.isEmpty()) null else {
            findCoupon(couponCode) ?: return@post orderRefusal("Купон «$couponCode» не найден")
        }
        val discount = coupon?.let { couponDiscount(it, goods) } ?: 0.0
        val bonus = (body.long("bonus_price") ?: 0L).toDouble()
        if (bonus < 0) return@post orderRefusal("Неверная сумма бонусов")
        if (bonus > user.bonus) return@post orderRefusal("Недостаточно бонусов: доступно ${Math.round(user.bonus)}")
        if (bonus > goods - discount) {
            return@post orderRefusal("Бонусами можно оплатить не больше ${Math.round(goods - discount)}")
        }

        val gifts = if (giftsOffered(user)) store.chosenGifts[user.id].orEmpty() else emptyList()
        val date = now().format(Store.DATE_TIME)
        val order = Order(
            id = store.nextOrderId(),
            userId = user.id,
            status = "N",
            date = date,
            deliveryId = delivery.id,
            paymentId = payment.id,
            payed = "N",
            address = body.string("address").orEmpty(),
            fio = body.string("fio").orEmpty(),
            phone = phone,
            comment = body.string("comment").orEmpty(),
            lines = lines + gifts.map { OrderLine(it, BigDecimal.ONE, 0.0, gift = true) },
            coupon = coupon?.code,
            couponDiscount = discount,
            bonusUsed = bonus,
            deliveryPrice = delivery.price.toDouble(),
            latitude = body.double("lat"),
            longitude = body.double("lon"),
            price = goods - discount - bonus + delivery.price
        )
        order.statusDates["N"] = date
        for (line in order.lines) {
            val p = store.products.getValue(line.productId)
            p.availableQuantity = (p.availableQuantity - line.quantity.toDouble()).coerceAtLeast(0.0)
        }
        user.bonus -= bonus
        store.orders.add(order)
        basket.clear()
        store.chosenGifts.remove(user.id)
        Response.json(mapOf("orderId" to order.id, "success" to true, "message" to "Заказ №${order.id} оформлен"))
    }

    /** A bare Order; only the user's own orders are found. */
    router.get("order/get/") { req ->
        val user = requireUser(req)
        Response.json(orderJson(usersOrder(user, req)))
    }

    /** Puts an order's products (not its gifts) back in the basket, as far as they are in stock. */
    router.get("order/retry/") { req ->
        val user = requireUser(req)
        val order = usersOrder(user, req)
        val basket = store.basketOf(user.id)
        var copied = 0
        for (line in order.lines.filter { !it.gift }) {
            val p = store.products.getValue(line.productId)
            val existing = basket.find { it.productId == p.id }
            val wanted = (existing?.quantity ?: BigDecimal.ZERO).add(line.quantity)
            if (!p.available || wanted.toDouble() > p.availableQuantity) continue
            if (existing == null) {
                basket.add(BasketLine(store.nextLineId(), p.id, line.quantity.normal()))
            } else {
                existing.quantity = wanted.normal()
            }
            copied++
        }
        if (copied == 0) return@get Response.json(mapOf("success" to false, "message" to "Товаров из заказа нет в наличии"))
        Response.json(mapOf("success" to true, "message" to "Товары добавлены в корзину"))
    }

    /** All the user's orders, newest first. */
    router.get("profile/history/") { req ->
        val user = requireUser(req)
        val mine = store.orders.filter { it.userId == user.id }.sortedByDescending { it.date }
        Response.json(page(mine, req).map { orderJson(it) }.envelope())
    }

    /** The user's orders still under way. */
    router.get("profile/orders/") { req ->
        val user = requireUser(req)
        val current = store.orders.filter { it.userId == user.id && it.status !in Store.FINISHED_STATUSES }
            .sortedByDescending { it.date }
        Response.json(page(current, req).map { orderJson(it) }.envelope())
    }

    // The payment gateway's stand-in: the pay link opens a page whose two links lead to the
    // order's success and error addresses, which the app's payment screen watches for.

    router.get("pay/{id}/") { req ->
        val order = paymentOrder(req)
        val text = if (order.payed == "Y") {
            "<p>Заказ уже оплачен.</p><p><a id=\"success\" href=\"${successUrl(order)}\">Вернуться в магазин</a></p>"
        } else {
            "<p>Заказ №${order.id}, к оплате ${Math.round(order.price)} ${store.currency}.</p>" +
                "<p><a id=\"success\" href=\"${successUrl(order)}\">Оплатить</a></p>" +
                "<p><a id=\"error\" href=\"${errorUrl(order)}\">Отказаться от оплаты</a></p>"
        }
        Response.html(htmlPage("Оплата заказа №${order.id}", text))
    }

    router.get("pay/{id}/success/") { req ->
        val order = paymentOrder(req)
        order.payed = "Y"
        Response.html(htmlPage("Оплата прошла", "<p>Заказ №${order.id} оплачен. Спасибо!</p>"))
    }

    router.get("pay/{id}/error/") { req ->
        val order = paymentOrder(req)
        Response.html(htmlPage("Оплата не прошла", "<p>Заказ №${order.id} не оплачен.</p>"))
    }
}

private fun orderRefusal(message: String): Response =
    Response.json(mapOf("orderId" to 0, "success" to false, "message" to message))

private fun Backend.usersOrder(user: User, req: Request): Order {
    val id = req.intParam("id") ?: throw httpError(400, "Не указан параметр id")
    return store.orders.find { it.id == id && it.userId == user.id } ?: throw httpError(404, "Заказ не найден")
}

/** Only online orders have a payment page. */
private fun Backend.paymentOrder(req: Request): Order {
    val id = req.path("id").toIntOrNull()
    val order = store.orders.find { it.id == id } ?: throw httpError(404, "Заказ не найден")
    if (!isOnline(order)) throw httpError(404, "Заказ оплачивается не онлайн")
    return order
}

private fun htmlPage(title: String, body: String): String =
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
        "<body><h1>$title</h1>$body</body></html>"

private fun Backend.isOnline(order: Order): Boolean =
    store.paymentMethods.find { it.id == order.paymentId }?.online == true

private fun Backend.payUrl(order: Order) = "${baseUrl}pay/${order.id}/"
private fun Backend.successUrl(order: Order) = "${baseUrl}pay/${order.id}/success/"
private fun Backend.errorUrl(order: Order) = "${baseUrl}pay/${order.id}/error/"

/** Records the status and when it was reached; moving along the steps fills those skipped. */
internal fun Backend.changeStatus(order: Order, status: String) {
    val date = now().format(Store.DATE_TIME)
    val steps = Store.ORDER_STEPS.map { it.first }
    if (status in steps) {
        val upTo = steps.indexOf(status)
        steps.forEachIndexed { i, code ->
            if (i > upTo) order.statusDates.remove(code) else order.statusDates.putIfAbsent(code, date)
        }
        Store.ORDER_ENDS.keys.forEach { order.statusDates.remove(it) }
    } else {
        order.statusDates[status] = date
    }
    order.status = status
}

/**
 * An order as the app's Order reads it: the date in yyyy-MM-dd HH:mm:ss, a status code it knows,
 * the payment addresses only for online orders, and the steps of the status history.
 */
internal fun Backend.orderJson(o: Order): Map<String, Any?> {
    val online = isOnline(o)
    val history = if (o.status in Store.ORDER_ENDS) {
        o.statusDates.keys.toList()
    } else {
        Store.ORDER_STEPS.map { it.first }
    }
    val names = (Store.ORDER_STEPS + Store.ORDER_ENDS.toList()).toMap()
    return mapOf(
        "id" to o.id,
        "price" to o.price,
        "products" to o.lines.map { productJson(store.products.getValue(it.productId), it.quantity, it.price ?: 0.0) },
        "status_history" to history.mapIndexed { i, code ->
            mapOf(
                "id" to i + 1, "selected" to (code == o.status), "status" to code,
                "date" to o.statusDates[code], "name" to names[code]
            )
        },
        "status" to o.status,
        "date" to o.date,
        "pay_system_id" to o.paymentId.toString(),
        "delivery_id" to o.deliveryId.toString(),
        "payed" to o.payed,
        "pay_link" to if (online) payUrl(o) else "",
        "payment_success_url" to if (online) successUrl(o) else "",
        "payment_error_url" to if (online) errorUrl(o) else "",
        "user_description" to o.comment,
        "online" to online,
        "address" to o.address
    )
}

private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeIf { !it.isJsonNull }

private fun JsonObject.string(key: String): String? = value(key)?.asString

private fun JsonObject.int(key: String): Int? = try {
    value(key)?.asInt
} catch (e: Exception) {
    throw httpError(400, "Поле $key должно быть числом")
}

private fun JsonObject.long(key: String): Long? = try {
    value(key)?.asLong
} catch (e: Exception) {
    throw httpError(400, "Поле $key должно быть числом")
}

private fun JsonObject.double(key: String): Double? = try {
    value(key)?.asDouble
} catch (e: Exception) {
    throw httpError(400, "Поле $key должно быть числом")
}
