package ad.data

/**
 * 广告path数据<br/>
 * pathCode  index
 */
data class AdPathData(var pathCode: String? = null, var index: Long = 0)
