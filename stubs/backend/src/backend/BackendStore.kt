// Part of the stand-in for the app's REST backend (not available here): the in-memory state, as
// loaded from the seed file backend-data.json and changed by the requests.
package backend

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps
// the defaults for keys the seed file leaves out.

class Category(
    var id: String = "",
    var name: String = "",
    var background: String = "",
    var picture: String = "",
    var icon: String = "",
    var children: List<Category> = emptyList()
) {
    /** Filled in after loading, from the nesting in the seed file. */
    @Transient var parentId: String? = null
}

class Sale(
    var percent: Double = 0.0,
    var price: Double = 0.0,
    /** In the app's format, dd.MM.yyyy HH:mm:ss; the sale is sent only until then. */
    @SerializedName("active_to") var activeTo: String = ""
)

class Characteristic(var name: String = "", var value: String = "")

class Product(
    var id: String = "",
    @SerializedName("category_id") var categoryId: String = "",
    var name: String = "",
    @SerializedName("brand_id") var brandId: Int? = null,
    var price: Double = 0.0,
    /** The quantity step: 1 for pieces, 0.5 for goods sold by the kilogram. */
    var measure: BigDecimal = BigDecimal.ONE,
    @SerializedName("measure_name") var measureName: String = "шт",
    var available: Boolean = true,
    @SerializedName("available_quantity") var availableQuantity: Double = 0.0,
    var rating: Double = 0.0,
    @SerializedName("rating_count") var ratingCount: Int = 0,
    /** Views of the product page: the "popular" sort order. */
    var shows: Int = 0,
    /** new, hit, recommend, day, stock (sale is implied by an active sale). */
    var marks: List<String> = emptyList(),
    @SerializedName("reviews_id") var reviewsId: String = "",
    @SerializedName("detail_text") var detailText: String = "",
    var characteristics: List<Characteristic> = emptyList(),
    /** The first is the main picture, the rest the gallery. */
    var pictures: List<String> = emptyList(),
    var barcodes: List<String> = emptyList(),
    var sale: Sale? = null
) {
    /** Position in the seed file: the catalogue's own order ("sort"). */
    @Transient var sort: Int = 0
}

class Brand(var id: Int = 0, var name: String = "", var picture: String = "")

class Banner(
    var id: Int = 0,
    /** main, other (mini top) or 371 (mini bottom), the values the app asks for. */
    var type: String = "main",
    var name: String = "",
    var picture: String = "",
    @SerializedName("product_id") var productId: String? = null,
    @SerializedName("category_id") var categoryId: String? = null,
    var link: String = ""
)

class News(
    var id: String = "",
    var name: String = "",
    var picture: String = "",
    @SerializedName("detail_text") var detailText: String = "",
    /** dd.MM.yyyy, shown by the app as it is. */
    @SerializedName("date_active") var dateActive: String = ""
)

class RecipeCategory(
    var id: String = "",
    var name: String = "",
    var picture: String = "",
    @SerializedName("parent_id") var parentId: Int? = null
)

class RecipeGood(@SerializedName("product_id") var productId: String = "", var quantity: BigDecimal = BigDecimal.ONE)

class Recipe(
    var id: String = "",
    @SerializedName("category_id") var categoryId: Int = 0,
    var name: String = "",
    var picture: String = "",
    @SerializedName("preview_picture") var previewPicture: String = "",
    var ingredients: List<String> = emptyList(),
    var text: String = "",
    var goods: List<RecipeGood> = emptyList()
)

class DeliveryMethod(var id: Int = 0, var name: String = "", var description: String = "", var price: Long = 0)

class PaymentMethod(var id: Int = 0, var name: String = "", var online: Boolean = false)

/** Either a percentage of the basket or a fixed amount off it. */
class Coupon(var code: String = "", var name: String = "", var percent: Double? = null, var amount: Double? = null)

class Gifts(
    /** true: the buyer gets every gift; false: the buyer picks one. */
    @SerializedName("for_all") var forAll: Boolean = true,
    /** Basket total from which gifts are offered. */
    @SerializedName("min_total") var minTotal: Double = 0.0,
    @SerializedName("product_ids") var productIds: List<String> = emptyList()
)

class User(
    var id: Int = 0,
    var name: String = "",
    @SerializedName("last_name") var lastName: String = "",
    /** The login: 12 digits, e.g. 998901234567. */
    var phone: String = "",
    /** Null until the user has one; signup makes users who log in with one-time codes. */
    var password: String? = null,
    var bonus: Double = 0.0,
    /** The contact phone of the profile, which the user may change; the login phone stays. */
    @SerializedName("personal_phone") var personalPhone: String? = null
)

class OrderLine(
    @SerializedName("product_id") var productId: String = "",
    var quantity: BigDecimal = BigDecimal.ONE,
    /** The unit price paid, sale included; 0 for gifts. */
    var price: Double? = null,
    var gift: Boolean = false
)

