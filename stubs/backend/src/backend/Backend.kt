// Part of the stand-in for the app's REST backend (not available here): the server itself, its
// life cycle and the read access tests have to its state.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A small working replacement of the shop's REST backend: catalogue, users with one-time codes and
 * tokens, a basket per user, orders and reviews, all in memory. Tests start it in-process
 * (`Backend().start(8480)`), BackendMain runs it on its own.
 *
 * [dataPath] is a seed file to load instead of the class-path resource `/backend-data.json`.
 */
class Backend(private val dataPath: String? = null) {

    /** Every request and every state read by tests runs under this lock, one at a time. */
    internal val lock = Any()

    internal var store: Store = loadStore()
        private set

    private val router = Router()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    internal val random = SecureRandom()

    /** Paths ("order/get") whose next request fails with 503, as a server that is down a moment. */
    private val failing = HashSet<String>()

    /** Prints each request and its status; BackendMain turns it on, tests leave it off. */
    @Volatile var logRequests = false

    init {
        authRoutes(router)
        catalogRoutes(router)
        cartRoutes(router)
        orderRoutes(router)
        contentRoutes(router)
        profileRoutes(router)
        pictureRoutes(router)
    }

    /** The bound port, known once started (port 0 asks for any free one). */
    val port: Int get() = server?.address?.port ?: error("backend not started")

    /** The address the app's api_base_url names when the port is 8480. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Binds 127.0.0.1 only: the stand-in is for this machine, not the network. */
    fun start(port: Int = 0): Backend {
        check(server == null) { "backend already started on ${this.port}" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        // Daemon workers, so idle ones never hold a test JVM open.
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-http").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange ->
            val response = try {
                val request = Request.from(exchange)
                synchronized(lock) {
                    if (failing.remove(request.path)) throw httpError(503, "Сервис недоступен")
                    router.dispatch(request)
                }
            } catch (e: HttpError) {
                Response.json(e.body, e.status)
            } catch (e: Exception) {
                e.printStackTrace()
                Response.json(mapOf("success" to false, "message" to "Внутренняя ошибка: $e"), 500)
            }
            if (logRequests) println("${exchange.requestMethod} ${exchange.requestURI} -> ${response.status}")
            try {
                exchange.send(response)
            } catch (e: java.io.IOException) {
                // The app cancels searches mid-flight; a closed connection is not an error here.
            }
        }
        http.start()
        server = http
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Back to the seed state: tokens, codes, baskets and new orders, users and reviews are gone. */
    fun reset() {
        val fresh = loadStore()
        synchronized(lock) { store = fresh }
    }

    private fun loadStore(): Store {
        val json = if (dataPath != null) {
            File(dataPath).readText(Charsets.UTF_8)
        } else {
            val stream = Backend::class.java.getResourceAsStream("/backend-data.json")
                ?: error("backend-data.json is not on the class path")
            stream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        return Store.load(json)
    }

    /** Seed pictures are stored as paths ("/pictures/p101.png") and served by this server. */
    internal fun url(path: String): String =
        if (path.startsWith("/")) "http://127.0.0.1:${server?.address?.port ?: 8480}$path" else path

    internal fun newToken(): String {
        val bytes = ByteArray(20)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    // Read access for tests. Each accessor copies under the lock, so a test never sees a list
    // that a request is changing at the same moment.

    /** The last one-time code made for the phone (any form: "+998 90 ..." or digits). */
    fun lastCode(phone: String): String? = synchronized(lock) { store.codes[digits(phone)] }

    val users: List<User> get() = synchronized(lock) { store.users.toList() }

    fun user(phone: String): User? = synchronized(lock) { store.userByPhone(digits(phone)) }

    /** Logins by token. */
    val sessions: Map<String, Session> get() = synchronized(lock) { LinkedHashMap(store.sessions) }

    /** Baskets by user id. */
    val baskets: Map<Int, List<BasketLine>> get() = synchronized(lock) { store.baskets.mapValues { it.value.toList() } }

    fun basket(phone: String): List<BasketLine> = synchronized(lock) {
        val user = store.userByPhone(digits(phone)) ?: return emptyList()
        store.basketOf(user.id).toList()
    }

    val orders: List<Order> get() = synchronized(lock) { store.orders.toList() }

    fun order(id: Int): Order? = synchronized(lock) { store.orders.find { it.id == id } }

    /** Push tokens by user id. */
    val firebaseTokens: Map<Int, String> get() = synchronized(lock) { LinkedHashMap(store.firebaseTokens) }

    val productReviews: List<ProductReview> get() = synchronized(lock) { store.productReviews.toList() }

    val siteReviews: List<SiteReview> get() = synchronized(lock) { store.siteReviews.toList() }

    val products: List<Product> get() = synchronized(lock) { store.products.values.toList() }

    fun product(id: String): Product? = synchronized(lock) { store.products[id] }

    /** The top of the category tree; children hang below. */
    val categories: List<Category> get() = synchronized(lock) { store.categories }

    val brands: List<Brand> get() = synchronized(lock) { store.brands }

    val coupons: List<Coupon> get() = synchronized(lock) { store.coupons }

    val gifts: Gifts get() = synchronized(lock) { store.gifts }

    val minPrice: Double get() = synchronized(lock) { store.minPrice }

    /**
     * Logs the user in as auth/signin/ would and returns the token, so a test can start from a
     * logged-in app without driving the login screen.
     */
    fun issueToken(phone: String, device: String? = "test"): String = synchronized(lock) {
        val user = store.userByPhone(digits(phone)) ?: error("no user with phone $phone")
        openSession(user, device, "1")
    }

    /** The next request to the path (as "basket/add") fails, as the server would if down. */
    fun failNext(path: String) = synchronized(lock) { failing.add(path) }

    /** Moves an order on, as the shop's staff would; the status history follows. */
    fun setOrderStatus(id: Int, status: String) = synchronized(lock) {
        val order = store.orders.find { it.id == id } ?: error("no order $id")
        require(status in Store.ORDER_STEPS.map { it.first } || status in Store.ORDER_ENDS) { "unknown status $status" }
        changeStatus(order, status)
    }
}
