// Stand-in for Minecraft's world, by its intermediary name; used only as a type.
package net.minecraft;

public abstract class class_1937 {
}