class Order(
    var id: Int = 0,
    @SerializedName("user_id") var userId: Int = 0,
    /** One of the codes the app knows: N, S, SB, P, DO, R, C, F. */
    var status: String = "N",
    /** yyyy-MM-dd HH:mm:ss, the format the app parses. */
    var date: String = "",
    @SerializedName("delivery_id") var deliveryId: Int = 0,
    @SerializedName("payment_id") var paymentId: Int = 0,
    var payed: String = "N",
    var address: String = "",
    var fio: String = "",
    var phone: String = "",
    var comment: String = "",
    var lines: List<OrderLine> = emptyList(),
    var coupon: String? = null,
    @SerializedName("coupon_discount") var couponDiscount: Double = 0.0,
    @SerializedName("bonus_used") var bonusUsed: Double = 0.0,
    @SerializedName("delivery_price") var deliveryPrice: Double = 0.0,
    var latitude: Double? = null,
    var longitude: Double? = null,
    /** The total to pay: goods, less coupon and bonus, plus delivery. Worked out if left at 0. */
    var price: Double = 0.0
) {
    /** When each status was reached, in order; drives the status history the app draws. */
    @Transient var statusDates: LinkedHashMap<String, String> = LinkedHashMap()
}

class ProductReview(
    @SerializedName("reviews_id") var reviewsId: String = "",
    @SerializedName("user_login") var userLogin: String = "",
    var rating: Int = 0,
    /** HTML, as the app shows it with Html.fromHtml. */
    var text: String = "",
    var date: String = "",
    @SerializedName("user_id") var userId: Int? = null
)

class SiteReview(
    var name: String = "",
    var rating: Int = 0,
    var text: String = "",
    var phone: String = "",
    var date: String = "",
    @SerializedName("user_id") var userId: Int? = null
)

/** One line of a user's basket; its id is distinct from the product id, as the app expects. */
class BasketLine(val id: String, val productId: String, var quantity: BigDecimal)

/** A login: the token the app sends as `Authorization: Bearer <token>`. */
class Session(val token: String, val userId: Int, val device: String?, val os: String?, val created: String)

/** The seed file's shape; see stubs/backend/resources/backend-data.json. */
class Seed(
    @SerializedName("min_price") var minPrice: Double = 0.0,
    var currency: String = "сум",
    var categories: List<Category> = emptyList(),
    @SerializedName("popular_categories") var popularCategories: List<String> = emptyList(),
    var brands: List<Brand> = emptyList(),
    var products: List<Product> = emptyList(),
    var banners: List<Banner> = emptyList(),
    var news: List<News> = emptyList(),
    @SerializedName("recipe_categories") var recipeCategories: List<RecipeCategory> = emptyList(),
    var recipes: List<Recipe> = emptyList(),
    @SerializedName("delivery_methods") var deliveryMethods: List<DeliveryMethod> = emptyList(),
    @SerializedName("payment_methods") var paymentMethods: List<PaymentMethod> = emptyList(),
    var coupons: List<Coupon> = emptyList(),
    var gifts: Gifts = Gifts(),
    var users: List<User> = emptyList(),
    var orders: List<Order> = emptyList(),
    @SerializedName("product_reviews") var productReviews: List<ProductReview> = emptyList(),
    @SerializedName("site_reviews") var siteReviews: List<SiteReview> = emptyList()
)

/**
 * Everything the server knows. Catalogue data comes from the seed and changes only in counters
 * (views, ratings, stock); users, baskets, orders and reviews change with the requests.
 */
class Store(seed: Seed) {
    val minPrice = seed.minPrice
    val currency = seed.currency
    val categories: List<Category> = seed.categories
    val categoryById = LinkedHashMap<String, Category>()
    val popularCategoryIds = seed.popularCategories
    val brands = seed.brands
    val products = LinkedHashMap<String, Product>()
    val banners = seed.banners
    val news = seed.news
    val recipeCategories = seed.recipeCategories
    val recipes = seed.recipes
    val deliveryMethods = seed.deliveryMethods
    val paymentMethods = seed.paymentMethods
    val coupons = seed.coupons
    val gifts = seed.gifts

    val users = ArrayList(seed.users)
    val orders = ArrayList(seed.orders)
    val productReviews = ArrayList(seed.productReviews)
    val siteReviews = ArrayList(seed.siteReviews)

    /** By user id. */
    val baskets = HashMap<Int, MutableList<BasketLine>>()
    /** Gift product ids the user has taken for the next order, by user id. */
    val chosenGifts = HashMap<Int, List<String>>()
    val sessions = LinkedHashMap<String, Session>()
    /** The last one-time code made for each phone; used up by a login with it. */
    val codes = HashMap<String, String>()
    /** The latest push token each user's device sent, by user id. */
    val firebaseTokens = LinkedHashMap<Int, String>()

    private var lastLineId = 0
    private var lastUserId = users.maxOfOrNull { it.id } ?: 0
    private var lastOrderId = orders.maxOfOrNull { it.id } ?: 1000

