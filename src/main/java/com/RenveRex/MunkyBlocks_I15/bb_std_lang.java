package com.RenveRex.MunkyBlocks_I15;

import java.util.regex.Pattern;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static void print(String t_str){
		System.out.println(t_str);
	}
	// An empty message quits the game (c_GameActivity finishes); any other stops it with that message.
	static void error(String t_err){
		throw new RuntimeException(t_err);
	}
	static String[] split(String t_str,String t_separator){
		// The separator is taken literally, and -1 keeps trailing empty fields: "a|b|" splits into
		// three.
		return t_str.split(Pattern.quote(t_separator),-1);
	}
	static int length(String[] t_arr){
		return t_arr.length;
	}
	static String slice(String t_str,int t_from){
		// A negative start counts from the end: slice("abcd",-1) is "d". Starts past either end
		// clamp.
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
