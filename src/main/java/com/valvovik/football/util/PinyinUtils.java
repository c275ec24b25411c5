/*
 * Turns a name into an index heading. A Latin first letter gives that letter in upper case, a
 * leading "1" gives "最近", and anything else gives "定位", including null or empty input.
 */
package com.valvovik.football.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
	public static String getFirstLetter(String name){
		String str = null;
		if(TextUtils.isEmpty(name)){
			str = "定位";
		}else{
			str = name.substring(0,1);
			// The check is made on one character, so only A–Z and a–z count as letters.
			Pattern pattern=Pattern.compile("^[A-Za-z]+$");
	        if(pattern.matcher(str).matches()){
	        	str = str.toUpperCase();
	        }else{
	        	// A leading "0" gives the same result as the fallback.
	        	if("0".equals(str)){
	        		str = "定位";
	        	}else if("1".equals(str)) {
					str = "最近";
				}else{
					str = "定位";
				}
	        }
		}
		return str;
	}
}