    init {
        fun index(list: List<Category>, parent: Category?) {
            for (c in list) {
                check(categoryById.put(c.id, c) == null) { "category ${c.id} twice" }
                c.parentId = parent?.id
                index(c.children, c)
            }
        }
        index(categories, null)
        seed.products.forEachIndexed { i, p ->
            p.sort = (i + 1) * 10
            check(products.put(p.id, p) == null) { "product ${p.id} twice" }
            val category = categoryById[p.categoryId] ?: error("product ${p.id}: no category ${p.categoryId}")
            check(category.children.isEmpty()) { "product ${p.id} is not in a leaf category" }
            check(p.brandId == null || brands.any { it.id == p.brandId }) { "product ${p.id}: no brand ${p.brandId}" }
        }
        for (b in banners) {
            check(b.productId == null || b.productId in products) { "banner ${b.id}: no product ${b.productId}" }
            check(b.categoryId == null || b.categoryId in categoryById) { "banner ${b.id}: no category ${b.categoryId}" }
        }
        popularCategoryIds.forEach { check(it in categoryById) { "popular category $it missing" } }
        for (r in recipes) {
            r.goods.forEach { check(it.productId in products) { "recipe ${r.id}: no product ${it.productId}" } }
        }
        gifts.productIds.forEach { check(it in products) { "gift $it missing" } }
        for (o in orders) {
            check(users.any { it.id == o.userId }) { "order ${o.id}: no user ${o.userId}" }
            for (line in o.lines) {
                val p = products[line.productId] ?: error("order ${o.id}: no product ${line.productId}")
                if (line.price == null) line.price = if (line.gift) 0.0 else effectivePrice(p)
            }
            o.deliveryPrice = deliveryMethods.find { it.id == o.deliveryId }?.price?.toDouble() ?: 0.0
            if (o.price == 0.0) o.price = goodsTotal(o.lines) - o.couponDiscount - o.bonusUsed + o.deliveryPrice
            // A seeded order has reached every step up to its status, half an hour apart.
            val start = LocalDateTime.parse(o.date, DATE_TIME)
            val reached = ORDER_STEPS.map { it.first }.let { steps ->
                if (o.status in steps) steps.subList(0, steps.indexOf(o.status) + 1) else listOf("N", o.status)
            }
            reached.forEachIndexed { i, code -> o.statusDates[code] = start.plusMinutes(30L * i).format(DATE_TIME) }
        }
    }

    fun nextLineId(): String = "b${++lastLineId}"

    fun nextUserId(): Int = ++lastUserId

    fun nextOrderId(): Int = ++lastOrderId

    fun userByPhone(phone: String): User? = users.find { it.phone == phone }

    fun basketOf(userId: Int): MutableList<BasketLine> = baskets.getOrPut(userId) { ArrayList() }

    /** The category and all categories below it. */
    fun subtree(category: Category): List<Category> = listOf(category) + category.children.flatMap { subtree(it) }

    fun productsUnder(category: Category): List<Product> {
        val ids = subtree(category).map { it.id }.toSet()
        return products.values.filter { it.categoryId in ids }
    }

    /** The sale as the app may see it: only until its active_to. */
    fun activeSale(p: Product): Sale? {
        val sale = p.sale ?: return null
        val until = try {
            LocalDateTime.parse(sale.activeTo, SALE_DATE)
        } catch (e: Exception) {
            return null
        }
        return if (until.isAfter(now())) sale else null
    }

    fun effectivePrice(p: Product): Double = activeSale(p)?.price ?: p.price

    /** Worked out as the app does: each unit price rounded to whole sums, times the quantity. */
    fun goodsTotal(lines: List<OrderLine>): Double =
        lines.sumOf { Math.round(it.price ?: 0.0).toBigDecimal().multiply(it.quantity) }.toDouble()

    fun basketTotal(userId: Int): Double =
        basketOf(userId).sumOf { line ->
            val p = products.getValue(line.productId)
            Math.round(effectivePrice(p)).toBigDecimal().multiply(line.quantity)
        }.toDouble()

    companion object {
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val SALE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        val NEWS_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        /** The normal course of an order, with the names the status history shows. */
        val ORDER_STEPS = listOf(
            "N" to "Принят",
            "S" to "Подтверждён",
            "SB" to "Собран",
            "P" to "В пути",
            "DO" to "Доставлен",
            "F" to "Завершён"
        )
        val ORDER_ENDS = mapOf("R" to "Возврат", "C" to "Отменён")
        /** Orders in these statuses are over; the rest are "current". */
        val FINISHED_STATUSES = setOf("DO", "R", "C", "F")

        fun load(json: String): Store = Store(gson.fromJson(json, Seed::class.java))
    }
}

/**
 * Wall-clock time through java.time: under Robolectric, calls to System.currentTimeMillis from
 * test-loaded classes read the paused fake clock, which would date new orders in 1970.
 */
internal fun now(): LocalDateTime = LocalDateTime.now()

/** Quantities as plain decimals with at most three places: "2", "1.5", never "1E+1". */
internal fun BigDecimal.normal(): BigDecimal {
    val s = setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    return BigDecimal(s)
}

/** Phones as the app sends them, with or without "+" and spaces, reduced to their digits. */
internal fun digits(phone: String): String = phone.filter { it.isDigit() }
