/*
 * Supplies creation extras for the effect view model, preferring the given producer and otherwise
 * falling back to the lazily resolved owner's defaults.
 */
package com.cyvalio.qcyldq.model.effect

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners without a default factory get empty extras.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
