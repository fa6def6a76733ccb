package selectable;

/** A list item that can be selected in edit mode; its data is what the item shows. */
public interface SelectableItem {
    /**
     * Any type may be returned; the interface puts no rule on it.
     */
    Object getData();
}
