/*
 * Registers the client-to-server messages, adds an M key mapping through the mod event bus, and
 * opens the map menu from client ticks once for each true result of OPEN_MENU.m_90859_. The
 * constructor subscribes this instance to the mod bus, because the key handler is an instance
 * method, and the class itself to the Forge bus, because the tick handler is static.
 */
package com.ixbevo.fpsmmenu;

import com.ixbevo.fpsmmenu.client.FpsmMapMenuScreen;
import com.ixbevo.fpsmmenu.network.NetworkHandler;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

@Mod(FpsmMenuMod.MOD_ID)
public class FpsmMenuMod {
    public static final String MOD_ID = "fpsmmenu";

    private static final KeyMapping OPEN_MENU =
            new KeyMapping("key.fpsmmenu.open_menu", GLFW.GLFW_KEY_M, "key.categories.fpsmmenu");

    public FpsmMenuMod() {
        NetworkHandler.register();
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        MinecraftForge.EVENT_BUS.register(FpsmMenuMod.class);
    }

    @SubscribeEvent
    public void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_MENU);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in END keeps one tick from reading the key in both of its phases.
        if (event.phase != TickEvent.Phase.END) return;
        while (OPEN_MENU.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new FpsmMapMenuScreen());
        }
    }
}
