/*
 * An immutable menu entry whose items list defaults to empty and whose iconResId defaults to -1
 * instead of null.
 */
package app.presentation

data class MenuItemData(
    val title: String?,
    val url: String? = null,
    val tag: String? = null,
    val iconUrl: String? = null,
    val iconResId: Int? = -1,
    val items: List<Any?> = emptyList()
)
