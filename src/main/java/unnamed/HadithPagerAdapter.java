/*
 * Builds one HadithFragment per entry in the shared Salavatoku.hadisPages list, so that list has
 * to be filled before the adapter is used. An entry whose orderNumber is 1 shows its detail text
 * as it stands; every other entry is shown as four labelled sections, and a field holding just "-"
 * prints as the label followed by "-" on the same line.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import uyg.hzmuhammed.com.Salavatoku;

public final class HadithPagerAdapter extends FragmentPagerAdapter {

	public HadithPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public final Fragment getItem(int position) {
		// For example detail "X", subject "-", salavat "Y", translation "Z" gives KAYNAK:\nX, then
		// KONU:-, then SALAVAT:\nY and TÜRKÇE:\nZ, each section after a blank line.
		String contents="";
		// id 1 holds plain text, the others are built from their labelled parts
		if(Salavatoku.hadisPages.get(position).orderNumber==1)
			contents=Salavatoku.hadisPages.get(position).detail;
		else{
			// Each field is compared to "-" with equals, so a null field here would throw.
			if(!(Salavatoku.hadisPages.get(position).detail.equals("-")))
				contents="KAYNAK:\n"+Salavatoku.hadisPages.get(position).detail;
			else
				contents="KAYNAK:-";
			if(!(Salavatoku.hadisPages.get(position).subject.equals("-")))
				contents+="\n\nKONU:\n"+Salavatoku.hadisPages.get(position).subject;
			else
				contents+="\n\nKONU:-";
			if(!(Salavatoku.hadisPages.get(position).salavat.equals("-")))
				contents+="\n\nSALAVAT:\n"+Salavatoku.hadisPages.get(position).salavat;
			else
				contents+="\n\nSALAVAT:-";
			if(!(Salavatoku.hadisPages.get(position).translation.equals("-")))
				contents+="\n\nTÜRKÇE:\n"+Salavatoku.hadisPages.get(position).translation;
			else
				contents+="\n\nTÜRKÇE:-";
		}
		return HadithFragment.newInstance(contents);
	}

	@Override
	public final int getCount() {
		// The page count follows the shared list, so it has to be filled before the pager reads
		// it.
		return Salavatoku.hadisPages.size();
	}

}
