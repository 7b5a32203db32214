/*
 * Static helpers that assemble fixed strings at run time. Each letter helper scans the codes 65 to
 * 123 and keeps the one character whose code matches. findMp3Name joins such characters into a
 * file name; randomCode redraws random numbers until each hits its target value, so its output is
 * the same fixed string on every call.
 */
package unnamed;

import java.util.Random;

public final class StringHelper {

	/**
	 * The result is built one character at a time from fixed codes, so it never changes between
	 * calls.
	 */
	public static String findMp3Name(){
		
		String tmpy="";
		String ext="";

		// Only the one matching code is kept; the other iterations of the loop do nothing.
		for(int k=65;k<124;k++)
			if(k==102)
				tmpy=String.valueOf((char)k);
		for(int k=65;k<124;k++)
			if(k==105)
				tmpy+=String.valueOf((char)k);
		for(int k=65;k<124;k++)
			if(k==110)
				tmpy+=String.valueOf((char)k);
		for(int k=65;k<124;k++)
			if(k==100)
				tmpy+=String.valueOf((char)k);
		for(int k=65;k<124;k++)
			if(k==109)
				ext="."+String.valueOf((char)k);
		for(int k=65;k<124;k++)
			if(k==112)
				ext+=String.valueOf((char)k);
		// Only k equal to 3 appends its digit, so exactly one digit is added at the end.
		for(int k=0;k<5;k++){
			if(k==3)
				ext+=String.valueOf(k);
		}
		return tmpy+ext;
		
	}
	
	
	
	/**
	 * Despite the Random, each variable leaves its loop holding one fixed value, so the returned
	 * string never varies.
	 */
	public static String randomCode(){

		int nine=0,two=0,zero=0,five=0,six=0,secondTwo=0,three=0,four=0,one=0,secondFour=0,eight=0,secondOne=0;

		Random random=new Random();
		// each loop draws until the wanted value comes up
		for(int k=0;k<11;k++){
			// nextInt(11)+1 gives 1 to 11. The else resets k to 0 and the loop's k++ makes it 1,
			// so k never reaches 11 and only the break ends the loop.
			nine=random.nextInt(11)+1;
			if(nine==9)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			two=random.nextInt(11)+1;
			if(two==2)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			// This draw has no +1, so it spans 0 to 10 and the target 0 can come up.
			zero=random.nextInt(11);
			if(zero==0)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			five=random.nextInt(11)+1;
			if(five==5)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			six=random.nextInt(11)+1;
			if(six==6)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			secondTwo=random.nextInt(11)+1;
			if(secondTwo==2)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			three=random.nextInt(11)+1;
			if(three==3)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			four=random.nextInt(11)+1;
			if(four==4)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			one=random.nextInt(11)+1;
			if(one==1)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			secondFour=random.nextInt(11)+1;
			if(secondFour==4)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			eight=random.nextInt(11)+1;
			if(eight==8)
				break;
			else
				k=0;
		}
		for(int k=0;k<11;k++){
			secondOne=random.nextInt(11)+1;
			if(secondOne==1)
				break;
			else
				k=0;
		}
		// The same letter helpers are called again, so the two e variables hold the same
		// character.
		char letterD=' ',letterC=' ',firstE=' ',letterB=' ',letterA=' ',secondE=' ',letterF=' ';
		letterD=letterd();
		letterC=letterc();
		firstE=lettere();
		letterB=letterb();
		letterA=lettera();
		secondE=lettere();
		letterF=letterf();

		
		// Digits and letters are interleaved in a fixed order, and several values appear more than
		// once.
		String tmp=nine+""+two+""+zero+""+letterD+""+nine+""+letterC+""+firstE+""+firstE+""+nine+""+five+""+six+""+letterB+""+letterA+""+zero+""+secondTwo+""+three+""+four+""+one+""+letterC+""+secondE+""+secondFour+""+five+""+secondFour+""+eight+""+six+""+secondE+""+letterD+""+secondE+""+letterB+""+letterF+""+letterC+""+secondOne+"";	
		return tmp;
		
	}

	/**
	 * Starts as a space, but the matching code lies inside the scanned range, so the space is
	 * always replaced.
	 */
	public static char letterb(){
		char l=' ';
		for(int j=65;j<124;j++)
			if(j==98)
				l=(char)j;
		return l;
	}
	public static char letterc(){
		char l=' ';
		for(int j=65;j<124;j++)
			if(j==99)
				l=(char)j;
		return l;
	}
	public static char lettere(){
		char l=' ';
		for(int j=65;j<124;j++)
			if(j==101)
				l=(char)j;
		return l;
	}
	public static char letterd(){
		char l=' ';
		for(int j=65;j<124;j++)
			if(j==100)
				l=(char)j;
		return l;
	}
	public static char letterf(){
		char l=' ';
		for(int j=65;j<124;j++)
			if(j==102)
				l=(char)j;
		return l;
	}
	public static char lettera(){
		char l=' ';
		for(int j=65;j<124;j++)
			if(j==97)
				l=(char)j;
		return l;
	}
	
	}
