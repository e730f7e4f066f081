/*
 * Returns the fragment it was built with on every call.
 */
package com.cyvalio.qcyldq.model.effect

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
