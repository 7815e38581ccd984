/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 * Both public variants give the same output and return an empty string when the algorithm or
 * encoding is unavailable.
 */
package com.belvinix.players.utils.dj;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * @Method: MD5Encode
     * @Param: String s
     * @Description: 进行MD5加密
     */
    public static String MD5Encode(String s) {
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest md = MessageDigest.getInstance("MD5");

            // 使用指定的字节数组对摘要进行最后更新
            byte[] result = md.digest(s.getBytes("UTF-8"));

            // 将字符串定义为加密字节数组的长度的2倍,加密字节每个字节用两位16机制的字符来描述
            StringBuilder sb = new StringBuilder(result.length * 2);

            //循环字节数组，每个字节得到两个16进制的字符
            for (byte b : result) {
                //获取当前字节与0xFF按位与操作的int值
                int val = b & 0xFF;
                // A padding zero keeps every byte at two hex digits. For example, the byte 0x0A
                // gives val 10, toHexString yields "a", and the padded pair becomes "0a". A
                // negative byte such as -1 becomes 255 after the mask and gives "ff".
                if (val < 0x10) {
                    //判断当前字节转为int最小值是两位16进制
                    sb.append("0");
                }
                //利用Integer将int值转为16进制字符串小写格式
                sb.append(Integer.toHexString(val));
            }
            //返回拼接的字符串
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     *
     * @Method: getMD5
     * @Param: String str
     * @Description: 使用java.security.MessageDigest计算MD5
     */
    public static String getMD5(String str) throws NoSuchAlgorithmException {
        // A NoSuchAlgorithmException is caught below and turned into an empty string, so callers
        // never receive it from this body despite the throws clause.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF-8"));
            byte[] digest = md.digest();  //返回经过计算后的结果，并按转化为byte数组返回
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Uses the same padding as MD5Encode, but decides it by the length of the hex text
                // rather than by comparing with 0x10.
                if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                    buf.append("0").append(Integer.toHexString(0xFF & digest[i]));
                } else {
                    buf.append(Integer.toHexString(0xFF & digest[i]));
                }
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }

    // 获得字节数据对应的字符串
    private static String getString(byte[] bytes) {
        StringBuffer buf = new StringBuffer();
        for (int i =0;i<bytes.length;i++) {
            buf.append(bytes[i]);
        }
        return buf.toString();
    }
}
