/*
 * Declares the Retrofit endpoints of the service, each returning an RxJava Observable of a
 * ResponseBase wrapper that XtmHttp.toSubscribe can run. GET calls send their parameters as a
 * query string, built either from a map or from named fields. POST calls send a RequestBody the
 * caller has already built. Two endpoints return a list and the others return a single object, and
 * three of them share the NBStartRet result type.
 */
package com.belvinix.players.network

import com.pelraro.yy_browser.bean.RBCommonConfigBean
import com.belvinix.players.bean.dj.NBStartRet
import com.belvinix.players.bean.dj.NBWhiteListBean
import com.belvinix.players.bean.dj.RBHelpQuestionBean
import com.belvinix.players.bean.dj.RBOpenMemberBean
import com.belvinix.players.bean.dj.ResponseBase
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.ArrayList

interface HttpApi {

    @GET("/dj-tools-api/app/whiteList")
    fun setWhiteList(@QueryMap params: Map<String, String>): Observable<ResponseBase<NBWhiteListBean>>

    @GET("/dj-tools-api/app/v2/config")
    fun getAppConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<NBStartRet>>

    /**
     * Retrofit leaves any null argument out of the query string instead of sending it as an empty
     * value.
     */
    @GET("/dj-tools-api/app/config")
    fun getConfigInit(
        @Query("pkgName") pkgName: String?,
        @Query("version") version: String?,
        @Query("channel") channel: String?,
    ): Observable<ResponseBase<NBStartRet>>

    @GET("/dj-tools-api/vip/commonConfig")
    fun getCommonConfig(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<RBCommonConfigBean>>>

    @POST("/dj-tools-api/vip/afterSalesForm")
    fun afterSalesForm(@Body requestBody: RequestBody): Observable<ResponseBase<RBOpenMemberBean>>

    @POST("/dj-tools-api/app/v2/install")
    fun setInstallHttp(@Body requestBody: RequestBody): Observable<ResponseBase<NBStartRet>>

    @GET("/dj-tools-api/vip/issuesList")
    fun issuesList(@QueryMap params: Map<String, String>): Observable<ResponseBase<ArrayList<RBHelpQuestionBean>>>


}
