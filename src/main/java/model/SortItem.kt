package model

/** One option of the sort dialog: its label and whether it is the chosen one. */
class SortItem(val label: String, var isSelected: Boolean)
