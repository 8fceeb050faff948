// Part of the stand-in for the app's REST backend (not available here): the start command.
package backend

import java.util.concurrent.CountDownLatch

/**
 * Runs the stand-in until the process is stopped. The port comes from the first argument, else
 * the system property backend.port, else the environment variable BACKEND_PORT, else 8480 (the
 * port of the app's api_base_url). The system property backend.data names another seed file.
 */
fun main(args: Array<String>) {
    val portText = args.firstOrNull() ?: System.getProperty("backend.port") ?: System.getenv("BACKEND_PORT") ?: "8480"
    val port = portText.trim().toIntOrNull()?.takeIf { it in 0..65535 }
    if (port == null) {
        System.err.println("usage: BackendMainKt [port]   (not a port: $portText)")
        kotlin.system.exitProcess(2)
    }
    val backend = Backend(System.getProperty("backend.data")).start(port)
    backend.logRequests = true
    println("Backend stand-in listening on ${backend.baseUrl}")
    val stopped = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread {
        backend.stop()
        stopped.countDown()
    })
    stopped.await()
}
