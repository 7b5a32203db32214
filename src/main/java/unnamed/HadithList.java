/*
 * Marker interface that adds no members to ListItem.
 */
package unnamed;

public interface HadithList extends ListItem{	
	
}
