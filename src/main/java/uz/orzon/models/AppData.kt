package uz.orzon.models

import java.io.Serializable

/**
 * Stored by AppDatabase as JSON; the splash screen resets it on every start.
 */
class AppData : Serializable
