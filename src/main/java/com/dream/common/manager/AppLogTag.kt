package com.dream.common.manager

/** The tag the app's start-up logs go under. */
object AppLogTag
