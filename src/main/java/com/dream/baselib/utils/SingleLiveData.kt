/*
 * A MutableLiveData that carries an extra atomic flag, false at first, for other code to read and
 * set.
 */
package com.dream.baselib.utils

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData with the pending flag MultiCaseFunction route 1 reads. */
class SingleLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)
}
