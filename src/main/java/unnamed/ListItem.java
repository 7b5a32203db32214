package unnamed;

/**
 * Marks an item that a list can hold.
 */
public interface ListItem {

}
