/*
 * Declares suspending Retrofit endpoints that list feedbacks by product type, list categories for
 * a language and submit feedback. Each takes the auth token as a Token header. Each returns a
 * NetworkResponse, which holds either the parsed body or a GenericErrorResponse error body.
 * Category and submit results are wrapped in RetrofitResponse, and submit carries no payload type
 * (Void).
 */
package com.zalnelin.bluebird.data.feedback

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.feedback.models.Feedback
import com.zalnelin.bluebird.data.feedback.models.FeedbackCategories
import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedbackService {

    /**
     * productType goes into the query string, for example "x" gives v6/feedbacks?product_type=x.
     */
    @GET("v6/feedbacks")
    suspend fun getFeedbacks(
        @Header("Token") token: String,
        @Query("product_type") productType: String
    ): NetworkResponse<Feedback, GenericErrorResponse>

    /**
     * Retrofit puts the language argument in place of {language}, so "en" gives
     * v6/feedbacks/category/en.
     */
    @GET("v6/feedbacks/category/{language}")
    suspend fun getFeedbacksCategories(
        @Header("Token") token: String,
        @Path("language") language: String
    ): NetworkResponse<RetrofitResponse<List<FeedbackCategories>>, GenericErrorResponse>

    /**
     * The request object is serialized as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/feedbacks/submit")
    suspend fun submitFeedbacksCategories(
        @Header("Token") token: String,
        @Body feedbacksSubmitRequest: FeedbacksSubmitRequest
    ): NetworkResponse<RetrofitResponse<Void>, GenericErrorResponse>
}
