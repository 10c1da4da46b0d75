/*
 * Opens a connection to a named socket in Android's abstract namespace and exchanges binary data
 * over it. Writes are 4-byte ints sent low byte first, or a two-byte zero from ping. Reads are a
 * 4-byte length followed by that many bytes, decoded to text. Every access to the socket and its
 * two streams goes through reflection: a class name and a field name are built at run time,
 * resolved with Class.forName and getField, and then read or set on this instance. As a result,
 * the constructor's stores must all succeed before ping, sendRequest, readString or close can find
 * what they use.
 */
package app.codec;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * One instance wraps one connection, and its methods share state only through the fields the
 * constructor stores. ping and sendRequest use the output stream, readString uses the input
 * stream, and close releases the socket and both streams.
 */
public class LocalSocketClient {
    /**
     * These three fields are public, and getField resolves public members only. No method here
     * touches them directly; each reads or writes its state through a reflective lookup, casting
     * the result to LocalSocket, DataOutputStream or DataInputStream.
     */
    public LocalSocket localSocket;
    public DataOutputStream dataOutput;
    public DataInputStream dataInput;

    /**
     * The steps run in a fixed order, because each one reads back what an earlier step stored.
     * First the new socket is stored. It is then read back to connect to address and to set a 50
     * ms read timeout. Finally its output and input streams are wrapped and stored. An IOException
     * from connect or from a stream getter propagates out of the constructor.
     */
    public LocalSocketClient(String address) throws IOException {
        // 创建一个新的本地套接字实例
        LocalSocket socket = new LocalSocket();

        // 通过反射设置字段
        int seed = RandomSeeds.nextInt();
        // (seed | 0x3153) & (~seed | ~12627) equals seed ^ 0x3153, because 12627 is 0x3153 and
        // (a|b)&(~a|~b) is a xor b. With seed 0 the key is 12627.
        String className = StringDecoder.decodeAddString("", (short) ((seed | 0x3153) & (~seed | ~12627)));
        int seed1 = RandomSeeds.nextInt();
        // (~11584 & seed1 | ~seed1 & 0x2d40) is also an xor, since 0x2d40 is 11584, so the first
        // key is seed1 ^ 11584 cut to a short.
        String fieldName = StringDecoder.decodeMixString("", (short) (~11584 & seed1 | ~seed1 & 0x2d40), (short) BitOps.mixBits(RandomSeeds.nextInt(), 17640));
        // Any Throwable from resolving or setting the field is swallowed, so a failed store shows
        // up only later, when a lookup returns nothing.
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            field.set(this, socket);
        } catch (Throwable ignored) {
        }

        // 连接到已命名的套接字
        int seed2 = RandomSource.nextInt();
        // 0xffff8da4 is -29276 as an int, so this key is seed2 ^ -29276 cut to a short.
        String className1 = StringDecoder.decodeSubString("", (short) ((seed2 | 0xffff8da4) & (~seed2 | ~-29276)));
        int seed3 = RandomSeeds.nextInt();
        String fieldName1 = StringDecoder.decodeXorString("", (short) (~7321 & seed3 | ~seed3 & 0x1c99));
        Object obj = null;
        try {
            Class<?> clazz = Class.forName(className1);
            Field field = clazz.getField(fieldName1);
            field.setAccessible(true);
            // If resolution fails, obj stays null, and the cast and connect that follow throw
            // NullPointerException instead of IOException.
            obj = field.get(this);
        } catch (Throwable ignored) {
        }
        ((LocalSocket) obj).connect(new LocalSocketAddress(address, LocalSocketAddress.Namespace.ABSTRACT));

        // 设置读取超时为 50 毫秒
        String className2 = StringDecoder.decodeShiftString("", (short) BitOps.xor(RandomSource.nextInt(), -25888));
        // The socket read back by this lookup gets setSoTimeout(50), which bounds how long each
        // blocking read on it waits for data, including the reads done by readIntLE and readBytes.
        int seed4 = RandomSeeds.nextInt();
        int seed5 = RandomSeeds.nextInt();
        // Both keys use the xor identity: 0x30f0 is 12528 and 0x45c8 is 17864, so they are seed4 ^
        // 12528 and seed5 ^ 17864 as shorts.
        String fieldName2 = StringDecoder.decodeStepString("", (short) (~12528 & seed4 | ~seed4 & 0x30f0), (short) ((seed5 | 0x45c8) & (~seed5 | ~17864)));
        Object obj1 = null;
        try {
            Class<?> clazz = Class.forName(className2);
            Field field = clazz.getField(fieldName2);
            field.setAccessible(true);
            obj1 = field.get(this);
        } catch (Throwable ignored) {
        }
        ((LocalSocket) obj1).setSoTimeout(50);

