/*
 * Carries one cleanable path entry as twelve mutable fields with defaults, and gives it value
 * semantics: equality, hashing and text form each use every field.
 */
package app.listing

class PathBean(
    var desc: String = "",
    var cleanPath: String = "",
    var size: Long = 0,
    var isDeep: Boolean = false,
    var language: String = "",
    var type: Int = 0,
    var root: String = "",
    var parentFolder: String = "",
    var last: String = "",
    var regex: String = "",
    var hasRegex: Boolean = false,
    var pattern: String = "") {

    /**
     * Two beans are equal only when all twelve fields match, compared in declaration order and
     * stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathBean) return false
        if (desc != other.desc) return false
        if (cleanPath != other.cleanPath) return false
        if (size != other.size) return false
        if (isDeep != other.isDeep) return false
        if (language != other.language) return false
        if (type != other.type) return false
        if (root != other.root) return false
        if (parentFolder != other.parentFolder) return false
        if (last != other.last) return false
        if (regex != other.regex) return false
        if (hasRegex != other.hasRegex) return false
        return pattern == other.pattern
    }

    /**
     * Folds each field's hash in declaration order as result = 31 * result + h, adding type as its
     * own Int value; since equals compares the same fields, equal beans get equal hashes. Because
     * every field is a var, changing one after the bean is stored in a hash set or used as a map
     * key changes its hash.
     */
    override fun hashCode(): Int {
        var result = desc.hashCode()
        result = 31 * result + cleanPath.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + isDeep.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + type
        result = 31 * result + root.hashCode()
        result = 31 * result + parentFolder.hashCode()
        result = 31 * result + last.hashCode()
        result = 31 * result + regex.hashCode()
        result = 31 * result + hasRegex.hashCode()
        result = 31 * result + pattern.hashCode()
        return result
    }

    override fun toString(): String {
        return "PathBean(desc=$desc, cleanPath=$cleanPath, size=$size, isDeep=$isDeep, language=$language, type=$type, root=$root, parentFolder=$parentFolder, last=$last, regex=$regex, hasRegex=$hasRegex, pattern=$pattern)"
    }
}
