// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command.
package net.minecraft.commands;

public record CommandSourceStack(String textName) {}
