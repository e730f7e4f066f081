/*
 * Common parent for the app's view models; it adds nothing to ViewModel.
 */
package com.dream.baselib.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
