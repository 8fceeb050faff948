// Part of the stand-in for the app's REST backend (not available here): sign-up, one-time codes,
// sign-in with tokens, and the push token a logged-in device reports.
package backend

import java.util.Base64

internal fun Backend.authRoutes(router: Router) {

    /** Registers a phone; the password comes later, as the one-time code printed here. */
    router.post("signup/") { req ->
        val name = req.param("name")?.trim() ?: ""
        val phone = digits(req.param("phone") ?: "")
        val errors = ArrayList<String>()
        if (name.isEmpty()) errors.add("Укажите имя")
        if (phone.length != 12) errors.add("Телефон должен состоять из 12 цифр, например 998901234567")
        if (errors.isEmpty() && store.userByPhone(phone) != null) {
            errors.add("Пользователь с таким телефоном уже зарегистрирован")
        }
        if (errors.isNotEmpty()) return@post Response.json(mapOf("success" to false, "error" to errors))
        store.users.add(User(id = store.nextUserId(), name = name, phone = phone, personalPhone = phone))
        sendCode(phone)
        Response.json(mapOf("success" to true, "error" to null))
    }

    /** A new one-time code for a known phone; the app then opens its code screen. */
    router.post("forgotten/") { req ->
        val phone = digits(req.param("phone") ?: "")
        if (store.userByPhone(phone) == null) throw httpError(404, "Пользователь с таким телефоном не найден")
        sendCode(phone)
        Response.json(emptyMap<String, Any>())
    }

    /**
     * Credentials come as `Authorization: Basic base64(phone:secret)`; the secret is the password
     * or the phone's last one-time code, which a successful login uses up.
     */
    router.post("auth/signin/") { req ->
        val (login, secret) = basicCredentials(req.header("Authorization"))
            ?: throw httpError(401, "Нужна авторизация Basic")
        val phone = digits(login)
        val user = store.userByPhone(phone) ?: throw httpError(401, "Неверный телефон или пароль")
        when {
            user.password != null && secret == user.password -> Unit
            secret.isNotEmpty() && store.codes[phone] == secret -> store.codes.remove(phone)
            else -> throw httpError(401, "Неверный телефон или пароль")
        }
        Response.json(mapOf("token" to openSession(user, req.param("device"), req.param("os"))))
    }

    /** Keeps the device's push token for the user, the one a push to this user would go to. */
    router.post("auth/firebase/") { req ->
        val user = requireUser(req)
        val token = req.param("firebase_token")?.trim()
        if (token.isNullOrEmpty()) throw httpError(400, "Не указан firebase_token")
        store.firebaseTokens[user.id] = token
        Response.json(mapOf("success" to true))
    }
}

/** Makes a 6-digit code; printing it stands in for the SMS gateway. */
internal fun Backend.sendCode(phone: String): String {
    val code = "%06d".format(random.nextInt(1_000_000))
    store.codes[phone] = code
    println("SMS to $phone: $code")
    return code
}

internal fun Backend.openSession(user: User, device: String?, os: String?): String {
    val token = newToken()
    store.sessions[token] = Session(token, user.id, device, os, now().format(Store.DATE_TIME))
    return token
}

/** The user of the `Authorization: Bearer <token>` header, or null when there is none or it is unknown. */
internal fun Backend.currentUser(req: Request): User? {
    val header = req.header("Authorization")?.trim() ?: return null
    if (!header.startsWith("Bearer ", ignoreCase = true)) return null
    val session = store.sessions[header.substring(7).trim()] ?: return null
    return store.users.find { it.id == session.userId }
}

internal fun Backend.requireUser(req: Request): User =
    currentUser(req) ?: throw httpError(401, "Требуется вход в аккаунт")

/** Splits a Basic header at the first colon, as RFC 7617 does; the phone has none. */
private fun basicCredentials(header: String?): Pair<String, String>? {
    if (header == null || !header.trim().startsWith("Basic ", ignoreCase = true)) return null
    val decoded = try {
        String(Base64.getDecoder().decode(header.trim().substring(6).trim()), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        return null
    }
    val colon = decoded.indexOf(':')
    if (colon < 0) return null
    return decoded.substring(0, colon) to decoded.substring(colon + 1)
}
