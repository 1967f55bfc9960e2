// Stand-in for Minecraft's block position, by its intermediary name.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    // 26 bits of x, 26 of z, 12 of y.
    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3ffffff) << 38 | ((long) z & 0x3ffffff) << 12 | (long) y & 0xfff;
    }

    public static class_2338 unpack(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
