/*
 * Null-tolerant string helpers: the parse methods return zero instead of throwing on null or
 * malformed input, and the emptiness checks treat null as empty.
 */
package com.belvinix.players.utils.dj;

public class StrUtil {

    public static int str2Int(String str){
        try {
            return Integer.parseInt(str);
        }catch (Exception e){
            return 0;
        }
    }

    public static long str2long(String str){
        try {
            return  Long.parseLong(str);
        }catch (Exception e){
            return 0;
        }
    }

    public static  float str2float(String str){
        try {
            return Float.parseFloat(str);
        }catch (Exception e){
            // Unlike the other parse methods, a failure here also prints the stack trace before
            // returning 0.0f.
            e.printStackTrace();
        }

        return 0.0f;
    }

    public static double str2double(String str) {
        try {
            return Double.valueOf(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isBlank(String str) {
        return str==null || str.trim().length()==0;
    }
    public static boolean isEmpty(String s) {
        // True only for null or zero-length strings; a whitespace-only string such as " " gives
        // false here but true from isBlank.
        return (s == null || s.length() == 0)&&isBlank(s);
    }

    public static String null2Str(String s) {
        return s == null ? "" : s;
    }
}
