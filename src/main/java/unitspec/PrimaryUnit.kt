package unitspec

import adsource.AdEntry

/** A native banner entry of a banner slot's chain. */
class PrimaryUnit(unitId: String) : AdEntry("am1-nb-", unitId)
