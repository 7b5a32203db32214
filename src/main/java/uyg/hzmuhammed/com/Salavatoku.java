/*
 * Main reading screen: a ViewPager of ContentItem pages loaded from the database, with menu
 * actions to jump to a page, share the current page, open the store listing, change the colour
 * theme and go straight to one of the first 40 pages. onCreate sets the base style, applies the
 * saved theme, resets the "hadis_search" preference, stores the activity and its views in fields,
 * then starts LoadDataTask. The static accessors hand the pager, adapter, progress header,
 * indicator and info dialog to code outside the class, and hadisPages is static state shared the
 * same way. Sharing, the jump dialog's page limit and volume-key paging all read hadisPages.
 */
package uyg.hzmuhammed.com;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.ArrayList;

import unnamed.JumpDialog;
import unnamed.CancelListener;
import unnamed.ExitClickListener;
import unnamed.LoadDataTask;
import unnamed.HadithPagerAdapter;
import unnamed.ContentItem;

import uyg.hadisiseriffree.page.UnderlinePageIndicator;
import uyg.islamiuygulamalar.data.DatabaseHelper;

@SuppressLint("NewApi")
public class Salavatoku extends SherlockFragmentActivity {
	
	public static int pageIndex = 0; 
	public static String pageTitle = "";
	public static int lastPage = 0;
    /**
     * Starts empty and is replaced as a whole by loadHadisPages.
     */
    public static ArrayList<ContentItem> hadisPages = new ArrayList<ContentItem>();
    /**
     * Set to this activity in onCreate and handed to the jump dialog.
     */
    public static Context appContext;
    /**
     * Static and assigned in onCreate, so getPager returns null before the first onCreate.
     */
    private static ViewPager pager;
    public static TextView hadisTitleView;
    public static TextView hadisCountView;
    private RelativeLayout headerProgress;
    /**
     * Built and shown by saveThemeAndNotify; null until a theme has been chosen.
     */
    private static AlertDialog infoDialog;
    private UnderlinePageIndicator pageIndicator;

    /**
     * Holds the 1-based page number last given to setCurrentPage, not the pager's 0-based index.
     */
    private int currentPageIndex = 0;
	/**
	 * Read once in onCreate from Settings, so a change there applies only when this activity is
	 * created again.
	 */
	private boolean volumeKeysEnabled = true;
    
    /**
     * Preferences file holding "themes", "hadis_search" and "sayfano".
     */
    private String PREF_NAME = "uyg.hadisiseriffree.com.Genel";
    private ActionBar actionBar;
    /**
     * Theme number 1 to 7 as set by the theme menu items; 5 is used when none is stored.
     */
    private int themeIndex;
    /**
     * Assigned only on Lollipop and later; applyTheme touches it only under the same version
     * check.
     */
    private Window window;

	@Override
    protected Dialog onCreateDialog(int id)
    {
        // Only id 1 is handled; any other id returns null. maxPage is the list size when the
        // dialog is built, and managed dialogs are reused for the same id.
        switch (id)
        {
            case 1:
            	JumpDialog jd = new JumpDialog(this);
            	jd.context = Salavatoku.appContext;
            	jd.mode = 1;
            	jd.maxPage = hadisPages.size();
            	jd.setOnCancelListener(new CancelListener(this));
            	return jd;
           
        }
        return null;
    }
	
    private HadithPagerAdapter pagerAdapter;
    /**
     * Static with an explicit activity argument so callers holding a Salavatoku reference can set
     * the instance field.
     */
    public static void setPagerAdapter(Salavatoku context, HadithPagerAdapter adapter)
    {
    	context.pagerAdapter = adapter;
    }
    
    public static HadithPagerAdapter getPagerAdapter(Salavatoku context)
    {
    	return context.pagerAdapter;
    }
    
    public static ViewPager getPager(){
    	return pager;
    }
    
    public static RelativeLayout getHeaderProgress(Salavatoku context){
    	return context.headerProgress;
    }
    
    public static AlertDialog getInfoDialog(){
    	return infoDialog;
    }
    
