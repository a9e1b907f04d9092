package onboarding

/** One page of the onboarding pager (WelcomeActivity). */
data class WelcomePage(val title: String, val description: String, val imageRes: Int)
