package share

/**
 * What a rate or share dialog shows about the app: its name and a line of text.
 */
class ShareInfo {
    var appName: String? = null
    var text: String? = null
}
