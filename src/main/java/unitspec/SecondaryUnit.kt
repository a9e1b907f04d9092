package unitspec

import adsource.AdEntry

/** An adaptive banner entry of a banner slot's chain. */
class SecondaryUnit(unitId: String) : AdEntry("am1-b-", unitId)
