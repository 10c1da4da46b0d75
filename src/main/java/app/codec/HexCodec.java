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
            int[] c = new int["".length()];
            CharCursor cc = new CharCursor("");
            int i0 = 0;
            while (cc.hasNext()) {
                int c0 = cc.nextChar();
                SymbolMapper mapper = SymbolMapper.forCodePoint(c0);
                int shift = mapper.invert(c0);
                c[i0] = mapper.normalize(IntArith.add(IntArith.sum(k1, i0), shift) - k2);
                i0 = IntArith.add(i0, 1);
            }
            String className1 = new String(c, 0, i0);
            Class<?> clazz = Class.forName(className1);
            Class[] parameterTypes1 = new Class[]{char.class};
            Object[] args1 = new Object[]{hi};
            short k3 = (short) IntMixOps.xor(XorShiftRandom.nextInt(), -17073);
            int[] c1 = new int["".length()];
            CharCursor cc1 = new CharCursor("");
            int i4 = 0;
            while (cc1.hasNext()) {
                int chr = cc1.nextChar();
                SymbolMapper mapper = SymbolMapper.forCodePoint(chr);
                int shift2 = mapper.invert(chr);
                int twice = (k3 & k3) + (k3 | k3);
                c1[i4] = mapper.normalize(shift2 - ((twice & i4) + (twice | i4)));
                i4 = IntArith.plus(i4, 1);
            }
            String methodName1 = new String(c1, 0, i4);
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
            int[] c2 = new int["".length()];
            CharCursor cc2 = new CharCursor("");
            int i1 = 0;
            while (cc2.hasNext()) {
                int cp = cc2.nextChar();
                SymbolMapper mapper = SymbolMapper.forCodePoint(cp);
                int shift1 = mapper.invert(cp);
                c2[i1] = mapper.normalize(IntArith.plus(shift1 - IntArith.add(k4, i1), k5));
                i1 = IntArith.plus(i1, 1);
            }
            String className2 = new String(c2, 0, i1);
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
