/*
 * Robolectric tests of the base module's networking against a mock web server. They cover request
 * headers, token refresh after an expired status, the view-model request helper, exception mapping
 * and ResultState parsing. Each enqueued JSON body answers the next call in order, and takeRequest
 * reads the calls back in the same order, so each test dequeues the requests it caused. Before
 * each test the stored auth token is set to a known value, which later assertions compare against.
 */
package com.calvafen.base

import androidx.lifecycle.MutableLiveData
import com.calvafen.base.entity.ApiResponse
import com.calvafen.base.entity.source.publicRepository
import com.calvafen.base.network.AppException
import com.calvafen.base.network.Error
import com.calvafen.base.network.ExceptionHandle
import com.calvafen.base.network.state.ResultState
import com.calvafen.base.network.state.paresException
import com.calvafen.base.network.state.paresResult
import com.calvafen.base.ui.viewModel.request
import com.calvafen.base.utils.MyDeviceIdUtils
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.google.gson.JsonParseException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.telmefen.feizhugongmen.AppHost
import org.telmefen.feizhugongmen.TestServer
import org.telmefen.feizhugongmen.waitFor
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server get() = TestServer.server

    @Before
    fun setUp() {
        // Reading the server first initializes TestServer before AppHost.start runs.
        server
        AppHost.start()
        UserInfoUtils.getInstance()!!.setAuth("old-token")
    }

    @Test
    fun callsCarryTheHeaders() {
        TestServer.enqueue("""{"status":1,"msg":"ok","data":"url"}""")
        val answer = runBlocking { publicRepository.getAlipayAuthInfo() }
        assertEquals("url", answer.data)
        val sent = server.takeRequest()
        assertEquals("1", sent.getHeader("gameid"))
        assertEquals(MyDeviceIdUtils.getInstance()!!.getDeviceId(), sent.getHeader("deviceToken"))
        assertEquals("old-token", sent.getHeader("token"))
        assertEquals("zh-cn", sent.getHeader("lang"))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() {
        // Status -2 marks the token as expired. The second body answers the refresh, and its data
        // becomes the new token; the third answers the repeated call.
        TestServer.enqueue("""{"status":-2,"msg":"token expired","data":null}""")
        TestServer.enqueue("""{"status":1,"msg":"","data":"new-token"}""")
        TestServer.enqueue("""{"status":1,"msg":"","data":"url"}""")
        val answer = runBlocking { publicRepository.getAlipayAuthInfo() }
        assertEquals("url", answer.data)
        server.takeRequest()
        // The second request is the refresh call, and the third carries the refreshed token, which
        // is also stored.
        assertEquals("/api/wanlshop/user/flush_token", server.takeRequest().path)
        assertEquals("new-token", server.takeRequest().getHeader("token"))
        assertEquals("new-token", UserInfoUtils.getInstance()!!.getAuth())
    }

    @Test
    fun aFailedRefreshHandsBackTheExpiredAnswer() {
        TestServer.enqueue("""{"status":-2,"msg":"token expired","data":null}""")
        // A refresh answered with status 0 counts as failed: the caller receives the original -2
        // answer and the stored token is unchanged.
        TestServer.enqueue("""{"status":0,"msg":"no","data":null}""")
        val answer = runBlocking { publicRepository.getAlipayAuthInfo() }
        assertEquals(-2, answer.status)
        server.takeRequest()
        server.takeRequest()
        assertEquals("old-token", UserInfoUtils.getInstance()!!.getAuth())
    }

    @Test
    fun requestHandsOnDataFailureStatusAndThrows() {
        // Any BaseViewModel works, since request is an extension on it; waitFor polls the list
        // until the callback has added its result.
        val model = object : BaseViewModel() {}
        val results = ArrayList<Any?>()
        TestServer.enqueue("""{"status":1,"msg":"","data":{"update_status":0,"version_code":3,"version_name":"1.2","content":"","android_url":""}}""")
        // The success lambda receives the parsed data, so version_code 3 arrives as versionCode.
        model.request({ publicRepository.getAppVersionInfo() }, { results.add(it.versionCode) }, { results.add(it) })
        waitFor { results.size == 1 }
        assertEquals(3, results[0])
        TestServer.enqueue("""{"status":0,"msg":"维护中","data":null}""")
        // A status other than 1 calls the error lambda with the body's status and msg as errCode
        // and errorMsg.
        model.request({ publicRepository.getAppVersionInfo() }, { results.add(it) }, { results.add(it.errCode to it.errorMsg) })
        waitFor { results.size == 2 }
        assertEquals(0 to "维护中", results[1])
        // Enqueued directly on the server with a non-numeric status, so the body ends in a parse
        // error, not a status failure.
        server.enqueue(MockResponse().setBody("""{"status":"busy"}"""))
        model.request({ publicRepository.getAppVersionInfo() }, { results.add(it) }, { results.add(it.errCode) })
        waitFor { results.size == 3 }
        assertEquals("a body the interceptor cannot read is passed through and fails to parse", Error.PARSE_ERROR.key, results[2])
        repeat(3) { server.takeRequest() }
    }

    @Test
    fun exceptionsMapToTheAppsErrors() {
        // An AppException is returned unchanged. Other throwables map by type to an Error key, and
        // a plain IOException falls to UNKNOWN.
        val own = AppException(5, "own")
        assertSame(own, ExceptionHandle.handleException(own))
        val http = HttpException(Response.error<Any>(500, okhttp3.ResponseBody.create(null, "")))
        assertEquals(Error.HTTP_ERROR.key, ExceptionHandle.handleException(http).errCode)
        assertEquals(Error.PARSE_ERROR.key, ExceptionHandle.handleException(JsonParseException("x")).errCode)
        assertEquals(Error.NETWORK_ERROR.key, ExceptionHandle.handleException(ConnectException()).errCode)
        assertEquals(Error.NETWORK_ERROR.key, ExceptionHandle.handleException(UnknownHostException()).errCode)
        assertEquals(Error.SSL_ERROR.key, ExceptionHandle.handleException(SSLHandshakeException("x")).errCode)
        assertEquals(Error.TIMEOUT_ERROR.key, ExceptionHandle.handleException(SocketTimeoutException()).errCode)
        assertEquals(Error.UNKNOWN.key, ExceptionHandle.handleException(IOException()).errCode)
    }

    @Test
    fun resultStateParsesSuccessFailureAndThrows() {
        val state = MutableLiveData<ResultState<String>>()
        // paresResult stores Success with the data for status 1, and otherwise an Error carrying
        // the status and msg. paresException maps a ConnectException to NETWORK_ERROR, as
        // ExceptionHandle does.
        state.paresResult(ApiResponse(1, "", "data"))
        assertEquals(ResultState.Success("data"), state.value)
        state.paresResult(ApiResponse<String>(7, "bad", null))
        val error = (state.value as ResultState.Error).error
        assertEquals(7 to "bad", error.errCode to error.errorMsg)
        state.paresException(ConnectException())
        assertEquals(Error.NETWORK_ERROR.key, (state.value as ResultState.Error).error.errCode)
    }

    @Test
    fun onlyStatusOneSucceeds() {
        // Only status 1 succeeds; 0, the expired-token -2 and even 200 all count as failures.
        assertTrue(ApiResponse(1, "", null).isSuccess())
        assertFalse(ApiResponse(0, "", null).isSuccess())
        assertFalse(ApiResponse(-2, "", null).isSuccess())
        assertFalse(ApiResponse(200, "", null).isSuccess())
    }
}