        // 获取输出流并创建数据输出流
        int seed6 = SeedGenerator.getSeed();
        // 0xffffb630 is -18896 as an int, so the first key is seed6 ^ -18896.
        String className3 = StringDecoder.decodeNotString("", (short) ((seed6 | 0xffffb630) & (~seed6 | ~-18896)), (short) BitOps.scramble(SeedGenerator.getSeed(), -31177));
        int seed7 = XorShiftRandom.nextSeed();
        // 0xfffff646 is -2490, so the key is seed7 ^ -2490 cut to a short.
        String fieldName3 = StringDecoder.decodeAltString("", (short) ((seed7 | 0xfffff646) & (~seed7 | ~-2490)));
        Object obj2 = null;
        try {
            Class<?> clazz = Class.forName(className3);
            Field field = clazz.getField(fieldName3);
            field.setAccessible(true);
            obj2 = field.get(this);
        } catch (Throwable ignored) {
        }
        // The output chain is socket stream, then BufferedOutputStream, then DataOutputStream.
        // Bytes written by ping and sendRequest stay in the buffer until flush is called or the
        // buffer fills.
        OutputStream outputStream = ((LocalSocket) obj2).getOutputStream();
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
        DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);
        // The DataOutputStream built above is stored here; ping and sendRequest later fetch it by
        // their own lookups.
        String className4 = StringDecoder.decodeBlendString("", (short) BitOps.mixBits(XorShiftRandom.nextSeed(), -28758), (short) BitOps.mixBits(XorShiftRandom.nextSeed(), -1260));
        String fieldName4 = StringDecoder.decodeOffsetString("", (short) BitOps.mixBits(XorShiftRandom.nextSeed(), -3376));
        try {
            Class<?> clazz = Class.forName(className4);
            Field field = clazz.getField(fieldName4);
            field.setAccessible(true);
            field.set(this, dataOutputStream);
        } catch (Throwable ignored) {
        }

        // 获取输入流并创建数据输入流
        // 解码类名
        int seed8 = XorShiftRandom.nextSeed();
        // 0xffffd74e is -10418, so key is seed8 ^ -10418 as a short.
        short key = (short) ((seed8 | 0xffffd74e) & (~seed8 | ~-10418));
        int[] codes = new int["".length()];
        CharIterator chars = new CharIterator("");
        // length counts the codes written and sets how many of them the String built afterwards
        // takes.
        int length = 0;
        while (chars.hasNext()) {
            int ch = chars.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            int sum = IntMath.add(key, length);
            // 按位实现的加法
            while (code != 0) {
                // The inner loop adds code into sum without +: xor gives the sum without carries,
                // and (sum & code) << 1 gives the carries, repeated until none are left. For sum 5
                // and code 3 it passes through (6, 2), (4, 4), (0, 8) and ends with sum 8.
                int partial = sum ^ code;
                code = (sum & code) << 1;
                sum = partial;
            }
            codes[length] = codec.fromCode(sum);
            length = IntMath.add(length, 1);
        }
        String className5 = new String(codes, 0, length);
        // 解码字段名
        int seed9 = RandomSource.nextInt();
        // ~-14320 is 14319, which is 0x37ef, so the expression keeps the bits where seed9 and
        // 0x37ef agree, which is ~(seed9 ^ 0x37ef). With seed9 0 this gives -14320.
        short key1 = (short) (~-14320 & seed9 | ~seed9 & ~0x37ef);
        // 0xffff825a is xored into a fresh random int and the result is cut to a short.
        short key2 = (short) (RandomSource.nextInt() ^ 0xffff825a);
        int[] codes1 = new int["".length()];
        CharIterator chars1 = new CharIterator("");
        int length1 = 0;
        while (chars1.hasNext()) {
            int ch = chars1.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is lowered by the position term built from key1 and then by key2.
            codes1[length1] = codec.fromCode(codec.toCode(ch) - IntMath.plus(key1, length1) - key2);
            length1 = IntMath.plus(length1, 1);
        }
        String fieldName5 = new String(codes1, 0, length1);
        Object obj3 = null;
        try {
            Class<?> clazz = Class.forName(className5);
            Field field = clazz.getField(fieldName5);
            field.setAccessible(true);
            obj3 = field.get(this);
        } catch (Throwable ignored) {
        }
        // The input chain mirrors the output one, so readFully in readIntLE and read in readBytes
        // are served from the BufferedInputStream.
        InputStream inputStream = ((LocalSocket) obj3).getInputStream();
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);
        String className6 = StringDecoder.decodeSubString("", (short) BitOps.mixBits(RandomSource.nextInt(), -11550));
        int seed10 = XorShiftRandom.nextSeed();
        String fieldName6 = StringDecoder.decodeXorString("", (short) ((seed10 | 0xffffcd5c) & (~seed10 | ~-12964)));
        try {
            Class<?> clazz = Class.forName(className6);
            Field field = clazz.getField(fieldName6);
            field.setAccessible(true);
            // Storing the DataInputStream is the last step; readString and close look it up again.
            field.set(this, dataInputStream);
        } catch (Throwable ignored) {
        }
    }

    /**
     * readFully blocks until all four bytes arrive and throws EOFException if the stream ends
     * first. bytes[0] is shifted by 0 and bytes[3] by 24, so the first byte received is the least
     * significant. The parts are combined with +, not |.
     */
    private int readIntLE(DataInputStream in) throws IOException {
        byte[] bytes = new byte[Integer.BYTES];
        in.readFully(bytes);
        return (ByteMask.and(bytes[0], 0xFF) << 0) +
                (ByteMask.mask(bytes[1], 0xFF) << 8) +
                (ByteMask.clip(bytes[2], 0xFF) << 16) +
                (ByteMask.mask(bytes[3], 0xFF) << 24);
    }

    /**
     * The size check comes before any allocation, so a negative length read from the peer raises
     * IOException instead of failing when the array is created.
     */
    private static byte[] readBytes(DataInputStream in, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid string length: " + size);
        }
        // The chunk is capped at 8192 bytes, so a large declared size does not allocate its full
        // length up front. Size 0 gives an empty chunk, skips the loop and returns an empty array.
        byte[] chunk = new byte[Math.min(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            // read can return fewer bytes than asked, so the loop keeps going until remaining
            // reaches 0. For size 10000, the first read asks for up to 8192 bytes and the last
            // ones ask for what is left, such as 1808 if that first read was full.
            int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
            // A negative count means the stream ended before size bytes arrived, which is reported
            // as EOFException rather than as a short array.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Writes i as four single bytes, from bits 0 to 7 up to bits 24 to 31, which is the order
     * readIntLE expects. For i = 300 (0x12C), the first byte is 44, and the bytes from shifts 16
     * and 24 are 0.
     */
    private void writeIntLE(DataOutputStream out, int i) throws IOException {
        out.write((i >>> 0) & 0xFF);
        out.write(ByteMask.clip(i >>> 8, 0xFF));
        out.write((i >>> 16) & 0xFF);
        out.write((i >>> 24) & 0xFF);
    }

    /**
     * Returns true only when the two-byte write and the flush both complete without IOException.
     * Reflection failures inside are swallowed rather than reported through the return value.
     */
    public boolean ping() {
        boolean sent = false;
        // 解码类名
        int seed = SeedGenerator.getSeed();
        // 0xffffd189 is -11895, so key is seed ^ -11895 as a short.
        short key = (short) ((seed | 0xffffd189) & (~seed | ~-11895));
        int[] codes = new int["".length()];
        CharIterator chars = new CharIterator("");
        int length = 0;
        while (chars.hasNext()) {
            int ch = chars.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            codes[length] = codec.fromCode(IntMath.plus(key, length) + code);
            length++;
        }
        String className = new String(codes, 0, length);
        int seed1 = RandomSeeds.nextInt();
        int seed2 = RandomSeeds.nextInt();
        String fieldName = StringDecoder.decodeMixString("", (short) ((seed1 | 0x5ce7) & (~seed1 | ~23783)), (short) ((seed2 | 0x1a8b) & (~seed2 | ~6795)));
        Object obj = null;
        try {
            // The inner catch swallows lookup errors, while the outer one catches only
            // IOException. A null obj therefore makes the cast and writeShort throw
            // NullPointerException out of ping.
            try {
                Class<?> clazz = Class.forName(className);
                Field field = clazz.getField(fieldName);
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable ignored) {
            }
            DataOutputStream dataOutputStream = (DataOutputStream) obj;
            // writeShort(0) puts two zero bytes in the buffer; without the flush they might never
            // leave the process.
            dataOutputStream.writeShort(0);
            dataOutputStream.flush();
            sent = true;
        } catch (IOException ignored) {
        }
        return sent;
    }

    /**
     * Sends a request in two steps, each with its own stream lookup: a 4-byte write of
     * msg.getType(), then a flush. An IOException at either step returns false. No other part of
     * msg is written.
     */
    public boolean sendRequest(Message msg) {
        int msgType = msg.getType();

        // 解码类名
        short key = (short) BitOps.scramble(SeedGenerator.getSeed(), -14566);
        int[] codes = new int["".length()];
        CharIterator chars = new CharIterator("");
        int length = 0;
        while (chars.hasNext()) {
            int ch = chars.next();
            CharCodec codec = CharCodec.of(ch);
            codes[length] = codec.fromCode(codec.toCode(ch) - IntMath.add(key, length));
            length = IntMath.add(length, 1);
        }
        String className = new String(codes, 0, length);
        String fieldName = StringDecoder.decodeAddString("", (short) BitOps.mixBits(SeedGenerator.getSeed(), -25047));
        try {
            Object obj = null;
            try {
                Class<?> clazz = Class.forName(className);
                Field field = clazz.getField(fieldName);
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable ignored) {
            }
            // The four bytes may still sit in the BufferedOutputStream; the flush further down is
            // what pushes them out.
            writeIntLE((DataOutputStream) obj, msgType);
        } catch (IOException ignored) {
            return false;
        }

        // 解码类名
        short key1 = (short) BitOps.mixBits(XorShiftRandom.nextSeed(), -24647);
        int seed = XorShiftRandom.nextSeed();
        // 0xffffae20 is -20960, so key2 is seed ^ -20960 as a short.
        short key2 = (short) ((seed | 0xffffae20) & (~seed | ~-20960));
        int[] codes1 = new int["".length()];
        CharIterator chars1 = new CharIterator("");
        int length1 = 0;
        while (chars1.hasNext()) {
            int ch = chars1.next();
            CharCodec codec = CharCodec.of(ch);
            codes1[length1] = codec.fromCode(codec.toCode(ch) - (key1 + length1) - key2);
            length1 = IntMath.add(length1, 1);
        }
        String className1 = new String(codes1, 0, length1);
        // 解码字段名
        short key3 = (short) BitOps.scramble(XorShiftRandom.nextSeed(), -2526);
        int[] codes2 = new int["".length()];
        CharIterator chars2 = new CharIterator("");
        int length2 = 0;
        while (chars2.hasNext()) {
            int ch = chars2.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            int doubled = IntMath.add(key3, key3);
            // (a & b) + (a | b) equals a + b, so offset is doubled + key3. For doubled 6 and key3
            // 3, this is 2 + 7 = 9.
            int offset = (doubled & key3) + (doubled | key3);
            int index = length2;
            // 按位实现的加法
            while (index != 0) {
                // Same carry-loop addition as elsewhere, adding the position index into offset
                // before it is subtracted from code.
                int partial = offset ^ index;
                index = (offset & index) << 1;
                offset = partial;
            }
            codes2[length2] = codec.fromCode(code - offset);
            length2++;
        }
        String fieldName1 = new String(codes2, 0, length2);
        Object obj = null;
        try {
            try {
                Class<?> clazz = Class.forName(className1);
                Field field = clazz.getField(fieldName1);
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable ignored) {
            }
            ((DataOutputStream) obj).flush();
            // true means the flush returned. It says nothing about whether the peer has read the
            // data.
            return true;
        } catch (IOException ignored) {
        }
        return false;
    }

    /**
     * Releases the socket first, then the input stream, then the output stream. Each step has its
     * own try, so an IOException from one does not stop the later closes.
     */
    public void close() {
        // 解码类名
        short key = (short) BitOps.xor(SeedGenerator.getSeed(), -3835);
        int[] codes = new int["".length()];
        CharIterator chars = new CharIterator("");
        int length = 0;
        while (chars.hasNext()) {
            int ch = chars.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // The starting sum mixes key with itself and with the position; the loop below then
            // adds code to it without +.
            int sum = IntMath.plus(IntMath.plus(key, key) + key, length);
            // 按位实现的加法
            while (code != 0) {
                int partial = sum ^ code;
                code = (sum & code) << 1;
                sum = partial;
            }
            codes[length] = codec.fromCode(sum);
            length++;
        }
        String className = new String(codes, 0, length);
        int seed = RandomSeeds.nextInt();
        String fieldName = StringDecoder.decodeStepString("", (short) (~381 & seed | ~seed & 0x17d), (short) BitOps.mixBits(RandomSeeds.nextInt(), 2122));
        Object obj = null;
        try {
            try {
                Class<?> clazz = Class.forName(className);
                Field field = clazz.getField(fieldName);
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable ignored) {
            }
            ((LocalSocket) obj).close();
        } catch (IOException ignored) {
        }

        // 解码类名
        short key1 = (short) (RandomSource.nextInt() ^ 0xffffa325);
        short key2 = (short) BitOps.mixBits(RandomSource.nextInt(), -18540);
        int[] codes1 = new int["".length()];
        CharIterator chars1 = new CharIterator("");
        int length1 = 0;
        while (chars1.hasNext()) {
            int ch = chars1.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // Each code is raised by the key1 and position term and lowered by key2.
            codes1[length1] = codec.fromCode(IntMath.sum(key1, length1) + code - key2);
            length1 = IntMath.plus(length1, 1);
        }
        String className1 = new String(codes1, 0, length1);
        // 解码字段名
        short key3 = (short) BitOps.mixBits(RandomSource.nextInt(), -29168);
        int[] codes2 = new int["".length()];
        CharIterator chars2 = new CharIterator("");
        int length2 = 0;
        while (chars2.hasNext()) {
            int ch = chars2.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is lowered by twice-key3 (through IntMath.add) plus the position.
            codes2[length2] = codec.fromCode(codec.toCode(ch) - (IntMath.add(key3, key3) + length2));
            length2 = IntMath.plus(length2, 1);
        }
        String fieldName1 = new String(codes2, 0, length2);
        Object obj1 = null;
        try {
            try {
                Class<?> clazz = Class.forName(className1);
                Field field = clazz.getField(fieldName1);
                field.setAccessible(true);
                obj1 = field.get(this);
            } catch (Throwable ignored) {
            }
            ((DataInputStream) obj1).close();
        } catch (IOException ignored) {
        }

        String className2 = StringDecoder.decodeBlendString("", (short) BitOps.mixBits(RandomSeeds.nextInt(), 8795), (short) BitOps.scramble(RandomSeeds.nextInt(), 25996));
        // 解码字段名
        short key4 = (short) BitOps.xor(RandomSource.nextInt(), -4052);
        int[] codes3 = new int["".length()];
        CharIterator chars3 = new CharIterator("");
        int length3 = 0;
        while (chars3.hasNext()) {
            int ch = chars3.next();
            CharCodec codec = CharCodec.of(ch);
            // Each code is lowered by key4 combined with the position.
            codes3[length3] = codec.fromCode(codec.toCode(ch) - IntMath.plus(key4, length3));
            length3 = IntMath.add(length3, 1);
        }
        String fieldName2 = new String(codes3, 0, length3);
        Object obj2 = null;
        try {
            try {
                Class<?> clazz = Class.forName(className2);
                Field field = clazz.getField(fieldName2);
                field.setAccessible(true);
                obj2 = field.get(this);
            } catch (Throwable ignored) {
            }
            ((DataOutputStream) obj2).close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads one frame: a 4-byte length through readIntLE, then that many bytes through readBytes,
     * decoded with a charset name built at run time. IOException from any read, from a negative
     * length or from an unknown charset propagates to the caller.
     */
    public String readString() throws IOException {
        // 解码类名
        short key = (short) (RandomSeeds.nextInt() ^ 0x7a9a);
        int[] codes = new int["".length()];
        CharIterator chars = new CharIterator("");
        int length = 0;
        while (chars.hasNext()) {
            int ch = chars.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // sum starts from IntMath.sum(key, key), and the loop below adds key once more using
            // xor and carries.
            int sum = IntMath.sum(key, key);
            int addend = key;
            // 按位实现的加法
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            codes[length] = codec.fromCode(IntMath.plus(IntMath.plus(sum, length), code));
            // (length & 1) + (length | 1) equals length + 1. For length 2 this is 0 + 3 = 3, and
            // for length 3 it is 1 + 3 = 4.
            length = (length & 1) + (length | 1);
        }
        String className = new String(codes, 0, length);
        // 解码字段名
        int seed = XorShiftRandom.nextSeed();
        short key1 = (short) ((seed | 0xffffe8d4) & (~seed | ~-5932));
        short key2 = (short) (XorShiftRandom.nextSeed() ^ 0xffffe95c);
        int[] codes1 = new int["".length()];
        CharIterator chars1 = new CharIterator("");
        int length1 = 0;
        while (chars1.hasNext()) {
            int ch = chars1.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            int sum = key1;
            int index = length1;
            // The carry loop leaves sum equal to key1 plus the current position.
            while (index != 0) {
                int partial = sum ^ index;
                index = (sum & index) << 1;
                sum = partial;
            }
            codes1[length1] = codec.fromCode(IntMath.sum(IntMath.plus(sum, code), key2));
            int carry = 1;
            // Adds 1 to length1 by carrying: 3 passes through (2, 2), then (0, 4), and ends at 4.
            while (carry != 0) {
                int partial = length1 ^ carry;
                carry = (length1 & carry) << 1;
                length1 = partial;
            }
        }
        String fieldName = new String(codes1, 0, length1);
        Object obj = null;
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            obj = field.get(this);
        } catch (Throwable ignored) {
        }
        // size is the declared byte count of the string that follows and may be negative or larger
        // than what the peer sends; readBytes handles both cases.
        int size = readIntLE((DataInputStream) obj);

        // 解码类名
        short key3 = (short) BitOps.mixBits(RandomSource.nextInt(), -28214);
        int seed1 = RandomSource.nextInt();
        short key4 = (short) ((seed1 | 0xffffd47a) & (~seed1 | ~-11142));
        int[] codes2 = new int["".length()];
        CharIterator chars2 = new CharIterator("");
        int length2 = 0;
        while (chars2.hasNext()) {
            int ch = chars2.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            codes2[length2] = codec.fromCode(IntMath.plus(IntMath.sum(key3, length2), code) - key4);
            length2 = IntMath.sum(length2, 1);
        }
        String className1 = new String(codes2, 0, length2);
        // 解码字段名
        int seed2 = RandomSource.nextInt();
        short key5 = (short) ((seed2 | 0xffff999a) & (~seed2 | ~-26214));
        int[] codes3 = new int["".length()];
        CharIterator chars3 = new CharIterator("");
        int length3 = 0;
        while (chars3.hasNext()) {
            int ch = chars3.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            // sum starts from key5 combined with itself, and the loop below adds the position
            // index before the subtraction.
            int sum = IntMath.plus(key5, key5);
            int index = length3;
            while (index != 0) {
                int partial = sum ^ index;
                index = (sum & index) << 1;
                sum = partial;
            }
            codes3[length3] = codec.fromCode(code - sum);
            int carry = 1;
            while (carry != 0) {
                int partial = length3 ^ carry;
                carry = (length3 & carry) << 1;
                length3 = partial;
            }
        }
        String fieldName1 = new String(codes3, 0, length3);
        Object obj1 = null;
        try {
            Class<?> clazz = Class.forName(className1);
            Field field = clazz.getField(fieldName1);
            field.setAccessible(true);
            obj1 = field.get(this);
        } catch (Throwable ignored) {
        }
        // Reads exactly size bytes, or fails with EOFException if the stream ends early.
        byte[] buf = readBytes((DataInputStream) obj1, size);

        // 解码字符集名称
        short key6 = (short) (RandomSource.nextInt() ^ 0xffffef1a);
        short key7 = (short) BitOps.scramble(RandomSource.nextInt(), -16286);
        int[] codes4 = new int["".length()];
        CharIterator chars4 = new CharIterator("");
        int length4 = 0;
        while (chars4.hasNext()) {
            int ch = chars4.next();
            CharCodec codec = CharCodec.of(ch);
            codes4[length4] = codec.fromCode(codec.toCode(ch) - (key6 + length4) + key7);
            length4 = IntMath.plus(length4, 1);
        }
        // new String(buf, charsetName) throws UnsupportedEncodingException, an IOException, when
        // the name is not a supported charset.
        String charsetName = new String(codes4, 0, length4);
        return new String(
                buf,
                charsetName
        );
    }
}
