package config

/** The links of the privacy policy and the user agreement. */
data class PolicyConfig(
    val privacyUrl: String = "",
    val agreementUrl: String = ""
)
