package stores;

/** The app's store of purchasable items, as lists see it. */
public class Store {
}
