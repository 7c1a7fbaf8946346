/*
 * Static helpers for converting between raw bytes and their text forms (hex digits, BCD nibbles,
 * ASCII and GB2312 strings) and for reading and writing little-endian shorts and ints.
 * Range-taking overloads first copy the slice with cutByteArray or System.arraycopy and then
 * delegate to the whole-array version, so an out-of-range start or length fails with an index
 * exception before any conversion. The multi-byte readers, int2Bytes and the wrap/allocate
 * factories all use little-endian order, so values written by one are read back the same way by
 * the others.
 */
package com.dorranor.basket.utils.uploadimage;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 字节转换类。
 *
 */
public class ByteUtil {


    /**
     * 将字节数组中指定区间的AscII字符数据转换为字节。 如：4142表示‘A’，‘B’
     * 上述4142，通过调用asc2Hex(" 4142", 0, 4)后,返回的数据为0x41,0x42
     *
     * @param asc
     *            需要转换的AscII字符数据,比如：4041 4644
     * @param startIndex
     *            字节数组中的起始位置 ，2表示"40 41 46 44"中的41
     * @param len
     *            需要转换的字节长度
     * @return 转换后的字节数组,返回为null表示处理失败
     */
    public static byte[] asc2Hex(byte[] asc, int startIndex, int len) {
        // Works on a copy of the slice, so unlike the single-argument form it leaves the caller's
        // array untouched.
        return asc2Hex(cutByteArray(asc, startIndex, len));
    }

    /**
     * 将AscII字符数据转换为字节。 如：4142表示‘A’，‘B’
     * 上述4142，通过调用asc2Hex("4142")后,返回的数据为0x41,0x42
     *
     * @param asc
     *            需要转换的AscII字符数据,比如：4041
     * @return 转换后的字节数组,返回为null表示处理失败
     */
    public static byte[] asc2Hex(byte[] asc) {
        // 如果传入的数据为空或长度不是偶数，返回null，表示处理失败
        if (asc == null || asc.length == 0 || (asc.length % 2 != 0))
            return null;
        // The loop below rewrites the input array in place: afterwards each element holds a nibble
        // value 0–15, or 0xff for any byte that is not an ASCII hex digit, and the caller's
        // original characters are lost.
        int i;
        // 先将字节数为0-9,A-F,a-f改写为实际对应的数
        for (i = 0; i < asc.length; i++) {
            if ((asc[i] >= 0x30) && (asc[i] <= 0x39))
                asc[i] = (byte) (asc[i] - 0x30);
            else if ((asc[i] >= 0x41) && (asc[i] <= 0x46))
                asc[i] = (byte) (asc[i] - 0x37);
            else if ((asc[i] >= 0x61) && (asc[i] <= 0x66))
                asc[i] = (byte) (asc[i] - 0x57);
            else
                asc[i] = (byte) 0xff;
        }

        // Each pair of digits forms one byte, high nibble first: "4142" yields 0x41, 0x42, and
        // lowercase "ab" yields 0xAB.
        byte[] hexBytes = new byte[asc.length / 2];
        for (i = 0; i < hexBytes.length; i++) {
            hexBytes[i] = (byte) ((asc[i * 2] << 4) | asc[i * 2 + 1]);
        }
        return hexBytes;
    }

    /**
     * hexBytes2Asc({0x10,0x20})后，返回{0x31,0x30,0x32,0x30}
     *
     * @param hex
     * @return 转换后的AscII字节数组
     */
    public static byte[] hexBytes2Asc(byte[] hex) {
        // Every input byte becomes two ASCII hex digits, high nibble first, with uppercase
        // letters: {0x10, (byte)0xAB} gives the bytes 0x31, 0x30, 0x41, 0x42 ("10AB"). A null
        // array throws rather than returning null.
        byte[] Out = new byte[hex.length * 2];
        for (int i = 0; i < hex.length; i++) {
            // Masking before the shift keeps the value in 0–15 even for negative bytes, so
            // byte2asc always takes one of its two converting branches.
            Out[i * 2] = (byte) ((hex[i] & 0xf0) >> 4);
            Out[i * 2 + 1] = (byte) (hex[i] & 0xf);
            Out[i * 2] = byte2asc(Out[i * 2]);
            Out[i * 2 + 1] = byte2asc(Out[i * 2 + 1]);
        }
        return Out;
    }

