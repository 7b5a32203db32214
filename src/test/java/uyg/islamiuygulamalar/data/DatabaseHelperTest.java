/*
 * Writes rows into a table named data through the helper's writable database, closes it, reopens
 * it with openDatabase and checks what loadItems returns.
 */
package uyg.islamiuygulamalar.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.ContentItem;

/** The rules loadItems applies to the rows: group, then order number, and "-" for a blank text. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void loadItemsOrdersTheRowsAndMarksBlankTexts() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE data (grupno INTEGER, altgrupno INTEGER, sirano INTEGER, detay TEXT)");
        // The rows go in out of order, with group 2 first and (1,1,1) last, so only sorting can
        // put " first " at index 0 and "third" at index 2.
        Object[][] rows = { { 2, 1, 1, "third" }, { 1, 1, 2, "  " }, { 1, 1, 1, " first " } };
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO data VALUES (?, ?, ?, ?)", row);
        }
        // Closing here makes the read go through openDatabase rather than the connection used for
        // the inserts.
        helper.close();

        helper.openDatabase();
        ArrayList<ContentItem> items = helper.loadItems();
        helper.close();
        assertEquals(3, items.size());
        // The padding survives, so a text is replaced only when it is all whitespace, like "  ".
        assertEquals(" first ", items.get(0).detail);
        assertEquals(2, items.get(1).orderNumber);
        // Index 1 is order number 2 in group 1, and its "  " comes back as "-".
        assertEquals("-", items.get(1).detail);
        assertEquals("third", items.get(2).detail);
    }
}
