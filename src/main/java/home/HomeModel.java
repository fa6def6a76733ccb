package home;

/**
 * No fields or methods; an instance holds no home state.
 */
public class HomeModel {
}
