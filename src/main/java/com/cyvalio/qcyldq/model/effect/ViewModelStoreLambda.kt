/*
 * Returns the view-model store of the lazily resolved owner, resolving the owner on the first
 * call.
 */
package com.cyvalio.qcyldq.model.effect

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
