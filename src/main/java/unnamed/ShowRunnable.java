/*
 * Starts the underline fade by posting the indicator's fade runnable, but only while fading is
 * enabled; the fade then reposts itself.
 */
package unnamed;

import uyg.hadisiseriffree.page.UnderlinePageIndicator;

public final class ShowRunnable implements Runnable{
	final UnderlinePageIndicator indicator;
	public ShowRunnable(UnderlinePageIndicator underlinepageindicator ){indicator = underlinepageindicator;}
	@Override
	public final void run(){if (UnderlinePageIndicator.isFadeEnabled(indicator))indicator.post(UnderlinePageIndicator.getFadeRunnable(indicator));}

}
