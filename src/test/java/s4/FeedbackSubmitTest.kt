package s4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.banner.BannerTextSourceImpl
import app.core.LibraryInformationHolderImpl
import app.core.LibraryInformationLoaderImpl
import app.core.ScreenSizeProviderImpl
import app.di.LocalizationModule
import app.di.NetworkModule
import app.di.StorageModule
import app.feedback.FeedbackManagerImpl
import app.localization.DefaultFeatureToggles
import app.localization.DefaultPasscodeProvider
import app.network.LibraryStateRepository
import app.session.CardsStorageUtilityImpl
import app.session.UserSessionManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.ui.fragments.feedback.input.FeedbackInputViewModel
import config.RemoteConfig
import kotlinx.coroutines.runBlocking
import libraryserver.LibraryServer
import login.LoginManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.DeviceInfoProvider
import storage.AndroidKeyStoreStandIn
import storage.CredentialStoreImpl

/** The feedback form: a feeling and a text, sent to the library; the server's refusal comes back as the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackSubmitTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = LibraryServer.start(0)

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.close()
    }

    private fun viewModel(): FeedbackInputViewModel {
        val preferences = StorageModule.provideUserPreferences(context).apply { selectedLibraryIdentifier = "surrey" }
        val cookies = NetworkModule.provideCookieManager()
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(preferences, cookies), NetworkModule.provideGson())
        val api = NetworkModule.provideLibraryApi(retrofit)
        val holder = LibraryInformationHolderImpl(context, preferences, LibraryInformationLoaderImpl(LibraryStateRepository(retrofit, api)))
        holder.reset()
        val session = UserSessionManager(
            CardsStorageUtilityImpl(CardsDataSource(StorageModule.provideCardDao(StorageModule.provideCardsDatabase(context)))),
            preferences, CredentialStoreImpl(context),
            LoginManagerImpl(retrofit, api, preferences, DefaultPasscodeProvider(preferences)), cookies,
            DefaultFeatureToggles(preferences, context, RemoteConfig(FirebaseRemoteConfig.getInstance())))
        val strings = LocalizationModule.provideLocalizedStringProvider(
            context, LocalizationModule.provideGlobalSettings(context), preferences, LocalizationModule.provideLocaleFormatter())
        return FeedbackInputViewModel(strings, DeviceInfoProvider(), ScreenSizeProviderImpl(context), holder,
            BannerTextSourceImpl(strings), FeedbackManagerImpl(retrofit, session, api), preferences)
    }

    private fun request(comment: String?) =
        FeedbackRequest("feedback_cat_app", comment ?: "", "agent", "1080x1920", "360x640", "settings", "positive", false)

    @Test
    fun sentFeedbackEndsInSuccess() = runBlocking {
        val model = viewModel()
        model.canSubmit.observeForever { }
        model.onOptionSelected(model.feelings.value!!.first())
        model.description.value = "The new opening hours are great."
        assertTrue(model.canSubmit.value!!)
        assertEquals("32/4000", model.descriptionHint.also { it.observeForever { } }.value)

        onSubmitClickedCoroutine(model, request(model.description.value))

        assertNotNull(model.submitResult.value)
        assertNull(model.submitRequests.value)
        assertFalse(model.loading.value!!)
    }

    @Test
    fun anEmptyTextCannotBeSentAndTheServerRefusesIt() = runBlocking {
        val model = viewModel()
        model.canSubmit.observeForever { }
        model.onOptionSelected(model.feelings.value!!.first())
        model.description.value = " "
        assertFalse(model.canSubmit.value!!)

        onSubmitClickedCoroutine(model, request(null))

        assertNull(model.submitResult.value)
        assertNotNull(model.submitRequests.value)
    }
}
