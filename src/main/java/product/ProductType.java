package product;

/** How an issue is sold. */
public enum ProductType {
    /**
     * Only FREE and PURCHASED count as purchased; PAID and CONSUMABLE do not.
     */
    FREE, PURCHASED, PAID, CONSUMABLE;

    /** Free and bought issues open straight in the reader. */
    public boolean isPurchased() {
        return this == FREE || this == PURCHASED;
    }
}
