package app.listing

class CheckableItem(desc: String) : BaseItem(desc) {

    var checked: Boolean = false
}
