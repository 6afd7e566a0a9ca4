/*
 * Feedback manager built by injection. The Retrofit instance goes to ApiResponseHelper, and
 * feedbackApi is public so that CreateFeedbackContinuation can send requests through it.
 */
package app.feedback

import app.network.ApiResponseHelper
import app.network.LibraryApi
import app.network.FeedbackManager
import retrofit2.Retrofit
import javax.inject.Inject
import app.session.UserSessionManager

class FeedbackManagerImpl @Inject constructor(
    apiConfig: Retrofit,
    val userSessionManager: UserSessionManager,
    val feedbackApi: LibraryApi
) : ApiResponseHelper(apiConfig), FeedbackManager
