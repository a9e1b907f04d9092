package app.hide

import com.talvelor.applock.hideapp.guide.SelectAppHideActivity

// Sorts "&" last and "#" first; other keys are compared alphabetically.
class SectionOrderComparator :
        Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            // The "&" check comes first, so compare("&", "#") gives 1 and compare("#", "&") gives
            // -1.
            return if (s1 == s2) 0
            else if (s1 == "&") 1
            else if (s2 == "&" || s1 == "#") -1
            else if (s2 == "#") 1
            else s1.compareTo(s2)
        }
    }
