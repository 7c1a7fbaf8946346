/*
 * Feeds ByteUtil's static helpers fixed inputs and compares the exact outputs. It covers hex text
 * to bytes and back, BCD packing, little-endian int and short encoding, unsigned byte values and
 * padding. Each assertion pins one edge, such as odd-length input, letter case, trailing
 * separators or sign, so a change to that behaviour breaks a line here.
 */
package com.dorranor.basket.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorranor.basket.utils.uploadimage.ByteUtil;

import org.junit.Test;

/** Job 33: ByteUtil's hex, BCD, ASCII and little-endian conversions, as written. */
public class ByteUtilTest {

	/**
	 * One test method holds every check, so the first failed assertion hides the ones after it.
	 */
	@Test
	public void conversions() throws Exception {
		// hex <-> ASCII characters, high nibble first
		assertArrayEquals(new byte[] { 0x41, (byte) 0xAB }, ByteUtil.asc2Hex("41aB".getBytes("US-ASCII")));
		// Offset 3 and length 2 read the characters "42" out of "x4142", giving the single byte
		// 0x42.
		assertArrayEquals(new byte[] { 0x42 }, ByteUtil.asc2Hex("x4142".getBytes("US-ASCII"), 3, 2));
		// Odd-length input gives null here, while hexString2Bytes below drops the last digit
		// instead.
		assertNull(ByteUtil.asc2Hex("414".getBytes("US-ASCII")));
		assertArrayEquals("1020".getBytes("US-ASCII"), ByteUtil.hexBytes2Asc(new byte[] { 0x10, 0x20 }));
		assertArrayEquals("3C".getBytes("US-ASCII"), ByteUtil.hexByte2Asc((byte) 0x3C));
		// Digits are lower case, and every byte is followed by a space, the last one included.
		assertEquals("0a ab ", ByteUtil.bytes2HexString(new byte[] { 0x0A, (byte) 0xAB }));
		assertArrayEquals(new byte[] { 0x1B }, ByteUtil.hexString2Bytes("1b2"));
		assertNull(ByteUtil.hexString2Bytes(""));
		assertEquals("AB", ByteUtil.asc2String(ByteUtil.string2Asc("AB")));

		// BCD
		assertArrayEquals(new byte[] { 0x01, 0x23 }, ByteUtil.string2Bcd("123"));
		assertEquals("12AB", ByteUtil.bcd2String(new byte[] { 0x12, (byte) 0xAB }));
		// Only the last two decimal digits survive, so 2023 becomes 0x23.
		assertEquals(0x23, ByteUtil.int2Bcd(2023));
		assertEquals(59, ByteUtil.bcd2Int((byte) 0x59));

		// little-endian numbers, both ways
		byte[] four = ByteUtil.int2Bytes(0x12345678);
		assertArrayEquals(new byte[] { 0x78, 0x56, 0x34, 0x12 }, four);
		assertEquals(0x12345678, ByteUtil.bytes2Int(four));
		assertEquals(-2, ByteUtil.bytes2Int(ByteUtil.int2Bytes(-2)));
		// A plain big-endian read of these bytes would give 0x78563412, so this proves that wrap
		// sets little-endian order.
		assertEquals(0x12345678, ByteUtil.wrap(four).getInt());
		assertEquals((short) 0x1234, ByteUtil.bytes2Short(new byte[] { 0x34, 0x12 }));
		assertEquals((short) -2, ByteUtil.bytes2Short(new byte[] { (byte) 0xFE, (byte) 0xFF }));
		// The value is unsigned: 0x80 gives 128, not the -128 a Java byte holds.
		assertEquals(128, ByteUtil.getByteValue((byte) 0x80));

		// padding
		assertArrayEquals(new byte[] { 0x20, 0x20, 0x31 }, ByteUtil.leftPad(new byte[] { 0x31 }, 3, (byte) 0x20));
		assertArrayEquals(new byte[] { 0x31, 0, 0 }, ByteUtil.rightPad(new byte[] { 0x31 }, 3, (byte) 0));
	}
}
