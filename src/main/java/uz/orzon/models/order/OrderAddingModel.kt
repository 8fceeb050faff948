package uz.orzon.models.order

import java.io.Serializable

import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod

/**
 * Контейнер для добавления заказа
 */
class OrderAddingModel(
    val name: String,
    val phone: String,
    val address: String,
    val comment: String,
    val paymentMethod: PaymentMethod,
    val deliveryMethod: DeliveryMethod,
    val bonusAmount: Long?,
    val coupon: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Serializable
