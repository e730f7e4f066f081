package com.cyvalio.qcyldq.model.feed.home

/** Told whether every permission asked for was granted. */
typealias PermissionResultCallback = (Boolean) -> Unit
