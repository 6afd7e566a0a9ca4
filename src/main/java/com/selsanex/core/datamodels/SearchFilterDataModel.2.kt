package com.selsanex.core.datamodels

/**
 * Only FORMAT has subgroups. The list order sets the display order of subgroups, and an empty list
 * means the category is shown flat.
 */
internal val SearchFilterCategory.availableSubgroups: List<String>
    get() = when (this) {
        SearchFilterCategory.FORMAT -> {
            listOf(
                "BOOKS",
                "AUDIOBOOKS_SPOKEN_WORD",
                "MOVIES_TV_VIDEO",
                "MUSIC_SOUND",
                "GAMES_INTERACTIVE_MEDIA",
                "JOURNALS_MAGAZINES",
                "ACCESSIBLE_FORMATS",
                "OTHER",
            )
        }
        else -> emptyList()
    }

/**
 * LANGUAGE uses its enum name instead of its key, so its group localization key is built from the
 * name.
 */
internal val SearchFilterCategory.categoryName: String
    get() = when (this) {
        SearchFilterCategory.LANGUAGE -> {
            name
        }
        else -> {
            key
        }
    }

internal val SearchFilterCategory.groupLocalizationKey: String
    get() = listOf(categoryName, "field").joinToString(".")

internal val SearchFilterCategory.hasSubgroups: Boolean
    get() = availableSubgroups.isNotEmpty()

internal val SearchFilterCategory.subgroupLocalizationKeyPrefix: String?
    get() = if (this == SearchFilterCategory.FORMAT) "SUPERFORMAT" else null

internal val SearchFilterCategory.isHidden: Boolean
    get() = this == SearchFilterCategory.ON_ORDER
