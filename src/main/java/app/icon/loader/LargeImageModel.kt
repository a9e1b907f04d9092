/*
 * Fetch key with value equality over the path and both target dimensions, so the same file
 * requested at two sizes compares unequal.
 */
package app.icon.loader

class LargeImageModel(val path: String, val targetWidth: Int, val targetHeight: Int) {
    override fun toString(): String = "LargeImageModel(path=$path, targetWidth=$targetWidth, targetHeight=$targetHeight)"

    override fun hashCode(): Int = ((path.hashCode() * 31 + targetWidth) * 31 + targetHeight)

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is LargeImageModel -> false
        path != other.path -> false
        targetWidth != other.targetWidth -> false
        targetHeight != other.targetHeight -> false
        else -> true
    }
}
