package app.network

/**
 * Sends the patron's feedback to the library; FeedbackManagerImpl does it through LibraryApi.
 */
interface FeedbackManager
