// Stand-in for Minecraft's EntityRenderer (client/render/entity/EntityRenderer): only named as what a factory makes.
package net.minecraft;

public abstract class class_897 {
}
