// Part of the stand-in for the app's REST backend (not available here): the user's profile and
// its changes.
package backend

internal fun Backend.profileRoutes(router: Router) {

    /** A bare Profile. The password never leaves the server; the login is the phone. */
    router.get("profile/get/") { req ->
        val user = requireUser(req)
        Response.json(mapOf(
            "id" to user.id.toString(),
            "name" to user.name,
            "last_name" to user.lastName,
            "personal_phone" to (user.personalPhone ?: user.phone),
            "login" to user.phone,
            "password" to "",
            "admin_notes" to "",
            "active" to "Y",
            "bx_user_id" to user.id.toString(),
            "bonusprice" to user.bonus
        ))
    }

    /**
     * Multipart parts name, last_name and personal_phone, each optional; a part that is sent
     * must be valid, or nothing changes.
     */
    router.post("profile/update/") { req ->
        val user = requireUser(req)
        val name = req.param("name")?.trim()
        val lastName = req.param("last_name")?.trim()
        val phone = req.param("personal_phone")?.let { digits(it) }
        val errors = ArrayList<String>()
        if (name != null && name.isEmpty()) errors.add("Укажите имя")
        if (phone != null && phone.length != 12) errors.add("Телефон должен состоять из 12 цифр")
        if (errors.isNotEmpty()) throw HttpError(400, mapOf("success" to false, "error" to errors))
        name?.let { user.name = it }
        lastName?.let { user.lastName = it }
        phone?.let { user.personalPhone = it }
        Response.json(mapOf("success" to true, "error" to null))
    }
}
