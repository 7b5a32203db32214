/*
 * Plain holder with public mutable fields; the reading screen shows a page's detail after a
 * leading newline.
 */
package unnamed;

/**
 * One row of the data table, as DatabaseHelper.loadItems fills it. Parts with no column hold "-",
 * the loader's mark for an empty part.
 */
public final class ContentItem {
	public long orderNumber;
	public String detail = "-";
	public String subject = "-";
	public String salavat = "-";
	public String translation = "-";
}
