// The caller's part: an API interface, its service from RetrofitFactory.instance, one call to the API
// stand-in on 127.0.0.1, which is not on the white list, so the call reaches it under the API host.
package example

import com.lanlatro.httplib.model.order.SelfDetailResponse
import com.lanlatro.httplib.repository.RetrofitFactory
import io.reactivex.Observable
import java.io.File
import retrofit2.http.GET
import retrofit2.http.Url
import stubs.ApiServer

interface Api {
    @GET
    fun selfDetail(@Url url: String): Observable<SelfDetailResponse>
}

fun main(args: Array<String>) {
    // args[0] must be the path of the JSON file the server sends back; with no argument, indexing
    // throws before any server starts.
    val server = ApiServer(File(args[0]))
    try {
        // Because selfDetail takes its URL through @Url, the full URL passed at call time is used
        // instead of a base URL.
        val api = RetrofitFactory.instance.create(Api::class.java)
        // blockingFirst waits on this thread for the Observable's first item, so the whole request
        // and parse finish on this line.
        val order = api.selfDetail("http://127.0.0.1:${server.port}/order/selfDetail?serial=1").blockingFirst()
        println("order ${order.serial} for ${order.customerName} (${order.customerPhone})")
        println("real_amount ${order.real_amount}, service_fee ${order.service_fee}, is_service_fee ${order.is_service_fee()}")
        for (item in order.orderList) {
            println("  ${item.secondName}: price ${item.price}, weight ${item.weight}, num ${item.num}, amount ${item.amount}, charge_type ${item.charge_type}")
        }
        // host holds the Host header of the last request the server got, which names the API host
        // even though the URL named 127.0.0.1.
        println("the API server saw Host: ${server.host}")
    } finally {
        // Runs even when the call or parsing throws, so the server's port is always released.
        server.stop()
    }
}
