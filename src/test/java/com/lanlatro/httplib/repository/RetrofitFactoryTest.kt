/*
 * Tests the shared client from RetrofitFactory through the Api interface against a MockWebServer
 * on 127.0.0.1. Each test queues a canned body, makes one blocking call, then checks what the
 * server received or what OkHttp logged. Together they cover JSON parsing into SelfDetailResponse,
 * sending a host that is not on the white list under the API host, keeping a white-listed host,
 * and logging each exchange.
 */
package com.lanlatro.httplib.repository

import com.lanlatro.httplib.model.order.SelfDetailResponse
import example.Api
import java.net.UnknownHostException
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

class RetrofitFactoryTest {
    /**
     * Each test gets its own server, and stop shuts it down after the test; reading port starts
     * it.
     */
    private val server = MockWebServer()
    private val api = RetrofitFactory.instance.create(Api::class.java)

    private fun call(pathAndQuery: String, body: String = "{}"): SelfDetailResponse {
        // The response is queued before the call is made, because MockWebServer answers requests
        // in the order their responses were enqueued; "{}" serves tests that only check the
        // request.
        server.enqueue(MockResponse().setBody(body))
        return api.selfDetail("http://127.0.0.1:${server.port}$pathAndQuery").blockingFirst()
    }

    @AfterTest
    fun stop() = server.shutdown()

    @Test
    fun callIsParsedAndRedirectedToTheApiHost() {
        val order = call("/order/selfDetail?serial=SO1", """{"serial":"SO1","customerName":"Li","real_amount":"9.50",
            "service_fee":"0.50","is_service_fee":"1","orderList":[
            {"secondName":"Paper","weight":"5","charge_type":"1"},{"secondName":"Cans","num":"3","charge_type":"2"}]}""")

        assertEquals(listOf("SO1", "Li", "9.50", "0.50", "1"),
            listOf(order.serial, order.customerName, order.real_amount, order.service_fee, order.is_service_fee()))
        assertEquals(listOf("Paper" to "1", "Cans" to "2"), order.orderList.map { it.secondName to it.charge_type })
        val request = server.takeRequest()
        // Only the host name is replaced; the port, path and query stay the same, so the request
        // still reaches this server.
        assertEquals("service.backend.example:${server.port}", request.getHeader("Host"))
        assertEquals("/order/selfDetail?serial=SO1", request.path)
    }

    @Test
    fun bodyOfEachExchangeIsLogged() {
        val lines = mutableListOf<String>()
        // This is the java.util.logging logger that OkHttp's default log output goes to on the
        // JVM.
        val logger = Logger.getLogger("okhttp3.OkHttpClient")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { lines += record.message }
            override fun flush() {}
            override fun close() {}
        }
        logger.addHandler(handler)
        try {
            call("/log", """{"serial":"LOGGED"}""")
        } finally {
            // The handler is removed even if the call fails, so later tests do not add lines to
            // this list.
            logger.removeHandler(handler)
        }

        assertTrue(lines.any { it.startsWith("--> GET http://127.0.0.1:${server.port}/log") }, "$lines")
        assertTrue(lines.any { it.startsWith("<-- 200") }, "$lines")
        // The body must be logged as a message of its own, equal to the whole JSON string.
        assertTrue("""{"serial":"LOGGED"}""" in lines, "$lines")
    }

    @Test
    fun onlyAWhiteListedOriginKeepsItsHost() {
        // The white-listed host appears only in the query, and the request still goes out under
        // the API host, so the check uses the URL's own host.
        call("/w?src=https://wis.qq.com")
        assertEquals("service.backend.example:${server.port}", server.takeRequest().getHeader("Host"))

        // The test name-service file does not list wis.qq.com: a call that keeps that host fails to resolve it.
        val error = assertFailsWith<RuntimeException> { api.selfDetail("https://wis.qq.com/x").blockingFirst() }
        // blockingFirst wraps the checked exception in a RuntimeException, so the resolution
        // failure is found as its cause.
        assertIs<UnknownHostException>(error.cause)
        assertTrue("wis.qq.com" in error.cause!!.message!!)
    }
}
