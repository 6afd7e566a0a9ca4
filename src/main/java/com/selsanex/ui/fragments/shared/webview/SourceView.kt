package com.selsanex.ui.fragments.shared.webview

/** The screen a card screen was opened from (argument Arguments.SOURCE_VIEW). */
enum class SourceView {
    WEBVIEW
}
