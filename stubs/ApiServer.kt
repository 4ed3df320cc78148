// Stand-in for the API server service.backend.example, which can't be had here: on 127.0.0.1, a free
// port, it answers each request with the order-detail JSON file it was given and keeps each request's Host.
package stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class ApiServer(order: File) {
    var host: String? = null
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val port get() = server.address.port

    init {
        val body = order.readBytes()
        server.createContext("/") { exchange ->
            host = exchange.requestHeaders.getFirst("Host")
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
