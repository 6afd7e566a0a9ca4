package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

/** The answer to the location permission request. */
enum class PermissionState { GRANTED, DENIED }
