/*
 * Builds the help page's HTML on demand: a fixed stylesheet and page wrapper around localized help
 * copy whose tokens come from the view model. Each invoke reads the library name, the Android
 * platform string and the app name again, so the page reflects the view model's values at call
 * time.
 */
package app.settings.aboutapp

import app.extensions.getHtmlWithTokens
import app.strings.CommonStringKey
import app.strings.SettingsStringKey
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppViewModel

class AboutAppHelpHtml(private val viewModel: AboutAppViewModel) : () -> Any {

    /**
     * The pieces are joined with an empty separator, so the line breaks and indentation inside the
     * raw style string pass through unchanged, and the help copy sits inside body and main.
     */
    override fun invoke() =
        listOf(
            "<html>",
            """<head><style type="text/css">
                    html { line-height: 1.5; font-size: 16px; }
                    body { font-family: "Roboto", Arial, sans-serif; color: rgb(71,71,71); margin: 0px; padding: 0px; }
                    h1 { font-family: "Roboto Slab", Georgia, serif; color: rgb(41,41,41); font-size: 1.5rem; font-weight: 700; }
                    h2 { font-family: "Roboto", Arial, sans-serif; color: rgb(41,41,41); font-size: 1.375rem; font-weight: 400; }
                    h3 { font-family: "Roboto", Arial, sans-serif; color: rgb(41,41,41); font-size: 1rem; font-weight: 600; }
                    h4 { font-family: "Roboto", Arial, sans-serif; color: rgb(102,102,102); font-size: .75rem; font-weight: 400; text-transform: uppercase; }
                    </style></head>""",
            "<body><main>",
            viewModel.getHtmlWithTokens(
                SettingsStringKey.HELP_COPY.key, mapOf(
                    "libraryName" to viewModel.libraryName,
                    "platform" to viewModel.getString(CommonStringKey.PLATFORM_ANDROID.key),
                    "appName" to viewModel.appInfo.name
                )
            ),
            "</main></body>",
            "</html>"
        ).joinToString("")
}
