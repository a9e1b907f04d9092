/*
 * Holds an optional package name, with equality, hashing and text form all based only on that
 * name; a null name hashes to 0.
 */
package app.listing

class AppInfo() {

    var packageName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "AppInfo(packageName=$packageName)"
    }
}