    /**
     * Maps a nibble to its ASCII digit: 0–9 add 0x30 to give '0'–'9', and 10–15 add 0x37 to give
     * 'A'–'F'; any other value is returned unchanged.
     */
    private static byte byte2asc(byte data) {
        if ((data >= 0) && (data <= 9)) {
            data = (byte) (data + 0x30);
        } else if ((data >= 10) && (data <= 15)) {
            data = (byte) (data + 0x37);
        }
        return data;
    }

    /**
     * Single-byte form of hexBytes2Asc: (byte)0x7F gives {'7', 'F'}.
     */
    public static byte[] hexByte2Asc(byte data) {
        byte[] Out = new byte[2];
        Out[0] = (byte) ((data & 0xf0) >> 4);
        Out[1] = (byte) (data & 0xf);
        for (int i = 0; i < Out.length; i++) {
            if ((Out[i] >= 0) && (Out[i] <= 9)) {
                Out[i] = (byte) (Out[i] + 0x30);
            } else if ((Out[i] >= 10) && (Out[i] <= 15)) {
                Out[i] = (byte) (Out[i] + 0x37);
            }
        }
        return Out;
    }

    /**
     * 合并两个byte数组
     *
     * @param data1
     * @param data2
     * @return byte[]
     */
    public static byte[] arraysJoin(byte[] data1, byte[] data2) {
        // The result holds all of data1 followed by all of data2; a null argument throws.
        int len = data1.length + data2.length;
        byte[] data = new byte[len];
        System.arraycopy(data1, 0, data, 0, data1.length);
        System.arraycopy(data2, 0, data, data1.length, data2.length);
        return data;
    }

    /**
     * byte数组转中文
     *
     * @param b
     * @param startIndex
     * @param len
     * @return String
     */
    public static String getGB2312Str(byte[] b, int startIndex, int len) {
        byte[] temp = new byte[len];
        System.arraycopy(b, startIndex, temp, 0, len);
        return getGB2312Str(temp);
    }

    /**
     * byte数组转中文
     *
     * @param b
     * @return String
     */
    public static String getGB2312Str(byte[] b) {
        // Returns the empty string, not null, when the JVM has no GB2312 charset; bytes2Gb2312
        // propagates that exception instead.
        String ch = "";
        try {
            ch = new String(b, "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ch;
    }

    public static int getByteValue(byte b) {
        // Reads the byte as unsigned: (byte)0xFF gives 255, not -1.
        return b & 0xFF;
    }

    public static final short bytes2Short(byte[] bytes) {
        return bytes2Short(bytes, 0);
    }

    public static final String asc2String(byte[] bytes, int startIndex,
                                          int len) throws UnsupportedEncodingException {
        return bytes2String(bytes, startIndex, len, "US-ASCII");
    }

    public static final String asc2String(byte[] bytes)
            throws UnsupportedEncodingException {
        return bytes2String(bytes, 0, bytes.length, "US-ASCII");
    }

    public static final String asc2String(byte b) {
        // Treats the unsigned byte value as a UTF-16 code unit, so 0x41 gives "A" and 0xE9 gives
        // "é" rather than going through an ASCII decoder.
        char c = (char) getByteValue(b);

        return String.valueOf(c);
    }

    public static String bytes2String(byte[] data, int startIndex, int len,
                                      String encoddType) throws UnsupportedEncodingException {
        return new String(cutByteArray(data, startIndex, len), encoddType);
    }

    /**
     * Throws IndexOutOfBoundsException when startIndex plus len runs past the end of data, and
     * NegativeArraySizeException for a negative len.
     */
    public static byte[] cutByteArray(byte[] data, int startIndex, int len) {
        byte[] outs = new byte[len];
        System.arraycopy(data, startIndex, outs, 0, len);
        return outs;
    }

    /**
     * Packs a hex-digit string two characters per byte, padding an odd length with a leading '0':
     * "123" becomes "0123" and then {0x01, 0x23}. An empty string gives an empty array.
     */
    public static byte[] string2Bcd(String asc) {
        int len = asc.length();
        int mod = len % 2;
        if (mod != 0) {
            asc = "0" + asc;
            len = asc.length();
        }
        byte[] abt = new byte[len];
        if (len >= 2) {
            len = len / 2;
        }
        byte bbt[] = new byte[len];

        abt = asc.getBytes();
        int j, k;
        for (int p = 0; p < asc.length() / 2; p++) {
            // Letters count from 10 upward starting at 'a' or 'A', so "aB" gives 0xAB.
            if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
                j = abt[2 * p] - '0';
            } else if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                j = abt[2 * p] - 'a' + 0x0a;
            } else {
                j = abt[2 * p] - 'A' + 0x0a;
            }

            if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
                k = abt[2 * p + 1] - '0';
            } else if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                k = abt[2 * p + 1] - 'a' + 0x0a;
            } else {
                k = abt[2 * p + 1] - 'A' + 0x0a;
            }

