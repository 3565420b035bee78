/*
 * Builds and strips PKCS#7 style padding for 16-byte blocks. encode returns only the pad bytes to
 * append to a plaintext of the given length, and decode trims them from decrypted data. Each pad
 * byte holds the pad count.
 */
package com.dallatia.camviewplus.utils.encrypt;

import java.nio.charset.Charset;
import java.util.Arrays;

class PKCS7Encoder {

    private static Charset CHARSET = Charset.forName("utf-8");

    /**
     * 加密块大小
     */
    private static int BLOCK_SIZE = 16;

    /**
     *  获得对明文进行补位填充的字节
     * @param count 需要填充补位的明文字节个数
     * @return 补位用的字节数组
     */
    static byte[] encode(int count) {
        // 计算需要填充的位数
        int amountToPad = BLOCK_SIZE - (count % BLOCK_SIZE);
        if (amountToPad == 0) {
            amountToPad = BLOCK_SIZE;
        }

        // 获得补位所用的字符
        char padChr = chr(amountToPad);
        // Example: count 20 gives 20 % 16 = 4, so the pad is 12 chars of value 12. Count 32 gives
        // a full block of sixteen 16s.
        StringBuilder tmp = new StringBuilder();
        for (int index = 0; index < amountToPad; index++) {
            tmp.append(padChr);
        }
        // Values 1 to 16 are below 0x80, so UTF-8 writes one byte per char and the array length
        // equals amountToPad.
        return tmp.toString().getBytes(CHARSET);
    }

    /**
     *  解码
     * @param decrypted 解码前字节数组
     * @return 解码后字节数组
     */
    static byte[] decode(byte[] decrypted) {


        byte pad = decrypted[decrypted.length - 1];
        // A last byte outside 1 to 16 is not taken as padding, so nothing is cut.
        if (pad < 1 || pad > 16) {
            pad = 0;
        }
        return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
    }

    private static char chr(int a) {
        byte target = (byte) (a & 0xFF);
        return (char) target;
    }

}
