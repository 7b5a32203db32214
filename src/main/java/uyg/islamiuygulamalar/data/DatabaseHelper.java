/*
 * Installs and reads a bundled SQLite database. The constructor takes the file name and key from
 * StringHelper and resolves the app's database folder. copyFromAssets writes the decrypted asset
 * file there, openDatabase opens that file into the shared database field, and loadItems turns the
 * rows of table data into ContentItem objects. The copy has to run before openDatabase, and
 * openDatabase before loadItems, since loadItems queries the field directly. close releases both
 * that database and any connection the base helper holds.
 */
package uyg.islamiuygulamalar.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ContentItem;
import unnamed.StringHelper;

@SuppressLint("SdCardPath")
public class DatabaseHelper extends SQLiteOpenHelper {
 
    String databasePath = null;
    /**
     * Static and set during construction, so every instance shares the name from the most recently
     * built helper.
     */
    private static String databaseName = "";
     
    private SQLiteDatabase database;
    private final Context context;
    
    private String orderColumn = "sirano";
    private String detailColumn = "detay";
    private String encryptionKey = "";
 
    public DatabaseHelper(Context context) {
        // The name is assigned inside the super call, so the same trimmed value goes to the base
        // helper and is kept for building paths later.
        super(context, databaseName = StringHelper.findMp3Name().toString().trim(), null, 1);
        this.context = context;
 
        // The parent of the helper's own database file is the folder, and the trailing "/" lets a
        // file name be appended directly.
        this.databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        // The key's bytes, in the platform default charset, become the AES key, so their count
        // sets the key size (AES accepts 16, 24 or 32).
        this.encryptionKey = StringHelper.randomCode().toString().trim();
    }
 
    // Decrypts the AES-encrypted database bundled in assets into the app's database folder.
    public final void copyFromAssets() throws IOException {
        // Opening first makes the base helper create the database folder and file if they are
        // missing, so the output stream below can open the path.
        this.getReadableDatabase();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        
        try { 
        	// Releases the connection before its file is overwritten.
        	this.close();
        		
			inputStream = this.context.getAssets().open(databaseName);
			String fileName = this.databasePath + databaseName;
			fileOutputStream = new FileOutputStream(fileName);

	        SecretKeySpec secretKeySpec = new SecretKeySpec(this.encryptionKey.getBytes(), "AES");
	        
	        Cipher cipher = null;
	        
	        try {
	        	// "AES" alone takes the provider's default mode and padding.
	        	cipher = Cipher.getInstance("AES");
			} catch (NoSuchAlgorithmException ue) {
				
			} catch (NoSuchPaddingException ue) { 

			} 
	        
	        try {
				cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			} catch (InvalidKeyException e) { 
			}
	        
	        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
	        byte[] buffer = new byte[1024];
	        int count = 0;
	        while (true) {
	             // read returns -1 at end of stream; this test stops on that and also on a zero
	             // count.
	             if (0 >= (count = cipherInputStream.read(buffer)))
	                  break;
	                fileOutputStream.write(buffer, 0, count);
	            }

	        fileOutputStream.flush();				
	        fileOutputStream.close();
	        cipherInputStream.close();
	        return;
			
		} catch (IOException e) {
			// An IOException inside the copy reaches the caller as an Error carrying only this
			// fixed message.
			throw new Error("Error copying database");  
		} finally {
			// Closing again after the copy's own close does nothing.
			if (inputStream != null) try { inputStream.close(); } catch (IOException e) {}
			if (fileOutputStream != null) try { fileOutputStream.close(); } catch (IOException e) {}
		}
    }
     
    public final void openDatabase() {
        // Without a create flag, the file must already exist, so the copy has to have run first.
        this.database = SQLiteDatabase.openDatabase(this.databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
    }
     
    @Override
    public synchronized void close() {
        // The field stays null until openDatabase, so close also works before any open.
        if(this.database != null) {
            this.database.close();
        }
        super.close();
    }
      
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.database.execSQL("DROP TABLE IF EXISTS data");
        onCreate(this.database);            
    }

	@Override
	public void onCreate(SQLiteDatabase db) { 
	}
	
	public final ArrayList<ContentItem> loadItems() {
        Cursor cursor = null;
		ArrayList<ContentItem> veri = new ArrayList<ContentItem>();
        ContentItem item = new ContentItem();
		
		try {
			// Rows come sorted by group, then subgroup, then sequence number, all ascending.
			String selectQuery = "SELECT * FROM data ORDER BY grupno,altgrupno,sirano asc";
			
			cursor = database.rawQuery(selectQuery, null);
	
			if (cursor.moveToFirst()) {
				do {
					item = new ContentItem();
	
					// A missing column gives index -1, and the read then throws into the catch
					// below, which returns only the rows read before it.
					item.orderNumber = cursor.getLong(cursor.getColumnIndex(orderColumn));
					
					// A null, blank or whitespace-only detail is stored as "-". Any other detail is
					// kept untrimmed.
					String detail = cursor.getString(cursor.getColumnIndex(detailColumn));
					if (detail == null || detail.trim().length() == 0) {
						item.detail = "-";
					} else {						
						item.detail = detail;
					}
	                
			        veri.add(item);
				} while (cursor.moveToNext());
			}
		
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
			
		} catch (Exception e) {
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}			
		}
		return veri;
	}
}