            int a = (j << 4) + k;
            byte b = (byte) a;
            bbt[p] = b;
        }
        return bbt;
    }

    /**
     * 字节数组中指定区段的BCD数据转换为String
     * */

    public static String bcd2String(byte[] bytes, int index, int length) {
        byte[] temp = new byte[length];
        System.arraycopy(bytes, index, temp, 0, length);
        return bcd2String(temp);
    }

    /**
     * byte 转string
     *
     * @param bytes
     * @return String
     * @see
     */
    public static String bcd2String(byte[] bytes) {
        // Each byte becomes two characters, high nibble first, with 10–15 written as 'A'–'F':
        // {0x12, 0x9C} gives "129C".
        char temp[] = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            char val = (char) (((bytes[i] & 0xf0) >> 4) & 0x0f);
            temp[i * 2] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
            val = (char) (bytes[i] & 0x0f);
            temp[i * 2 + 1] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
        }
        return new String(temp);
    }

    /**
     * byte[] to short（小端）
     *
     * @param bytes 2
     * @return short
     */
    public static final short bytes2Short(byte[] bytes, int index) {
        // Little-endian: bytes[index] is the low byte and is masked to stay unsigned, while
        // bytes[index + 1] keeps its sign, so {0x34, 0x12} gives 0x1234 and {0x00, (byte)0x80}
        // gives -32768.
        return (short) ((bytes[index + 1] << 8) + (bytes[index + 0] & 0xff));
    }

    /**
     * byte[] to int
     *
     * @param bytes 4
     * @return int
     */
    public static final int bytes2Int(byte[] bytes) {
        return bytes2Int(bytes, 0);
    }

    /**
     * byte[] to int
     *
     * @param bytes 4
     * @return int
     */
    public static final int bytes2Int(byte[] bytes, int index) {
        // Little-endian with bytes[index] lowest: {0x78, 0x56, 0x34, 0x12} gives 0x12345678. Only
        // the top byte keeps its sign; the lower three are masked so each adds as 0–255.
        return (bytes[index + 3] << 24) + ((bytes[index + 2] & 0xff) << 16)
                + ((bytes[index + 1] & 0xff) << 8) + (bytes[index + 0] & 0xff);
    }

    /**
     * byte[]数组，转换为16进制字符串
     *
     * @param data
     *            byte[]数组
     * @return 等到的16进制字符串
     */
    public static final String bytes2HexString(byte[] data) {
        return bytes2HexString(data, 0, data.length);
    }

    /**
     * byte[]数组，转换为16进制字符串
     *
     * @param data
     *            byte[]数组
     * @return 等到的16进制字符串
     */
    public static final String bytes2HexString(byte[] data, int startPos,
                                               int len) {
        StringBuilder s = new StringBuilder();
        for (int i = startPos; i < startPos + len; i++) {
            // Integer.toHexString sign-extends a negative byte, so (byte)0x80 first yields
            // "ffffff80" and only the last two characters are kept, while 0x0A yields "a" and is
            // zero-padded. Output is lowercase with a space after every byte, including the last:
            // "0a 80 ".
            String eachString = Integer.toHexString(data[i]);
            if (eachString.length() == 1) {
                s.append("0" + eachString + " ");
            } else {
                s.append(eachString.substring(eachString.length() - 2) + " ");
            }
        }
        return s.toString();
    }

    public static final String byte2HexString(byte data) {
        byte[] bys = { data };
        return bytes2HexString(bys);
    }

    /**
     * 把16进制字符串转换成byte[]数组
     *
     * @param hexString
     *            16进制字符串，如： 1B
     * @return 16进制字符串对应的byte[]数组
     */
    public static byte[] hexString2Bytes(String hexString) {
        byte[] bs = null;
        // Null or empty input returns null rather than an empty array.
        if (hexString != null && !hexString.equals("")) {
            hexString = hexString.toUpperCase();
            // An odd trailing character is ignored: "1B2" gives {0x1B}. The string is uppercased
            // first so char2Byte's lookup accepts both cases.
            int length = hexString.length() / 2;
            char[] hexChars = hexString.toCharArray();
            bs = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bs[i] = (byte) (char2Byte(hexChars[pos]) << 4// | = 或
                        | char2Byte(hexChars[pos + 1]));
            }
        }
        return bs;
    }

    /**
     * char 转换成byte
     *
     * @param c
     *            字符如：D 则返回 D的二进制
     * @return 字符对应的byte 如：D 则返回 D的二进制
     */
    private static byte char2Byte(char c) {
        // Returns the digit's position in "0123456789ABCDEF", which is its value 0–15 for an
        // uppercase hex digit.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * integer translated to fourer bytes.
     *
     * @param n
     * @return byte[]
     */
    public static byte[] int2Bytes(int n) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Little-endian: b[3] takes bits 24-31, so 0x12345678 gives {0x78, 0x56, 0x34, 0x12}, the
            // order bytes2Int reads.
            int offset = (b.length - 1 - i) * 8;
            b[3 - i] = (byte) ((n >>> offset) & 0xFF);
        }
        return b;
    }


    /**
     * 採用小端模式
     * @param data
     * @return
     */
    public static ByteBuffer wrap(byte[] data) {
        // The buffer shares the given array, so its puts and gets read and write data directly;
        // only its byte order is set to little-endian.
        ByteBuffer result = ByteBuffer.wrap(data);
        result.order(ByteOrder.LITTLE_ENDIAN);
        return result;
    }

    public static ByteBuffer wrap(byte[] data, int offset, int length) {
        ByteBuffer result = ByteBuffer.wrap(data, offset, length);
        result.order(ByteOrder.LITTLE_ENDIAN);
        return result;
    }

    public static ByteBuffer allocate(int length) {
        ByteBuffer result = ByteBuffer.allocate(length);
        result.order(ByteOrder.LITTLE_ENDIAN);
        return result;
    }

    public static final byte[] string2Asc(String str)
            throws UnsupportedEncodingException {
        return str.getBytes("US-ASCII");
    }

    /**
     * 将int的后两位十进制数装换成一个字节的BCD编码<br/>
     * ，一般用于将日期时间中的月，日，时，分，秒，转换为BCD编码
     *
     * @param i
     *            需要转换的十进制整数
     * @return 转换后的BCD字节
     */
    public static byte int2Bcd(int i) {
        // Keeps the last two decimal digits as two nibbles, tens high: 1234 gives 0x34 and 7 gives
        // 0x07.
        int b = i % 10;
        int c = (i / 10) % 10;
        return (byte) (((c & 0xff) << 4) | (b & 0xff));
    }

    /**
     * 採用设置模式
     *
     * @param length
     * @return ByteBuffer
     */
    public static ByteBuffer allocate(int length, boolean isLtl) {
        // isLtl true gives little-endian, false gives big-endian.
        ByteBuffer result = ByteBuffer.allocate(length);
        if (isLtl)
            result.order(ByteOrder.LITTLE_ENDIAN);
        else
            result.order(ByteOrder.BIG_ENDIAN);
        return result;
    }

    public static byte[] leftPad(byte[] bs, int length, byte pad) {
        // When bs is already at least length long, the same array is returned rather than a copy,
        // and nothing is truncated.
        if (bs.length < length) {
            byte[] res = new byte[length];
            // A new array is already zero-filled, so a zero pad needs no loop. Example:
            // leftPad({1, 2}, 4, 0x20) gives {0x20, 0x20, 1, 2}.
            if (pad != 0) {
                for (int i = 0; i < length - bs.length; i++) {
                    res[i] = pad;
                }
            }
            System.arraycopy(bs, 0, res, length - bs.length, bs.length);
            return res;
        } else
            return bs;
    }

    /**
     * Mirror of leftPad: the bytes stay at the start and the pad fills the tail, so rightPad({1,
     * 2}, 4, 0x20) gives {1, 2, 0x20, 0x20}; an input that is long enough is returned as is.
     */
    public static byte[] rightPad(byte[] bs, int length, byte pad) {
        if (bs.length < length) {
            byte[] res = new byte[length];
            if (pad != 0) {
                for (int i = 0; i < length - bs.length; i++) {
                    res[bs.length + i] = pad;
                }
            }
            System.arraycopy(bs, 0, res, 0, bs.length);
            return res;
        } else
            return bs;
    }

    // 将bcd数据转换为int
    public static int bcd2Int(byte b) {
        // Reads the high nibble as tens and the low nibble as units: 0x34 gives 34.
        return ((b >> 4) & 0x0F) * 10 + (b & 0xF);
    }

    public static String bytes2Gb2312(byte[] bytes, int startIndex, int len)
            throws UnsupportedEncodingException {
        return bytes2String(bytes, startIndex, len, "gb2312");
    }

    public static String bytes2Gb2312(byte[] bytes)
            throws UnsupportedEncodingException {
        return bytes2Gb2312(bytes, 0, bytes.length);
    }
}
