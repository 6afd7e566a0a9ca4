package app.feedback

import app.network.ApiResponseHelper
import app.network.FeedbackApi
import app.network.FeedbackManager
import app.network2.ApiConfig
import app.session.UserSessionManager

/**
 * feedbackApi is public so that CreateFeedbackContinuation can send requests through this manager.
 */
internal class FeedbackManagerImpl(
    apiConfig: ApiConfig,
    private val userSessionManager: UserSessionManager,
    val feedbackApi: FeedbackApi
) : ApiResponseHelper(apiConfig), FeedbackManager
