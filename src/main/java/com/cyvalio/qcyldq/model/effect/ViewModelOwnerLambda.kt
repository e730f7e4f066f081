/*
 * Calls the wrapped producer on every invocation, so the owner is resolved then rather than at
 * construction.
 */
package com.cyvalio.qcyldq.model.effect

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
