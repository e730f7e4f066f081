package config

/** The ad slot ids of each placement. */
data class AdConfig(
    val appId: String,
    val banner: String,
    val inforStream: String,
    val fullScreen: String,
    val splash: String,
    val halfScreen: String,
    val interstitial: String,
    val tabInterstitial: String,
    val motivationalVideo: String
)
