/*
 * Keeps the policy links in use in memory; they are null until something sets them.
 */
package com.dream.common.privacy

import config.PolicyConfig

object PrivacyManager {
    /** The policy links in use. */
    var policyConfig: PolicyConfig? = null
}
