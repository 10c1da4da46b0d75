package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HexCodec {
    public final static char[] CHARS;

    static {
        short k = (short) IntMixOps.mix(RandomSeeds.nextInt(), 4553);
        int seed = RandomSeeds.nextInt();
        CHARS = StringDecoder.decodeWithKey("", k, (short) ((seed | 0x5e3e) & (~seed | ~24126))).toCharArray();
    }

    // Each hex digit is converted by a method that is looked up reflectively.
    public static byte[] hexToBytes(String hex) throws Throwable {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            char hi = hex.charAt(i);
            short k1 = (short) IntMixOps.blend(XorShiftRandom.nextInt(), -22466);
            short k2 = (short) IntMixOps.mix(XorShiftRandom.nextInt(), -22650);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                SymbolMapper mapper = SymbolMapper.forCodePoint(ch);
                int code = mapper.invert(ch);
                codes[length] = mapper.normalize(IntArith.add(IntArith.sum(k1, length), code) - k2);
                length = IntArith.add(length, 1);
            }
            String className1 = new String(codes, 0, length);
            Class<?> clazz = Class.forName(className1);
            Class[] parameterTypes1 = new Class[]{char.class};
            Object[] args1 = new Object[]{hi};
            short k3 = (short) IntMixOps.xor(XorShiftRandom.nextInt(), -17073);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int length1 = 0;
            while (cursor1.hasNext()) {
                int ch = cursor1.nextChar();
                SymbolMapper mapper = SymbolMapper.forCodePoint(ch);
                int code = mapper.invert(ch);
                int twice = (k3 & k3) + (k3 | k3);
                codes1[length1] = mapper.normalize(code - ((twice & length1) + (twice | length1)));
                length1 = IntArith.plus(length1, 1);
            }
            String methodName1 = new String(codes1, 0, length1);
            Method method1 = clazz.getDeclaredMethod(methodName1, parameterTypes1);
            int high;
            try {
                method1.setAccessible(true);
                high = (Integer) method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            char lo = hex.charAt(i + 1);
            short k4 = (short) IntMixOps.blend(XorShiftRandom.nextInt(), -28496);
            short k5 = (short) IntMixOps.mix(XorShiftRandom.nextInt(), -15619);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int length2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextChar();
                SymbolMapper mapper = SymbolMapper.forCodePoint(ch);
                int code = mapper.invert(ch);
                codes2[length2] = mapper.normalize(IntArith.plus(code - IntArith.add(k4, length2), k5));
                length2 = IntArith.plus(length2, 1);
            }
            String className2 = new String(codes2, 0, length2);
            Class<?> clazz2 = Class.forName(className2);
            Class[] parameterTypes2 = new Class[]{char.class};
            Object[] args2 = new Object[]{lo};
            String methodName2 = StringDecoder.decodeOffsetString("", (short) IntMixOps.mix(XorShiftRandom.nextInt(), -9160));
            Method method2 = clazz2.getDeclaredMethod(methodName2, parameterTypes2);
            int low;
            try {
                method2.setAccessible(true);
                low = (Integer) method2.invoke(null, args2);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            data[i / 2] = (byte) (high * 16 + low);
        }
        return data;
    }

    public static int digitValue(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        } else if ('A' <= c && c <= 'F') {
            return IntArith.add(c - 'A', 10);
        } else if ('a' <= c && c <= 'f') {
            return (c - 'a') + 10;
        } else {
            return -1;
        }
    }

}
