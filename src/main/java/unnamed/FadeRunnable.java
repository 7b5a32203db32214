/*
 * Fades the page indicator's underline one step per run and reposts itself until the paint is
 * fully transparent.
 */
package unnamed;

import uyg.hadisiseriffree.page.UnderlinePageIndicator;

public final class FadeRunnable implements Runnable{
	final UnderlinePageIndicator indicator;
	public FadeRunnable(UnderlinePageIndicator underlinepageindicator ){indicator = underlinepageindicator;}
	@Override
	public final void run(){
		if (UnderlinePageIndicator.isFadeEnabled(indicator)) {
        	// Alpha drops by the fade step and is clamped at 0; for example alpha 40 with step 25
        	// gives 15, then 0 on the next run.
        	int alpha = Math.max(UnderlinePageIndicator.getPaint(indicator).getAlpha() - UnderlinePageIndicator.getFadeStep(indicator), 0);
        	UnderlinePageIndicator.getPaint(indicator).setAlpha(alpha);
        	indicator.invalidate();
        	// Reposting every 30 ms stops once alpha is 0, so the fade ends on its own.
        	if (alpha > 0){
        		indicator.postDelayed(this, 30L);
        	}
		}
	}

}
