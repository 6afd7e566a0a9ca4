package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import libraryserver.LibraryServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import storage.AndroidKeyStoreStandIn
import java.io.File

/**
 * The start command (README): starts the library server stand-in, launches the app's launcher activity
 * under Robolectric and goes where a new patron goes: onboarding, log in with a library card of the
 * stand-in's data, the home tab. Each screen's visible text is printed and its picture saved under
 * target/screens/. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        val server = LibraryServer.start(0)
        System.setProperty("library.server.url", server.baseUrl())
        println("Library server stand-in at ${server.baseUrl()}")
        try {
            val splash = launch("com.selsanex.ui.activities.splash.SplashActivity", null)
            show("splash")
            val onboardingIntent = waitForStart(splash, "onboarding")
            val onboarding = launch(null, onboardingIntent)
            show("onboarding")
            click(onboarding.window.decorView, "Login")
            show("login")
            val fields = editTexts(topRoot())
            fields[0].setText(CARD)
            fields[1].setText(PIN)
            show("login-filled")
            click(topRoot(), "Login")
            val mainIntent = waitForStart(onboarding, "main")
            println("== logged in: ${mainIntent.component?.shortClassName} opens")
            launch(null, mainIntent)
            settle(2000)
            show("home")
        } finally {
            server.close()
        }
    }

    private fun launch(name: String?, intent: Intent?): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name ?: intent!!.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(500)
        return activity
    }

    /** Runs the main looper while the app works off it (network, database), for about the given time. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun waitForStart(from: Activity, what: String): Intent {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        show("stuck-before-$what")
        error("The app did not go on to $what")
    }

    /** The window on top: the newest dialog, else the activity. */
    private fun topRoot(): View {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.map { global.getRootView(it) }.last()
    }

    /** Clicks the shown button whose text is the given one, as a patron taps it. */
    private fun click(root: View, text: String) {
        val view = find(root) { it is TextView && it.isClickable && it.text.toString().equals(text, ignoreCase = true) }
            ?: error("No button $text on the screen")
        view.performClick()
        settle(1000)
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        !view.isShown -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints the visible text of the window on top and saves its picture. */
    private fun show(name: String) {
        settle(300)
        val root = topRoot()
        println()
        println("== ${++shot}. $name")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   [${file.path}]")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString()?.trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val CARD = "29065000123456"
        const val PIN = "1234"
    }
}