    public static UnderlinePageIndicator getPageIndicator(Salavatoku context){
    	return context.pageIndicator;
    }
    
    @Override
    public void onBackPressed() {
    	
    	// Back closes the whole process rather than returning to a previous screen.
    	System.exit(0);

    }
    
    @SuppressLint({ "NewApi", "InlinedApi" })
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	
        // The style must be set before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(R.style.AnaMenu);
        super.onCreate(savedInstanceState);
		setContentView(R.layout.hadis_layout);
		
		actionBar = getSupportActionBar();
    	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    	actionBar.setDisplayHomeAsUpEnabled(false);

    	try{
    		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
    			
    		      window = this.getWindow();

    		      // The window has to draw the system bar backgrounds for setStatusBarColor in
    		      // applyTheme to take effect.
    		      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    		}
    	}
    	catch (Exception e) {
		}
		
    	SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Read before applyTheme, which picks styles and colours from themeIndex.
        themeIndex = prefs.getInt("themes", 5);

    	// Needs actionBar and, on Lollipop and later, window, both assigned above.
    	applyTheme();
    	
		SharedPreferences settings = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor settingsEditor = settings.edit();
	    // Reset to 0 on every creation of this screen.
	    settingsEditor.putInt("hadis_search", 0);
	    settingsEditor.commit();

	    currentPageIndex = 0;
	    appContext = Salavatoku.this;
	    volumeKeysEnabled = Settings.isBrowsingEnabled(Salavatoku.this);
		hadisTitleView = (TextView) findViewById(R.id.txt_hadisbaslik);
		hadisCountView = (TextView) findViewById(R.id.txt_toplamhadisno);
		headerProgress = (RelativeLayout) findViewById(R.id.header_prog);
		pager = (ViewPager)findViewById(R.id.pager);
		pageIndicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
	    // Started last so the view fields it may use are already assigned.
	    LoadDataTask loadDataTask = new LoadDataTask(Salavatoku.this);
	    loadDataTask.execute();

    }

    /**
     * Opens the database, swaps in the loaded list and closes it; the declared checked exceptions
     * pass to the caller.
     */
    public static void loadHadisPages(Salavatoku context) throws InvalidKeyException, UnsupportedEncodingException {
    	DatabaseHelper dbHelper = new DatabaseHelper(context);
        dbHelper.openDatabase();
        hadisPages = dbHelper.loadItems();
        dbHelper.close();
    }

    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	
    	super.onCreateOptionsMenu(menu);
    	
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.menu, menu);
       
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Stays true for every item handled here; only unmatched ids fall through to the
        // superclass.
        boolean result = true;

    	if (item.getItemId() == android.R.id.home){
    		System.exit(0);
    	} 
    	else if (item.getItemId() == R.id.menu_atla)
    	{
    		// Runs onCreateDialog with id 1 for the jump dialog.
    		showDialog(1);

    	}
    	else if (item.getItemId() == R.id.menu_gelis_ayarlar)
    	{
    		startActivity(new Intent(Salavatoku.this, Settings.class));
		}  
    	//Share Menu
    	else if (item.getItemId() == R.id.menu_paylas){
    		
    		String title_hadis = "Hz. Muhammed'in Hayatı Paylaşım";
    		String aciklama = "";
    		// Nothing is shared until LoadDataTask has filled hadisPages.
    		if (hadisPages.isEmpty()) return result;
     		// The pager position is used directly as the index into hadisPages.
     		int selected = pager.getCurrentItem();
     		
    		String subject = hadisPages.get(selected).detail;		
    		

    			// Picks the heading string for the selected page: index N from 0 to 39 reads
    			// icindekiler(N+1), so page 2 gives icindekiler3; index 40 or above gives an empty
    			// heading and aciklama is just a line break.
    			aciklama = "\n" + (selected == 0 ? getResources().getString(R.string.icindekiler1) : 
					(selected == 1 ? getResources().getString(R.string.icindekiler2) : 
						(selected == 2 ? getResources().getString(R.string.icindekiler3) : 
							(selected == 3 ? getResources().getString(R.string.icindekiler4) :
								(selected == 4 ? getResources().getString(R.string.icindekiler5) : 
									(selected == 5 ? getResources().getString(R.string.icindekiler6) : 
										(selected == 6 ? getResources().getString(R.string.icindekiler7) : 
											(selected == 7 ? getResources().getString(R.string.icindekiler8) : 
												(selected == 8 ? getResources().getString(R.string.icindekiler9) : 
													(selected == 9 ? getResources().getString(R.string.icindekiler10) : 
														(selected == 10 ? getResources().getString(R.string.icindekiler11) : 
															(selected == 11 ? getResources().getString(R.string.icindekiler12) : 
																(selected == 12 ? getResources().getString(R.string.icindekiler13) : 
																	(selected == 13 ? getResources().getString(R.string.icindekiler14) : 
																		(selected == 14 ? getResources().getString(R.string.icindekiler15) : 
																			(selected == 15 ? getResources().getString(R.string.icindekiler16) : 
																				(selected == 16 ? getResources().getString(R.string.icindekiler17) : 
																					(selected == 17 ? getResources().getString(R.string.icindekiler18) : 
																						(selected == 18 ? getResources().getString(R.string.icindekiler19) : 
																							(selected == 19 ? getResources().getString(R.string.icindekiler20) : 
																								(selected == 20 ? getResources().getString(R.string.icindekiler21) : 
																									(selected == 21 ? getResources().getString(R.string.icindekiler22) : 
																										(selected == 22 ? getResources().getString(R.string.icindekiler23) : 
																											(selected == 23 ? getResources().getString(R.string.icindekiler24) : 
																												(selected == 24 ? getResources().getString(R.string.icindekiler25) : 
																													(selected == 25 ? getResources().getString(R.string.icindekiler26) : 
																														(selected == 26 ? getResources().getString(R.string.icindekiler27) : 
																															(selected == 27 ? getResources().getString(R.string.icindekiler28) : 
																																(selected == 28 ? getResources().getString(R.string.icindekiler29) : 
																																	(selected == 29 ? getResources().getString(R.string.icindekiler30) :
																																		(selected == 30 ? getResources().getString(R.string.icindekiler31) : 
																																			(selected == 31 ? getResources().getString(R.string.icindekiler32) :	
																																				(selected == 32 ? getResources().getString(R.string.icindekiler33) : 
																																					(selected == 33 ? getResources().getString(R.string.icindekiler34) : 
																																						(selected == 34 ? getResources().getString(R.string.icindekiler35) : 
																																							(selected == 35 ? getResources().getString(R.string.icindekiler36) : 
																																								(selected == 36 ? getResources().getString(R.string.icindekiler37) : 
																																									(selected == 37 ? getResources().getString(R.string.icindekiler38) : 
																																										(selected == 38 ? getResources().getString(R.string.icindekiler39) : 
																																											(selected == 39 ? getResources().getString(R.string.icindekiler40) : ""))))))))))))))))))))))))))))))))))))))));

    	    		
    		// Shared text is the heading, a blank line, the page detail, a blank line, then a
    		// fixed footer.
    		String paylasim = aciklama + "\n\n" + subject + "\n\n" + "Example Publisher  contact@publisher.example"; 
    		
    	    	
    	    				
    		// gets the clipboard service
    	      
    	      ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

    	      // The same text goes to the clipboard before the share sheet opens.
    	      clipboard.setText(paylasim);
    	        	         
   	        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

   	        sharingIntent.setType("text/plain");

   	        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title_hadis);
   	        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, paylasim);

   	        // A chooser lets the user pick the target app each time.
   	        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.menu_paylas)));

    	}      
    	else if (item.getItemId() == R.id.menu_vote)
    	{
    		// Tries the store app's market: link first, then the web address, and shows a toast
    		// only when neither can be opened.
    		String marketUrl = "market://details?id=uyg.hzmuhammed.com";
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(marketUrl));

            if (!tryStartActivity(marketIntent))
            {
                String genericUrl = "https://play.google.com/store/apps/details?id=uyg.hzmuhammed.com";
                Intent genericIntent = new Intent(Intent.ACTION_VIEW);
                genericIntent.setData(Uri.parse(genericUrl));

                if (!tryStartActivity(genericIntent))
                {
                    Toast.makeText(this, getResources().getString(R.string.marketmesaj),
                        Toast.LENGTH_SHORT).show();
                }
            }
    	}
    	else if (item.getItemId() == R.id.menu_cikis)
    	{
    		System.exit(0);
    	}
    	else if (item.getItemId() == R.id.menu_app)
    	{
    		// Same fallback order as the rating item, but for a publisher search.
    		String marketUrl = "market://search?q=pub:Example Publisher";
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(marketUrl));

            if (!tryStartActivity(marketIntent))
            {
                String genericUrl = "https://play.google.com/store/search?q=pub:Example Publisher";
                Intent genericIntent = new Intent(Intent.ACTION_VIEW);
                genericIntent.setData(Uri.parse(genericUrl));

                if (!tryStartActivity(genericIntent))
                {
                    Toast.makeText(this, getResources().getString(R.string.marketmesaj),
                        Toast.LENGTH_SHORT).show();
                }
            }
    	}
    	else if (item.getItemId() == R.id.menu_options_theme_dark)
    	{
    		// Each theme item stores its number, recolours the bars at once and shows the restart
    		// notice.
    		themeIndex = 1;
    		saveThemeAndNotify();    		
    	}
    	  	else if (item.getItemId() == R.id.menu_options_theme_light)
    	{
    		themeIndex = 2;
    		saveThemeAndNotify();    		
    	}
        	  	else if (item.getItemId() == R.id.menu_options_theme_red)
    	{
    		themeIndex = 3;
    		saveThemeAndNotify();    		
    	}
        	  	else if (item.getItemId() == R.id.menu_options_theme_orange)
    	{
    		themeIndex = 4;
    		saveThemeAndNotify();    		
    	}
        	  	else if (item.getItemId() == R.id.menu_options_theme_green)
    	{
    		themeIndex = 5;
    		saveThemeAndNotify();    		
    	}
        	  	else if (item.getItemId() == R.id.menu_options_theme_purple)
    	{
    		themeIndex = 6;
    		saveThemeAndNotify();  		
    	}
        	  	else if (item.getItemId() == R.id.menu_options_theme_blue)
    	{
    		themeIndex = 7;
    		saveThemeAndNotify();      		
    	}
    	
    	  	else if (item.getItemId() == R.id.menu_sayfa1)
    	{
    		// Item menu_sayfaN moves the pager to index N-1, so menu_sayfa1 shows the first page.
    		pager.setCurrentItem(0);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa2)
    	{
    		pager.setCurrentItem(1);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa3)
    	{
    		pager.setCurrentItem(2);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa4)
    	{
    		pager.setCurrentItem(3);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa5)
    	{
    		pager.setCurrentItem(4);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa6)
    	{
    		pager.setCurrentItem(5);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa7)
    	{
    		pager.setCurrentItem(6);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa8)
    	{
    		pager.setCurrentItem(7);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa9)
    	{
    		pager.setCurrentItem(8);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa10)
    	{
    		pager.setCurrentItem(9);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa11)
    	{
    		pager.setCurrentItem(10);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa12)
    	{
    		pager.setCurrentItem(11);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa13)
    	{
    		pager.setCurrentItem(12);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa14)
    	{
    		pager.setCurrentItem(13);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa15)
    	{
    		pager.setCurrentItem(14);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa16)
    	{
    		pager.setCurrentItem(15);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa17)
    	{
    		pager.setCurrentItem(16);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa18)
    	{
    		pager.setCurrentItem(17);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa19)
    	{
    		pager.setCurrentItem(18);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa20)
    	{
    		pager.setCurrentItem(19);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa21)
    	{
    		pager.setCurrentItem(20);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa22)
    	{
    		pager.setCurrentItem(21);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa23)
    	{
    		pager.setCurrentItem(22);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa24)
    	{
    		pager.setCurrentItem(23);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa25)
    	{
    		pager.setCurrentItem(24);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa26)
    	{
    		pager.setCurrentItem(25);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa27)
    	{
    		pager.setCurrentItem(26);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa28)
    	{
    		pager.setCurrentItem(27);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa29)
    	{
    		pager.setCurrentItem(28);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa30)
    	{
    		pager.setCurrentItem(29);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa31)
    	{
    		pager.setCurrentItem(30);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa32)
    	{
    		pager.setCurrentItem(31);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa33)
    	{
    		pager.setCurrentItem(32);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa34)
    	{
    		pager.setCurrentItem(33);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa35)
    	{
    		pager.setCurrentItem(34);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa36)
    	{
    		pager.setCurrentItem(35);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa37)
    	{
    		pager.setCurrentItem(36);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa38)
    	{
    		pager.setCurrentItem(37);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa39)
    	{
    		pager.setCurrentItem(38);
      	}
    	else if (item.getItemId() == R.id.menu_sayfa40)
    	{
    		pager.setCurrentItem(39);
      	}
       	else
        {
            // Unknown ids are passed on so built-in items still work.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
    
  	@Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
  		
  			
    		// When volume browsing is on, volume down goes back one page and stops at 0. Returning
    		// true consumes the key, so the volume does not change.
    		if (volumeKeysEnabled && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
    		
    			int page = pager.getCurrentItem() - 1;

    			page = page < 0 ? 0 : page;

    			pager.setCurrentItem(page);
    			
    			return true;
    			
    		}
    		else if (volumeKeysEnabled && keyCode == KeyEvent.KEYCODE_VOLUME_UP){
    			
    			// Volume up moves forward one page, capped at hadisPages.size().
    			int page = pager.getCurrentItem() + 1;
    			
    			page = page > hadisPages.size() ? hadisPages.size() : page;
    			
    			pager.setCurrentItem(page);
    			
    			return true;
    			
    		}
    		else {
    		// Other keys, or either volume key while browsing is off, get the default handling.
    		return super.onKeyDown(keyCode, event);}
      }

  	public static int getSavedPage(Salavatoku c){
    	
    	SharedPreferences sp = c.getSharedPreferences(c.PREF_NAME, Context.MODE_PRIVATE);

        // Returns 0 when no page number has been saved.
        return sp.getInt("sayfano", 0);

    }
    
    public final void setCurrentPage(int newPage)
    {
    	// newPage is 1-based, while the pager is 0-based. For example, newPage 3 selects pager
    	// item 2. The pager is left alone when it already shows that page.
    	if (newPage - 1 != pager.getCurrentItem()) 
    	{
    		pager.setCurrentItem(newPage-1);
    	}
    	// Stored even when the pager was not moved.
    	currentPageIndex = newPage;    
    }
    
    /**
     * Returns false instead of throwing when no installed app handles the intent, so callers can
     * try a fallback.
     */
    private boolean tryStartActivity(Intent intent)
    {
        try
        {
            startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }
    
    /**
     * On Ice Cream Sandwich and later, themes 1 to 7 each pick a style, an action bar colour and a
     * status bar colour; theme 1 keeps the default status bar colour. Older versions start from
     * HoloPurple and #669900, so an unknown number keeps those. On newer versions an unknown
     * number leaves color empty, parseColor throws, and the catch leaves both bars unchanged.
     */
    private void applyTheme(){
    	
    	try{

    		String color = "";
    		String statusBarColor = "#dedede";
    		
    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
	      	   			
	 		if (themeIndex == 1){
	 			
	 				setTheme(R.style.HoloLight_15);
	 				color = "#ff000000";

			}
	        				
	 		else if (themeIndex == 2){
	 			
	 				setTheme(R.style.HoloLight_14);
	 				color = "#fff3f3f3";
		        	statusBarColor = "#dedede";

			}
	                		
	 		else if (themeIndex == 3){
	 		 			
				 	setTheme(R.style.HoloRed_14);
	 		 		color = "#CC0000";
		        	statusBarColor = "#b90000";

			}
	   		
		
			else if (themeIndex == 4){
	 			
				 	setTheme(R.style.HoloRed_14);
	 				color = "#FF8800";
		        	statusBarColor = "#e57a00";


			}

	      		
		
			else if (themeIndex == 5){
	 			 	
				 	setTheme(R.style.HoloRed_14);
	 		 		color = "#669900";
		        	statusBarColor = "#5b8900";
		        	
			}

	        
		
			else if (themeIndex == 6){
	 			 	
				 	setTheme(R.style.HoloPurple_14);
	 		 		color = "#9933CC";
		        	statusBarColor = "#892db7";

			}

	  		
		
			else if (themeIndex == 7){
	 			 	
				 	setTheme(R.style.HoloRed_14);
	 		 		color = "#0099CC";
		        	statusBarColor = "#0089b7";

			}

    	}
    	
    	else{
    		
    		setTheme(R.style.HoloPurple);
    		color = "#669900";
    		
    		if (themeIndex == 1){
	 			
				setTheme(R.style.HoloDark);
 				color = "#ff000000";

			}

    		
    		else if (themeIndex == 2){
	 			
				setTheme(R.style.HoloDark1);
				color = "#fff3f3f3";
    			
			}
    		
    		else if (themeIndex == 3){
	 		 			
				setTheme(R.style.HoloPurple);
 		 		color = "#CC0000";

			}
    		
    		else if (themeIndex == 4){
	 			
				setTheme(R.style.HoloPurple);
				color = "#FF8800";

			}

    		
    		else if (themeIndex == 5){
	 			
				setTheme(R.style.HoloPurple);
 		 		color = "#669900";

			}

    		
    		else if (themeIndex == 6){
	 			
				setTheme(R.style.HoloPurple);
 		 		color = "#9933CC";

			}

    		
    		else if (themeIndex == 7){
	 			
				setTheme(R.style.HoloPurple);
 		 		color = "#0099CC";

			}

    	}
    	
	      	// parseColor accepts both the #RRGGBB and #AARRGGBB forms used above.
	      	actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
			
	      	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
	      		
		        	// Same version check as the assignment of window in onCreate.
		        	window.setStatusBarColor(Color.parseColor(statusBarColor));

		        }
	      	
    	}
    	catch (Exception e) {
		}

    }
    
    /**
     * Saves the theme number, applies the bar colours right away and shows a notice that is not
     * cancelable.
     */
    private void saveThemeAndNotify(){
    	
		SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		
	    SharedPreferences.Editor prefsEditor = prefs.edit();

	    prefsEditor.putInt("themes", themeIndex);
	    // commit writes synchronously, so the choice is stored before the notice appears.
	    prefsEditor.commit();
	    
	    applyTheme();
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(Salavatoku.this);

		ScrollView sv = new ScrollView(Salavatoku.this);
		
		// The notice asks the user to close and reopen the app for the theme to take full effect.
		String text1 = "Temanın etkinleşmesi için uygulamayı kapatıp yeniden giriş yapınız.";
		
		TextView text = new TextView(Salavatoku.this);
			
		SpannableString ss = new SpannableString(text1);

		text.setPadding(5, 5, 5, 5);
		text.setText(ss);

		text.setTextSize(18f);
		text.setBackgroundColor(Salavatoku.this.getResources().getColor(R.color.page_background2));
		text.setTextColor(Salavatoku.this.getResources().getColor(R.color.page_background3));
		text.setSingleLine(false);

		sv .addView(text);
				 
		builder.setTitle("Bilgi");
		// Cannot be dismissed with back or an outside tap, so the OK button is the only way out.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.logo);

		builder.setView(sv).create();	 
			
		// OK is handled by ExitClickListener.
		builder.setPositiveButton(Salavatoku.this.getString(android.R.string.ok), new ExitClickListener());

		// Kept in the static field so getInfoDialog can reach the dialog that is showing.
		infoDialog = builder.create();
		infoDialog.show();
    	
    }
}
